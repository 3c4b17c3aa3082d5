/*
 * Loads eleven values from the SETTINGS section of an ini-style file into fields and into a map
 * keyed by the ini key names, and writes the fields back out in the same section layout. read()
 * must run before the getters or getIniMap() return anything but null. write() works from the
 * fields, not from the map, so it reflects setSimRunDescription() but not changes made to the map.
 * Calling write() before read() emits the text "null" for each value, because StringBuffer.append
 * on a null String appends "null".
 */
package de.dorrora.common.util.file;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SimInfoReader {

	 /**
	  * One name serves both the lookups in read() and the bracketed header written by write(), so
	  * both agree on the section.
	  */
	 private   static String INI_SECTION_SETTINGS     = "SETTINGS";
	 
	 /**
	  * Each key name is used three ways: as the lookup key in read(), as the key in iniMap, and as
	  * the left side of each key=value line in write().
	  */
	 private   static String INI_KEY_Computer         = "Computer";
	 private   static String INI_KEY_DBPathLocal      = "DBPathLocal";
	 private   static String INI_KEY_DBPathNet        = "DBPathNet";
	 private   static String INI_KEY_DBName           = "DBName";
	 private   static String INI_KEY_SystemId         = "SystemId";
	 private   static String INI_KEY_SysVarId         = "SysVarId";
	 private   static String INI_KEY_SimId            = "SimId";
	 private   static String INI_KEY_SystemName       = "SystemName";
	 private   static String INI_KEY_SysVarName       = "SysVarName";
	 private   static String INI_KEY_SimName          = "SimName";
	 private   static String INI_KEY_SimRunDescription  = "SimRunDescription";
	 /**
	  * Written as the first two lines of the file by write(), ahead of the section header.
	  */
	 private   static String HEADER_1                 = "*SIMINFO";
	 private   static String HEADER_2                 = "*";
	 /**
	  * Every line that write() emits ends with this, including the last one.
	  */
	 private   static String CRLF                     = "\r\n";
	 
	 /**
	  * Stays null until read() runs. Each read() then replaces it with a fresh map.
	  */
	 private Map<String, String> iniMap;
	 
	 /**
	  * These fields are null until read(). After read(), each one holds whatever the reader
	  * returned for its key, with "" passed as the third argument of every lookup.
	  */
	 private  String  computer;
	 private  String  dBPathLocal;
	 private  String  dBPathNet;
	 private  String  dBName;
	 private  String  systemId;
	 private  String  sysVarId;
	 private  String  simId;
	 private  String  systemName;
	 private  String  sysVarName;
	 private  String  simName;
	 private  String  simRunDescription;
	 
	 
	 
	 /**
	  * Parses the file first, then pulls each key out of SETTINGS and copies it into iniMap. A map
	  * installed earlier with setIniMap() is discarded.
	  */
	 public void read(String aFilePath) throws IOException{
		 
		 WindowsIniFileReader theIniReader  = new WindowsIniFileReader(); 
		 theIniReader.parse(aFilePath);
		 
		 iniMap                         = new HashMap<String, String>();
		 
		 computer          = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_Computer        , "");
		 dBPathLocal       = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_DBPathLocal     , "");
		 dBPathNet         = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_DBPathNet       , "");
		 dBName            = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_DBName          , "");
		 systemId          = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SystemId        , "");
		 sysVarId          = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SysVarId        , "");
		 simId             = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SimId           , "");
		 systemName        = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SystemName      , "");
		 sysVarName        = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SysVarName      , "");
		 simName           = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SimName         , "");
		 simRunDescription = theIniReader.getPropertyString(INI_SECTION_SETTINGS, INI_KEY_SimRunDescription, "");
		 
		 
		 
		 // The map keys are the same constants as the lookups. So right after read(),
		 // getIniMap().get(getINI_KEY_SimId()) equals getSimId().
		 iniMap.put(INI_KEY_Computer         ,  computer          );
		 iniMap.put(INI_KEY_DBPathLocal      ,  dBPathLocal       );
		 iniMap.put(INI_KEY_DBPathNet        ,  dBPathNet         );
		 iniMap.put(INI_KEY_DBName           ,  dBName            );
		 iniMap.put(INI_KEY_SystemId         ,  systemId          );
		 iniMap.put(INI_KEY_SysVarId         ,  sysVarId          );
		 iniMap.put(INI_KEY_SimId            ,  simId             );
		 iniMap.put(INI_KEY_SystemName       ,  systemName        );
		 iniMap.put(INI_KEY_SysVarName       ,  sysVarName        );
		 iniMap.put(INI_KEY_SimName          ,  simName           );
		 iniMap.put(INI_KEY_SimRunDescription,  simRunDescription );
		 
		 
		 
		 
	 }
	 
	 
	 
	 /**
	  * Builds the whole file in memory and hands it to the writer in one call. If simId is "42",
	  * the buffer holds the line "SimId=42" followed by CRLF.
	  */
	 public void write(String aFilePath) throws IOException{
		 
		 StringBuffer       theBuf    = new StringBuffer();
		 theBuf.append(HEADER_1).append(CRLF);
		 theBuf.append(HEADER_2).append(CRLF);
		 theBuf.append("[").append(INI_SECTION_SETTINGS).append("]").append(CRLF);
		 theBuf.append(INI_KEY_Computer         ).append("=").append(computer         ).append(CRLF);
		 theBuf.append(INI_KEY_DBPathLocal      ).append("=").append(dBPathLocal      ).append(CRLF);
		 theBuf.append(INI_KEY_DBPathNet        ).append("=").append(dBPathNet        ).append(CRLF);
		 theBuf.append(INI_KEY_DBName           ).append("=").append(dBName           ).append(CRLF);
		 theBuf.append(INI_KEY_SystemId         ).append("=").append(systemId         ).append(CRLF);
		 theBuf.append(INI_KEY_SysVarId         ).append("=").append(sysVarId         ).append(CRLF);
		 theBuf.append(INI_KEY_SimId            ).append("=").append(simId            ).append(CRLF);
		 theBuf.append(INI_KEY_SystemName       ).append("=").append(systemName       ).append(CRLF);
		 theBuf.append(INI_KEY_SysVarName       ).append("=").append(sysVarName       ).append(CRLF);
		 theBuf.append(INI_KEY_SimName          ).append("=").append(simName          ).append(CRLF);
		 theBuf.append(INI_KEY_SimRunDescription).append("=").append(simRunDescription).append(CRLF);
		 
		 
		    
		    // FileWriter without an append flag truncates any existing file at aFilePath before
		    // writing.
		    BufferedWriter out = new BufferedWriter(new FileWriter(aFilePath));
		    out.write(theBuf.toString());
		    out.close();
	 }


	/**
	 * These static getters expose the key names, so callers can index the map returned by
	 * getIniMap().
	 */
	public static String getINI_SECTION_SETTINGS() {
		return INI_SECTION_SETTINGS;
	}


	public static String getINI_KEY_Computer() {
		return INI_KEY_Computer;
	}


	public static String getINI_KEY_DBPathLocal() {
		return INI_KEY_DBPathLocal;
	}


	public static String getINI_KEY_DBPathNet() {
		return INI_KEY_DBPathNet;
	}


	public static String getINI_KEY_DBName() {
		return INI_KEY_DBName;
	}


	public static String getINI_KEY_SystemId() {
		return INI_KEY_SystemId;
	}


	public static String getINI_KEY_SysVarId() {
		return INI_KEY_SysVarId;
	}


	public static String getINI_KEY_SimId() {
		return INI_KEY_SimId;
	}


	public static String getINI_KEY_SystemName() {
		return INI_KEY_SystemName;
	}


	public static String getINI_KEY_SysVarName() {
		return INI_KEY_SysVarName;
	}


	public static String getINI_KEY_SimName() {
		return INI_KEY_SimName;
	}

	
	
	
    ///Getters

	public String getComputer() {
		return computer;
	}



	public String getdBPathLocal() {
		return dBPathLocal;
	}



	public String getdBPathNet() {
		return dBPathNet;
	}



	public String getdBName() {
		return dBName;
	}



	public String getSystemId() {
		return systemId;
	}



	public String getSysVarId() {
		return sysVarId;
	}



	public String getSimId() {
		return simId;
	}



	public String getSystemName() {
		return systemName;
	}



	public String getSysVarName() {
		return sysVarName;
	}



	public String getSimName() {
		return simName;
	}
	
	 
    public String getSimRunDescription() {
		return simRunDescription;
	}


	/**
	 * This is the only field setter. The new value shows up in the next write(), but iniMap keeps
	 * the value from the last read().
	 */
	public void setSimRunDescription(String simRunDescription) {
		this.simRunDescription = simRunDescription;
	}


	public Map<String, String> getIniMap() {
		return iniMap;
	}


	/**
	 * Replacing the map changes neither the fields nor the output of write(), and the next read()
	 * overwrites it.
	 */
	public void setIniMap(Map<String, String> iniMap) {
		this.iniMap = iniMap;
	} 
	 
}
