package de.dorrora.common.util.file;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * this class is used to write a simple flat file ini like file:
 * section name in: [], only line values
 * most general writer
 */
public class IniFileSimpleSectionWriter {
  private static String nl = "\n\r";
  
  
  /**
   * writes the section header and one key=value line for each property to aOut, aOut is not closed
   */
  public static void writeIniSection(BufferedWriter aOut, String aSection, Properties aProps) {
    StringBuffer   theBuf;
    
    theBuf = new StringBuffer();
    theBuf.append("[").append(aSection).append("]").append(nl);
    
    // Keys come in the order of stringPropertyNames, so line order is not fixed. Values are
    // written without escaping.
    for (String theKey : aProps.stringPropertyNames()) {
      theBuf.append(theKey).append("=").append(aProps.getProperty(theKey)).append(nl);
    }
    
    try {
      aOut.write(theBuf.toString());
    } catch (IOException e) {
      // Write failures are only printed and never reach the caller.
      e.printStackTrace();
    }
  }


}
