/*
 * Writes two sections into one file with IniFileSimpleSectionWriter and reads it back with both
 * IniFileSimpleSectionReader and WindowsIniFileReader. The writer and both readers are thus
 * checked against the same Key=Value format.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class IniFileSimpleSectionWriterTest {

	@TempDir
	File dir;

	private Properties props(String aKey1, String aValue1, String aKey2, String aValue2) {
		Properties theP = new Properties();
		theP.setProperty(aKey1, aValue1);
		theP.setProperty(aKey2, aValue2);
		return theP;
	}

	@Test
	public void writesTwoSectionsThatReadBack() throws IOException {
		String theFile = new File(dir, "out.ini").getPath();

		// Both sections go through one writer that the test closes itself. The second write
		// succeeds only because writeIniSection leaves the writer open.
		BufferedWriter theOut = new BufferedWriter(new FileWriter(theFile));
		IniFileSimpleSectionWriter.writeIniSection(theOut, "ROAD", props("Name", "A1", "Lanes", "3"));
		IniFileSimpleSectionWriter.writeIniSection(theOut, "CAR", props("Type", "Bus", "Speed", "80"));
		theOut.close();

		Map<String, List<String>> theMap = new IniFileSimpleSectionReader().readSections(theFile);
		assertEquals(2, theMap.size());
		assertEquals(2, theMap.get("ROAD").size());
		// Each property becomes one Key=Value line in its section, such as Speed=80 under CAR.
		assertEquals(true, theMap.get("CAR").contains("Speed=80"));

		WindowsIniFileReader theR = new WindowsIniFileReader();
		theR.parse(theFile);
		assertEquals("A1", theR.getPropertyString("ROAD", "Name", ""));
		assertEquals("3", theR.getPropertyString("ROAD", "Lanes", ""));
		assertEquals("Bus", theR.getPropertyString("CAR", "Type", ""));
		assertEquals("80", theR.getPropertyString("CAR", "Speed", ""));
		// A key absent from an existing section and a section absent from the file both give the
		// default.
		assertEquals("none", theR.getPropertyString("CAR", "Name", "none"));
		assertEquals("none", theR.getPropertyString("BIKE", "Type", "none"));
	}
}
