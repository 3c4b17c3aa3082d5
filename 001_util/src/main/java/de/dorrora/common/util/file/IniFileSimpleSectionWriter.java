package de.dorrora.common.util.file;

import java.io.BufferedWriter;
import java.util.Properties;

/**
 * this class is used to write a simple flat file ini like file:
 * section name in: [], only line values
 * most general writer
 */
public class IniFileSimpleSectionWriter {
  private static String nl = "\n\r";
  
  
  public static void writeIniSection(BufferedWriter aOut, String aSection, Properties aProps) {
    StringBuffer   theBuf;
    
    theBuf = new StringBuffer();
    theBuf.append(aSection).append(nl);
    
  }


}
