/*
 * Before each test, builds a folder src holding a.txt and sub/b.txt. Each test then checks the
 * entry names and content of the archives ZipperUtility writes from it, reading them back through
 * java.util.zip.ZipFile.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ZipperUtilityTest {

	@TempDir
	File dir;

	File src;

	@BeforeEach
	public void makeFolder() throws IOException {
		src = new File(dir, "src");
		new File(src, "sub").mkdirs();
		Files.writeString(new File(src, "a.txt").toPath(), "hello");
		Files.writeString(new File(src, "sub/b.txt").toPath(), "bee");
	}

	/**
	 * Collects the entry names in a sorted set; try-with-resources closes the zip file afterwards.
	 */
	private Set<String> entries(File aZip) throws IOException {
		Set<String> theRet = new TreeSet<String>();
		try (ZipFile theZ = new ZipFile(aZip)) {
			theZ.stream().forEach(e -> theRet.add(e.getName()));
		}
		return theRet;
	}

	@Test
	public void zipAllWithAndWithoutDirs() throws IOException {
		File theAll = new File(dir, "all.zip");
		// With true, the subfolder is packed too and each entry name starts with ./ relative to
		// src. Reading b.txt back confirms its content survives.
		ZipperUtility.zipAll(src.getPath(), theAll.getPath(), true);
		assertEquals(Set.of("./a.txt", "./sub/b.txt"), entries(theAll));
		try (ZipFile theZ = new ZipFile(theAll)) {
			assertEquals("bee", new String(theZ.getInputStream(theZ.getEntry("./sub/b.txt")).readAllBytes()));
		}

		File theFlat = new File(dir, "flat.zip");
		// With false, only the files directly in src are packed, so sub/b.txt is left out.
		ZipperUtility.zipAll(src.getPath(), theFlat.getPath(), false);
		assertEquals(Set.of("./a.txt"), entries(theFlat));
	}

	@Test
	public void zipFileOfFolderAndMissingPaths() throws IOException {
		File theZip = new File(dir, "src.zip");
		// zipFile on a folder puts the folder's own name into each entry, as in ./src/a.txt, and
		// returns true.
		assertTrue(ZipperUtility.zipFile(src.getPath(), theZip.getPath()));
		assertEquals(Set.of("./src/a.txt", "./src/sub/b.txt"), entries(theZip));

		// It returns false instead of throwing when the target folder or the source does not
		// exist.
		assertFalse(ZipperUtility.zipFile(src.getPath(), new File(dir, "none/src.zip").getPath()));
		assertFalse(ZipperUtility.zipFile(new File(dir, "none.txt").getPath(), new File(dir, "none.zip").getPath()));
	}
}
