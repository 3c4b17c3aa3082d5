/*
 * Builds four folders in a JUnit temporary directory, each holding one file. It then checks which
 * folders DataSetFinder.find reports as data sets, first with its default extension and then with
 * "ini".
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DataSetFinderTest {

	@TempDir
	File root;

	/**
	 * mkdir makes only one level, so aDir must be a direct child of root. An empty file is enough,
	 * since only names are checked.
	 */
	private void makeFile(String aDir, String aName) throws IOException {
		File theDir = new File(root, aDir);
		theDir.mkdir();
		new File(theDir, aName).createNewFile();
	}

	@Test
	public void findsOneDescriptorForEachDataSetFolder() throws IOException {
		// The default search counts both a.sys and b.SYS, so the extension match ignores case. The
		// .txt and .ini folders are skipped.
		makeFile("a", "a.sys");
		makeFile("b", "b.SYS");
		makeFile("c", "c.txt");
		makeFile("d", "d.ini");

		ArrayList<DataSetFileDescriptor> theL = DataSetFinder.find(root.getAbsolutePath());
		// Sorting by folder name keeps the index checks below independent of the order in which
		// find returns descriptors.
		theL.sort(Comparator.comparing(DataSetFileDescriptor::getDirName));

		assertEquals(2, theL.size());
		assertEquals("a", theL.get(0).getDirName());
		assertEquals("a.sys", theL.get(0).getFileName());
		// The absolute dir is root's absolute path, then the separator, then the folder name.
		assertEquals(root.getAbsolutePath() + File.separator + "a", theL.get(0).getAbsoluteDir());
		assertEquals("b.SYS", theL.get(1).getFileName());

		ArrayList<DataSetFileDescriptor> theIni = DataSetFinder.find(root.getAbsolutePath(), "ini");
		assertEquals(1, theIni.size());
		assertEquals("d.ini", theIni.get(0).getFileName());
	}
}
