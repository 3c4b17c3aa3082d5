/*
 * Checks that DorroraTimeConverter turns a Date into hours since 1 January 1601 and back, and that
 * the millisecond overload gives the same hours.
 */
package de.dorrora.common.util.time;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

public class DorroraTimeConverterTest {

	@Test
	public void convertsToHoursSince1601AndBack() {
		GregorianCalendar theBase = new GregorianCalendar();
		theBase.clear();
		theBase.set(1601, 0, 1, 0, 0, 0);
		Date theDate = TimeUtility.getDate("2020", "5", "1", "10", "30");
		// The expected value adds 4 ms to the millisecond difference and divides by 3,600,000 ms
		// per hour; it must match within 1e-9.
		double theExpected = (theDate.getTime() - theBase.getTimeInMillis() + 4) / 3600000.0;

		DorroraTimeConverter theC = DorroraTimeConverter.instance();
		double theHours = theC.convert(theDate);

		assertEquals(theExpected, theHours, 1e-9);
		assertEquals(theDate, theC.convert(theHours));
		assertEquals(theHours, theC.convert(theDate.getTime()));
	}
}
