/*
 * Reads two name=value lines with StringPropertyReader. The spaces around = in "length = 12" are
 * dropped, and a missing key reads as "-".
 */
package de.dorrora.common.util.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class StringPropertyReaderTest {

	@Test
	public void readsPropertiesAndGivesDashForAbsentKey() {
		StringPropertyReader theR = new StringPropertyReader();
		theR.readProperties("name=Road 1\nlength = 12\n");

		assertEquals("Road 1", theR.getProperty("name"));
		assertEquals("12", theR.getProperty("length"));
		assertEquals("-", theR.getProperty("width"));
	}
}
