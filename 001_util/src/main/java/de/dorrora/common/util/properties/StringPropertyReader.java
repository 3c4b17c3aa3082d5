/*
 * Parses properties text held in a string into one lazily created Properties object that persists
 * across calls, so each later read adds keys to earlier ones and overwrites duplicates.
 */
package de.dorrora.common.util.properties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Klasse zum Lesen von Properties aus einem String.
 */
public class StringPropertyReader {
	
	Properties properties;
	
	public StringPropertyReader() {
		super();
	}

	public Properties readProperties(String aPropText) {
		
		Properties theP = getProperties();
		
		InputStream is = new ByteArrayInputStream(aPropText.getBytes());
		
		try {
			theP.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return theP;
	}
	
	private Properties getProperties() {
		if(properties == null) {
			properties = new Properties();
		}
		return properties;
	}
	
	public String getProperty(String aKey) {
		// Precondition: readProperties must have run first, because properties stays null until
		// then; a missing key yields "-" rather than null.
		String theRet = (String)properties.get(aKey);
		if(theRet == null) {
			theRet = "-";
		}
		return theRet;
	}
}
