/*
 * Checks how TimeUtility builds, formats and parses dates: as dd.MM.yyyy HH:mm:ss text, as an ISO
 * UTC timestamp and in a fixed-offset form. It also checks that these calls still give correct
 * results when run from several threads at once.
 */
package de.dorrora.common.util.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

public class TimeUtilityTest {

	@Test
	public void getDateGivesTheDateAskedFor() {
		// getDate takes year, month counted from 1, day, hour and an optional minute as strings,
		// so "5" means May.
		assertEquals("01.05.2020 10:00:00", TimeUtility.formatDate(TimeUtility.getDate("2020", "5", "1", "10")));
		assertEquals("01.05.2020 10:30:00", TimeUtility.formatDate(TimeUtility.getDate("2020", "5", "1", "10", "30")));
	}

	@Test
	public void formatsAndParsesBack() {
		Date theDate = TimeUtility.getDate("2020", "5", "1", "10", "30");

		// formatDateTsTp and formatTsTpTimeDate invert each other. The fixed instant checks that
		// the output is UTC with a trailing Z.
		assertEquals(theDate, TimeUtility.formatTsTpTimeDate(TimeUtility.formatDateTsTp(theDate)));
		// 01.07.2020 10:30:00 UTC, whatever the zone of the JVM
		assertEquals("2020-07-01T10:30:00Z", TimeUtility.formatDateTsTp(new Date(1593599400000L)));
		assertEquals(new Date(1593599400000L), TimeUtility.formatTsTpTimeDate("2020-07-01T10:30:00Z"));
		assertEquals(theDate, TimeUtility.parseTimestamp("01.05.2020 10:30:00"));
		// Unparseable text parses to null, and a null date formats as the empty string.
		assertNull(TimeUtility.parseTimestamp("no date"));
		assertEquals("", TimeUtility.formatDate(null));
	}

	@Test
	public void standardDorroraDateHasNoSummerTime() {
		// 01.07.2020 10:30:00 UTC, in the fixed zone UTC+1
		assertEquals("20200701 11:30:00", TimeUtility.formatStandardDorroraDate(new Date(1593599400000L)));
	}

	/**
	 * Four tasks on a pool of four threads each run 2000 build, format and parse rounds for their
	 * own day. Any shared formatter state would show up as wrong text or a wrong date.
	 */
	@Test
	public void formatsAndParsesFromManyThreads() throws Exception {
		ExecutorService thePool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> theResults = new ArrayList<Future<Boolean>>();

		for (int theDay = 1; theDay <= 4; theDay++) {
			String theDayText = String.valueOf(theDay);
			String theText = "0" + theDayText + ".05.2020 10:30:00";
			theResults.add(thePool.submit(() -> {
				boolean theOk = true;
				for (int i = 0; i < 2000 && theOk; i++) {
					Date theDate = TimeUtility.getDate("2020", "5", theDayText, "10", "30");
					theOk = theText.equals(TimeUtility.formatDate(theDate)) && theDate.equals(TimeUtility.parseTimestamp(theText));
				}
				return theOk;
			}));
		}
		// get() rethrows anything a task threw and otherwise returns its flag, which must be true
		// for every task.
		for (Future<Boolean> theResult : theResults) {
			assertTrue(theResult.get());
		}
		thePool.shutdown();
	}
}
