package de.dorrora.common.util.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class DataSetFinder {

	public static ArrayList<DataSetFileDescriptor> find(String aRootDir) {
		// Without an extension the search looks for ".SYS" files. The match ignores case, so
		// ".sys" files are found too.
		return find(aRootDir, "SYS");
	}
	
	/**
	 * searches for data set ini-files (xxxx.sys by default, other ext if passed)
	 * all file, which are found will be added to the result, so it can be
	 * that the file is corrupted
	 * @param aRootDir
	 * @param aExt
	 * @return
	 */
	public static ArrayList<DataSetFileDescriptor> find(String aRootDir, String aExt) {

		ArrayList<DataSetFileDescriptor> theRet = new ArrayList<DataSetFileDescriptor>();
		
		
		ArrayList<String> theL = FileUtility.getDirectories(aRootDir);
		Iterator<String> theIt = theL.iterator();
		
		while(theIt.hasNext()) {
			String theDataSetDirName       = theIt.next();
			// Each direct subdirectory of aRootDir is one data set. Nested directories are not
			// searched.
			String theDataSetAbsoluteDir   = aRootDir + File.separator + theDataSetDirName;
			
			String theExt =  "."+aExt;
			
			ArrayList<String> theFiles = FileUtility.getFilesNoCaseSenstitive(theDataSetAbsoluteDir, theExt);
			
			// Only the first matching name in listing order is used. Directories without a match
			// are skipped, and the file itself is not opened or checked.
			if (theFiles.size() > 0) {
				String theFileName = theFiles.get(0);
				DataSetFileDescriptor theE = new DataSetFileDescriptor(theDataSetAbsoluteDir, theDataSetDirName, theFileName);
				theRet.add(theE);
			}
			
		}//end while
		
		return theRet;
	}

}
