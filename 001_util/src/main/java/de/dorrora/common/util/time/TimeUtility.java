/*
 * Formats and parses dates through shared static SimpleDateFormat objects, one per pattern
 * constant. Every method that touches one of these formatters, or the shared calendar, is
 * synchronized on the class, since the instances hold mutable state. The TsTp formatters are fixed
 * to UTC in the static initializer, two others get a fixed UTC+1 zone without daylight saving on
 * first use, and the rest use the JVM default zone. Most parse helpers print the stack trace and
 * return null on bad input, while format helpers return an empty string or null for a null date.
 */
package de.dorrora.common.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Formatiert Angaben von Datumsinformationen.
 */
public class TimeUtility {

	public static String CONST_DEFAULT_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";
	public static String CONST_DEFAULT_DATE_FORMAT_HOUR = "dd.MM.yyyy HH:mm";
	public static String CONST_ENGLISH_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String CONST_ENGLISH_DATE_FORMAT_FILE = "yyyy-MM-dd-HH-mm-ss";
	public static String CONST_ENGLISH_DATE_FORMAT_HOUR_FILE = "yyyy-MM-dd-HHmm";
	public static String CONST_ENGLISH_DATE_FORMAT_FILE_HHMMSS = "yyyy-MM-dd-HHmmss";
	
	/**
	 * TsTp input and output share the English pattern; the T and Z of the wire form are added or
	 * removed by string handling.
	 */
	public static String CONST_TSTP_DATE_FORMAT = TimeUtility.CONST_ENGLISH_DATE_FORMAT;
	public static String CONST_TSTP_DATE_FORMAT_OUT = TimeUtility.CONST_TSTP_DATE_FORMAT;
	
	/**
	 * Bounds read by getMinDate and getMaxDate through the dd.MM.yyyy HH:mm formatter.
	 */
	public static String CONST_MIN_DATE = "01.01.1600 00:00";
	public static String CONST_MAX_DATE = "01.01.2222 00:00";
	
	public static String CONST_DATE_FORMAT_HOURONLY = "HH:mm:ss";
	public static String CONST_DATE_STANDARD_DORRORA = "yyyyMMdd HH:mm:ss";
	
	private static SimpleDateFormat sdfParseTstpOut = new SimpleDateFormat(TimeUtility.CONST_TSTP_DATE_FORMAT_OUT);
	private static SimpleDateFormat sdfParseTstp = new SimpleDateFormat(TimeUtility.CONST_TSTP_DATE_FORMAT);
	private static SimpleDateFormat sdfBasic = new SimpleDateFormat(TimeUtility.CONST_DEFAULT_DATE_FORMAT);
	private static SimpleDateFormat sdfBasicHour = new SimpleDateFormat(TimeUtility.CONST_DEFAULT_DATE_FORMAT_HOUR);
	private static SimpleDateFormat sdfBasicHourOnly = new SimpleDateFormat(TimeUtility.CONST_DATE_FORMAT_HOURONLY);
	private static SimpleDateFormat sdfParseEnglish = new SimpleDateFormat(TimeUtility.CONST_ENGLISH_DATE_FORMAT);
	private static SimpleDateFormat sdfParseEnglishFile = new SimpleDateFormat(TimeUtility.CONST_ENGLISH_DATE_FORMAT_FILE);
	private static SimpleDateFormat sdfEnglishFile = new SimpleDateFormat(TimeUtility.CONST_ENGLISH_DATE_FORMAT_HOUR_FILE);	
	private static SimpleDateFormat sdfParseEnglishFileHHMMSS = new SimpleDateFormat(TimeUtility.CONST_ENGLISH_DATE_FORMAT_FILE_HHMMSS);
	private static SimpleDateFormat sdfBasicHourNoSummerTime = new SimpleDateFormat(TimeUtility.CONST_DEFAULT_DATE_FORMAT_HOUR);
	private static SimpleDateFormat sdfStandardDorrora = new SimpleDateFormat(TimeUtility.CONST_DATE_STANDARD_DORRORA);
	
	/**
	 * Fixed zone one hour ahead of UTC with no daylight rule, created lazily by
	 * initializeSimpleTimeZone.
	 */
	private static SimpleTimeZone simpleTimeZone;
	private static GregorianCalendar gregorianCalendar;
	
	static {
		// the TsTp timestamps end with "Z", so they are in UTC
		sdfParseTstpOut.setTimeZone(TimeZone.getTimeZone("UTC"));
		sdfParseTstp.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	/**
	 * Must run before the two no-summer-time formatters are used; it is only called from
	 * synchronized methods, so the null check cannot race.
	 */
	private static void initializeSimpleTimeZone() {
		if(simpleTimeZone == null) {
			// With a raw offset of 3,600,000 ms, a Date at 11:00 UTC formats as 12:00 all year.
			simpleTimeZone = new SimpleTimeZone(3600000,"No Summer Time");
			sdfBasicHourNoSummerTime.setTimeZone(simpleTimeZone);
			sdfStandardDorrora.setTimeZone(simpleTimeZone);
		}
	}
	
	public static synchronized String formatDateHourNoSummerTime(Date aDate) {
		String theRet = "";
		if(aDate != null) {
			initializeSimpleTimeZone();
			theRet  = sdfBasicHourNoSummerTime.format(aDate);
		}
		return theRet;		
	}
	
	public static synchronized String formatDate(Date aDate) {
		String theRet = "";
		if(aDate != null) {	
			theRet = sdfBasic.format(aDate);
		}			
		
		return theRet;	
		
	}
	
	public static synchronized String formatDateHour(Date aDate) {
		String theRet = "";
		if(aDate != null) {
			theRet  = sdfBasicHour.format(aDate);
		}
		return theRet;		
	}
	
	public static synchronized String formatDateHourOnly(Date aDate) {
		String theRet = "";
		if(aDate != null) {
			theRet  = sdfBasicHourOnly.format(aDate);
		}
		return theRet;		
	}

	public static synchronized String formatDateTsTp(Date aDate) {
		String theRet = null;
		if(aDate != null) {

			// The pattern yields 19 characters: indexes 0 to 9 hold the date and 11 to 18 the
			// time, so the space is replaced by T and Z is appended.
			String theFormat = sdfParseTstpOut.format(aDate);
			
			theRet = theFormat.substring(0,10) 
					 + "T" 
					 + theFormat.substring(11,19) 
					 + "Z";
		}
		return theRet;	
	}
	
	/**
	 * Expects the space-separated UTC form, not the T/Z wire form; formatTsTpTimeDate converts it
	 * first.
	 */
	public static synchronized Date parseTimestampTsTp(String timestamp) {
		Date theDate = null;
		try {
			theDate = sdfParseTstp.parse(timestamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return theDate;
	}
	
	public static synchronized Date parseTimestamp(String timestamp) {
		Date theDate = null;
		try {
			theDate = sdfBasic.parse(timestamp);
		} catch (ParseException e) { 
			e.printStackTrace();
		}
		return theDate;
	}
	
	public static synchronized Date parseTimestampHour(String timestamp) {
		Date theDate = null;
		try {
			theDate = sdfBasicHour.parse(timestamp);
		} catch (ParseException e) { 
			e.printStackTrace();
		}
		return theDate;
	}
	
	/**
	 * Unlike parseTimestampHour, lets ParseException reach the caller instead of returning null.
	 */
	public static synchronized Date parseTimestampHourEx(String timestamp) throws ParseException {
		Date theDate = null;
		theDate = sdfBasicHour.parse(timestamp);
		return theDate;
	}
	
	/**
	 * Parsed anew on each call in the JVM default zone, so the returned instant depends on that
	 * zone.
	 */
	public static synchronized Date getMinDate() {
		Date theDate = null;
		try {
			theDate = sdfBasicHour.parse(TimeUtility.CONST_MIN_DATE);
		} catch (ParseException e) { 
			e.printStackTrace();
		}
		return theDate;
	}

	public static synchronized Date getMaxDate() {
		Date theDate = null;
		try {
			theDate = sdfBasicHour.parse(TimeUtility.CONST_MAX_DATE);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return theDate;
	}
	
	/**
	 * Turns the wire form into the parser form by swapping every T for a space and dropping the
	 * last character, expected to be Z. Not synchronized, as it touches no shared formatter; an
	 * empty string makes substring throw.
	 */
	public static String formatTsTpTimeString(String aStr) {
		String theS1 = aStr.replace("T", " ");
		return theS1.substring(0,theS1.length() - 1);
	}

	/**
	 * Locking happens inside parseTimestampTsTp, which also supplies the null result on a parse
	 * error.
	 */
	public static Date formatTsTpTimeDate(String aStr) {
		String theS1 = formatTsTpTimeString(aStr);
		return parseTimestampTsTp(theS1);
	}
	
	/**
	 * Formats as yyyyMMdd HH:mm:ss in the fixed UTC+1 zone, after making sure that zone is set.
	 */
	public static synchronized String formatStandardDorroraDate(Date aDate) {
		String theRet = "";
		if(aDate != null) {
			initializeSimpleTimeZone();
			theRet = sdfStandardDorrora.format(aDate);

		}
		
		return theRet;		
	}
	
	public static synchronized String formatDateEnglish(Date aDate) {
		String theRet = null;
		if(aDate != null) {
			
			theRet = sdfParseEnglish.format(aDate);
		}
		return theRet;
	}

	public static synchronized String formatDateEnglishFile(Date aDate) {
		String theRet = null;
		if(aDate != null) {
			
			theRet = sdfParseEnglishFile.format(aDate);
		}
		return theRet;
	}
	
	public static synchronized String formatDateEnglishFileHour(Date aDate) {
		String theRet = null;
		if(aDate != null) {
			
			theRet = sdfEnglishFile.format(aDate);
		}
		return theRet;
	}
	
	public static synchronized String formatDateEnglishFileHHMMSS(Date aDate) {
		String theRet = null;
		if(aDate != null) {
			
			theRet = sdfParseEnglishFileHHMMSS.format(aDate);
		}
		return theRet;
	}
	
	/**
	 * Month strings are one based and converted to the zero based Calendar month, so "3" means
	 * March; minutes default to 0.
	 */
	public static Date getDate(String aYear, String aMonth, String aDay, String aHour) {
		int theDay = Integer.parseInt(aDay);
		int theM = Integer.parseInt(aMonth) - 1;
		int theY = Integer.parseInt(aYear);
		int theH = Integer.parseInt(aHour);	
		
		return TimeUtility.getDate(theY, theM, theDay,theH,0);
	}

	public static Date getDate(String aYear, String aMonth, String aDay, String aHour, String aMinute) {
		int theDay = Integer.parseInt(aDay);
		int theM = Integer.parseInt(aMonth) - 1;
		int theY = Integer.parseInt(aYear);
		int theH = Integer.parseInt(aHour);
		int theMin = Integer.parseInt(aMinute);		
		
		return TimeUtility.getDate(theY, theM, theDay,theH,theMin);
	}
	
	/**
	 * aMonth here is zero based. The shared calendar is reset by clear(), so seconds and
	 * milliseconds are zero; being lenient by default, it rolls out-of-range values, so day 32 of
	 * January lands on the first of February.
	 */
	public static synchronized Date getDate( int aYear, int aMonth, int aDay, int aHour, int aMinute) {
		GregorianCalendar theCal = TimeUtility.getGregorianCalendar();
		
		theCal.clear();
		theCal.set(aYear, aMonth, aDay, aHour, aMinute);
		
		return theCal.getTime();
	}
	
	/**
	 * Created lazily in the JVM default zone; only reached from the synchronized getDate.
	 */
	private static GregorianCalendar getGregorianCalendar() {
		if(gregorianCalendar == null){
			gregorianCalendar = new GregorianCalendar();
		}
		return gregorianCalendar;
	}
}
