/*
 * Converts between Date values and a time scale counted in fractional hours from a baseline of
 * midnight, 1 January 1601, in the JVM default time zone, shifted back by 4 ms. The baseline is
 * computed once into static fields by the private constructor of a lazily created singleton. The
 * convert methods are instance methods, so callers reach them only through instance(), which
 * guarantees the baseline is set. Both directions use 3,600,000 ms per hour.
 */
package de.dorrora.common.util.time;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Konvertiert von und zu der Standardzeit, die in DORRORA-Tools eingesetzt wird.
 */
public class DorroraTimeConverter {

	private static DorroraTimeConverter instance;
	private static GregorianCalendar gregCalendarTimeBaseLine;
	private static long dorroraBaseLineMillies; 
	
	private DorroraTimeConverter() {
		gregCalendarTimeBaseLine = new GregorianCalendar();
		
		gregCalendarTimeBaseLine.clear();
		// Calendar months are zero based, so 0 is January; clear() beforehand zeroes milliseconds
		// and any fields left from construction.
		gregCalendarTimeBaseLine.set(1601,0,1,0,0,0);
		
		dorroraBaseLineMillies = gregCalendarTimeBaseLine.getTimeInMillis() - 4; 
	}
	
	public Date convert(double aTimeValueInHours) {
		
		long theHour = 3600000; // 3600 Sekunden * 1000 Millies
		// The cast truncates toward zero: 1.5 hours gives 5,400,000 ms added to the baseline.
		long theTimeValueInMillis = (long)(aTimeValueInHours * theHour);
		long theDateInMillies = theTimeValueInMillis + dorroraBaseLineMillies;
		
		Date theDate = new Date(theDateInMillies);
		
		return theDate;
	}
	
	public double convert(Date aDate) {
		long theDateMillies = aDate.getTime();
		// Example: a Date 7,200,000 ms after the baseline yields 2.0; dates before the baseline
		// give negative hours.
		double theDorroraTimeInMillies = theDateMillies - dorroraBaseLineMillies;
		
		double theHour = 3600000.0d; // 3600 Sekunden * 1000 Millies;
		double theDorroraTime = theDorroraTimeInMillies / theHour;
		
		return theDorroraTime;
	}

	public double convert(long aDateInMillies) {
		double theDorroraTimeInMillies = aDateInMillies - dorroraBaseLineMillies;
		
		double theHour = 3600000.0d; // 3600 Sekunden * 1000 Millies;
		double theDorroraTime = theDorroraTimeInMillies / theHour;
		
		return theDorroraTime;
	}
	
	
	
	/**
	 * Lazy creation without locking; the first caller builds the instance and the baseline.
	 */
	public static DorroraTimeConverter instance() {
		if (instance == null) {
			instance = new DorroraTimeConverter();
		}
		return instance;
	}	
}
