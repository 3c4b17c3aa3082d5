package de.dorrora.common.util.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;

import org.junit.jupiter.api.Test;

public class TimeUtilityTest {

	@Test
	public void getDateGivesTheDateAskedFor() {
		assertEquals("01.05.2020 10:00:00", TimeUtility.formatDate(TimeUtility.getDate("2020", "5", "1", "10")));
		assertEquals("01.05.2020 10:30:00", TimeUtility.formatDate(TimeUtility.getDate("2020", "5", "1", "10", "30")));
	}

	@Test
	public void formatsAndParsesBack() {
		Date theDate = TimeUtility.getDate("2020", "5", "1", "10", "30");

		assertEquals(theDate, TimeUtility.formatTsTpTimeDate(TimeUtility.formatDateTsTp(theDate)));
		assertEquals(theDate, TimeUtility.parseTimestamp("01.05.2020 10:30:00"));
		assertNull(TimeUtility.parseTimestamp("no date"));
		assertEquals("", TimeUtility.formatDate(null));
	}

	@Test
	public void standardDorroraDateHasNoSummerTime() {
		// 01.07.2020 10:30:00 UTC, in the fixed zone UTC+1
		assertEquals("20200701 11:30:00", TimeUtility.formatStandardDorroraDate(new Date(1593599400000L)));
	}
}
