/*
 * Exercises FileUtility's listing, copying, moving, deleting, renaming and existence checks on
 * small folder trees in a JUnit temporary directory. Each test builds its own folders through
 * makeDir, so no files are shared between tests.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FileUtilityTest {

	@TempDir
	File dir;

	private File makeDir(String aName, String... aFiles) throws IOException {
		File theDir = new File(dir, aName);
		theDir.mkdirs();
		for (String theName : aFiles) {
			new File(theDir, theName).createNewFile();
		}
		return theDir;
	}

	/**
	 * Adds the trailing separator that getFiles, moveFile and the copy and move targets are given
	 * here. getDirectories and the copy and move sources get the bare path.
	 */
	private String path(File aDir) {
		return aDir.getPath() + File.separator;
	}

	@Test
	public void listsFilesAndDirectoriesByExtension() throws IOException {
		File theDir = makeDir("list", "a.txt", "c.TXT", "b.dat");
		makeDir("list/sub");

		assertEquals(List.of("a.txt"), FileUtility.getFiles(path(theDir), "txt"));
		// getFiles matches "txt" case-sensitively and returns only a.txt. The no-case variant,
		// given ".txt" with a dot, also finds c.TXT; the TreeSet drops its list order.
		// getDirectories lists sub but no files.
		assertEquals(Set.of("a.txt", "c.TXT"), new TreeSet<String>(FileUtility.getFilesNoCaseSenstitive(path(theDir), ".txt")));
		assertEquals(List.of("sub"), FileUtility.getDirectories(theDir.getPath()));

		// A folder that does not exist gives an empty list from all three listing calls, not null
		// or an exception.
		String theNone = path(new File(dir, "none"));
		assertEquals(List.of(), FileUtility.getFiles(theNone, "txt"));
		assertEquals(List.of(), FileUtility.getFilesAsFile(theNone, "txt"));
		assertEquals(List.of(), FileUtility.getDirectories(theNone));
	}

	@Test
	public void copiesAndMovesOnlyListedExtensions() throws IOException {
		File theSrc  = makeDir("src", "a.txt", "b.dat", "c.ini", "d");
		File theCopy = makeDir("copy");
		File theMove = makeDir("move");

		// Only a.txt and c.ini are copied; b.dat and the extensionless d are left out.
		FileUtility.copyFilesByExtension(theSrc.getPath(), path(theCopy), new String[] {"txt", "ini"});
		assertEquals(Set.of("a.txt", "c.ini"), Set.of(theCopy.list()));

		// Moving b.dat removes it from src, leaving the three files that the copy did not touch.
		FileUtility.moveFilesByExtension(theSrc.getPath(), path(theMove), new String[] {"dat"});
		assertEquals(Set.of("b.dat"), Set.of(theMove.list()));
		assertEquals(Set.of("a.txt", "c.ini", "d"), Set.of(theSrc.list()));
	}

	@Test
	public void movesFirstFileUnderNewNameAndDeletes() throws IOException {
		File theSrc  = makeDir("one", "road.dat");
		File theDest = makeDir("dest");

		// moveFile takes the single file in the folder, stores it as renamed.dat and returns true.
		// The second call returns false because the folder is now empty, and a missing folder also
		// gives false.
		assertTrue(FileUtility.moveFile(theSrc.getPath(), "renamed.dat", path(theDest)));
		assertEquals(Set.of("renamed.dat"), Set.of(theDest.list()));
		assertFalse(FileUtility.moveFile(theSrc.getPath(), "again.dat", path(theDest)));
		assertFalse(FileUtility.moveFile(new File(dir, "none").getPath(), "again.dat", path(theDest)));

		String theMoved = new File(theDest, "renamed.dat").getPath();
		assertTrue(FileUtility.deleteFile(theMoved));
		assertFalse(FileUtility.fileExists(theMoved));
	}

	@Test
	public void changesExtensionAndChecksExistence() throws IOException {
		File theDir = makeDir("names", "road.dat", "car.txt");
		File theRoad = new File(theDir, "road.dat");
		File theCar  = new File(theDir, "car.dat");

		// road.dat becomes road.txt, and a name without an extension gets .txt appended. Both
		// calls return absolute paths.
		assertEquals(new File(theDir, "road.txt").getAbsolutePath(), FileUtility.changeFileNameExtension(theRoad, "txt"));
		assertEquals(new File(theDir, "road.txt").getAbsolutePath(), FileUtility.changeFileNameExtension(new File(theDir, "road"), "txt"));
		// checkFileExists returns the file itself when it exists. Otherwise it returns the sibling
		// with the given extension if that exists, else null: car.dat is missing and car.txt
		// exists, but car.ini does not.
		assertEquals(theRoad, FileUtility.checkFileExists(theRoad, "txt"));
		assertEquals(new File(theDir, "car.txt").getAbsolutePath(), FileUtility.checkFileExists(theCar, "txt").getPath());
		assertNull(FileUtility.checkFileExists(theCar, "ini"));

		// isFileNewer gives true when only the first file exists (car.dat was never created) and
		// false when neither exists.
		assertTrue(FileUtility.isFileNewer(theRoad.getPath(), theCar.getPath()));
		assertFalse(FileUtility.isFileNewer(theCar.getPath(), new File(theDir, "none.dat").getPath()));
	}
}
