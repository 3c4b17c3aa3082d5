package de.dorrora.common.util.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * this class is used read a txt file with [section] headers and plain lines, e.g.:
 * 
 * [ROADBASE]
 * NAME TEST
 * STARTDATE 01.01.2002
 * 
 * As response one gets a Map of lists, where the map key is the secion name, in above example it would be: ROADBASE
 * empty lines and lines starting with ; # or * are ignored, lines before the first section header are ignored too
 * 
 */
public class IniFileSimpleSectionReader {
	
	private  Map<String, List<String>> map;
	
	
  /**
   * Reads the specified file returning the contents as a Map. The keys of
   * the Map will be the section names, the values will be lists of
   * the lines of the section. Each list will contain one or more of
   * the following objects
   * 
   * <ul>
   *   <li> java.lang.String
   * </ul>
   * 
   * @param aFilePath   the file to read
   * @return            Map of sections
   * @throws IOException
   */
  public  Map<String, List<String>> readSections(String aFilePath) throws IOException  {
   
      // Each call replaces the map, so getSectionAsString only sees the file read last.
      map = new HashMap<String, List<String>>();
      
      File theInputFile = new File(aFilePath);
      
      BufferedReader theBufReader = new BufferedReader(new FileReader(theInputFile));

      List<String> theStringList = null;
      String theSection = null;
      String theLine;
      while ((theLine = theBufReader.readLine()) != null) {
        theLine = theLine.trim();
        // Lines are trimmed first, so indented comments and headers are recognised as well.
        if (!theLine.equals("") && !theLine.startsWith(";")&& !theLine.startsWith("#")&& !theLine.startsWith("*") ) {
          if (theLine.startsWith("[")) {
            if (!theLine.endsWith("]")) {
              throw new IOException("] expected in section header");
            }
            // "[ROADBASE]" gives the key "ROADBASE", with the name not trimmed inside the
            // brackets. A repeated header replaces the lines of the earlier section.
            theSection = theLine.substring(1, theLine.length() - 1);
            theStringList = new ArrayList<String>();
            
            map.put(theSection, theStringList);
            
          } else {
            // Lines before the first header have no list yet and are dropped.
            if (theSection != null) {
            	theStringList.add(theLine);
            } 
          }
        }
      }
      theBufReader.close();
      
      return map;
  }
  
  
  public String getSectionAsString(String aSectionName){
	  StringBuffer theRet = new StringBuffer();
	  
	  // Requires a prior readSections call and an existing section name. Each line is returned
	  // followed by "\n".
	  List<String> theStringList = map.get(aSectionName);
	  Iterator<String> theI = theStringList.iterator();
	  
	  String theS;
	  
	  while(theI.hasNext()){
		   theS = theI.next();
		   
		   theRet.append(theS).append("\n");
	  }
	  
      return theRet.toString();
  }
  
}
