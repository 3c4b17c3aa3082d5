/*
 * Writes small ini files into a temporary folder and checks how IniFileSimpleSectionReader splits
 * them into sections, which lines it drops, and that a malformed header is rejected.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class IniFileSimpleSectionReaderTest {

	@TempDir
	File dir;

	@Test
	public void readsSectionsAndSkipsCommentsAndLinesBeforeFirstSection() throws IOException {
		File theFile = new File(dir, "road.ini");
		// The text holds a line before any section, comment lines starting with ;, # and *, an
		// empty line, and a line padded with spaces.
		Files.writeString(theFile.toPath(), "BEFORE\n[ROADBASE]\nNAME TEST\n; c\n# c\n* c\n\n  STARTDATE 01.01.2002  \n[END]\nX\n");

		IniFileSimpleSectionReader theR = new IniFileSimpleSectionReader();
		Map<String, List<String>> theMap = theR.readSections(theFile.getPath());

		// Only the two sections count: BEFORE, the comment lines and the empty line vanish, and
		// the padded line is trimmed. getSectionAsString ends every line with \n.
		assertEquals(2, theMap.size());
		assertEquals(List.of("NAME TEST", "STARTDATE 01.01.2002"), theMap.get("ROADBASE"));
		assertEquals(List.of("X"), theMap.get("END"));
		assertEquals("NAME TEST\nSTARTDATE 01.01.2002\n", theR.getSectionAsString("ROADBASE"));
	}

	@Test
	public void headerWithoutBracketThrows() throws IOException {
		File theFile = new File(dir, "bad.ini");
		// A header missing its closing bracket makes readSections throw IOException.
		Files.writeString(theFile.toPath(), "[ROADBASE\nNAME TEST\n");

		assertThrows(IOException.class, () -> new IniFileSimpleSectionReader().readSections(theFile.getPath()));
	}
}
