package de.dorrora.common.util.file;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * this class is used to read a windows ini file with [SECTION] headers and Key=Value lines, e.g.:
 * 
 * [SETTINGS]
 * Computer=PC01
 * 
 * the lines are read by the IniFileSimpleSectionReader, so comment lines are ignored the same way
 */
public class WindowsIniFileReader {

	/**
	 * Null until parse() has run, so getPropertyString() before parse() throws a
	 * NullPointerException.
	 */
	private  Map<String, List<String>> sections;


	/**
	 * reads the ini file
	 * @param aFilePath   the file to read
	 * @throws IOException
	 */
	public void parse(String aFilePath) throws IOException {
		sections = new IniFileSimpleSectionReader().readSections(aFilePath);
	}


	/**
	 * returns the value of the key in the section, the line is split at its first "="
	 * @param aSection
	 * @param aKey
	 * @param aDefault
	 * @return aDefault if the section or the key is not found
	 */
	public String getPropertyString(String aSection, String aKey, String aDefault) {
		String theRet = aDefault;

		// Section names must match exactly as the reader stored them; an unknown section falls
		// through to the default.
		List<String> theLines = sections.get(aSection);

		if (theLines != null) {
			Iterator<String> theIt = theLines.iterator();

			while(theIt.hasNext()) {
				String theLine = theIt.next();
				int    thePos  = theLine.indexOf('=');

				// Keys are compared case-sensitively after trimming, lines without '=' are
				// skipped, and the first matching line wins.
				if (thePos >= 0 && theLine.substring(0, thePos).trim().equals(aKey)) {
					// Only the first '=' splits, so "SimName=Rush=hour" gives "Rush=hour".
					theRet = theLine.substring(thePos + 1).trim();
					break;
				}
			}//end while
		}

		return theRet;
	}//end function

}//end class
