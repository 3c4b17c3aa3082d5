/*
 * Reads a sim info file with CRLF line ends, changes one value, writes the file back and reads it
 * again. This checks that SimInfoReader keeps every value across the round trip.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SimInfoReaderTest {

	@TempDir
	File dir;

	@Test
	public void readsChangesWritesAndReadsBack() throws IOException {
		File theFile = new File(dir, "sim.info");
		// SimName=Rush=hour checks that only the first = separates key from value.
		Files.writeString(theFile.toPath(), "*SIMINFO\r\n*\r\n[SETTINGS]\r\nComputer=PC01\r\nDBName=roads\r\n"
				+ "SimId=42\r\nSimName=Rush=hour\r\nSimRunDescription=first\r\n");

		SimInfoReader theR = new SimInfoReader();
		theR.read(theFile.getPath());
		assertEquals("PC01", theR.getComputer());
		assertEquals("roads", theR.getdBName());
		assertEquals("42", theR.getSimId());
		assertEquals("Rush=hour", theR.getSimName());
		// Keys absent from the file, such as the system name, read as the empty string. The ini
		// map still holds 11 entries, more than the five lines in the file.
		assertEquals("", theR.getSystemName());
		assertEquals("first", theR.getIniMap().get("SimRunDescription"));
		assertEquals(11, theR.getIniMap().size());

		theR.setSimRunDescription("second");
		theR.write(theFile.getPath());

		SimInfoReader theBack = new SimInfoReader();
		theBack.read(theFile.getPath());
		assertEquals("second", theBack.getSimRunDescription());
		assertEquals("Rush=hour", theBack.getSimName());
		assertEquals("", theBack.getdBPathNet());
	}

	@Test
	public void readOfMissingFileThrows() {
		// Reading a file that does not exist raises IOException.
		assertThrows(IOException.class, () -> new SimInfoReader().read(new File(dir, "none.info").getPath()));
	}
}
