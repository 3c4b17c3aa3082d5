package de.dorrora.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * this class has some easy file utility methods
 * all methods, except createFile, expect the ONLY name of the file, which will be searched in the dir
 * you will NOT have to the ext - of *.* and the "."
 * so if you would like to search for *.bat files, the param aOtherExt is "bat"
 * most method will throw an exception if some parames is missing
 * to ease them speed of execution, these methods does no checks
 */

public class FileUtility {

	/**
	 * returns the absolute path of aFile with its ext replaced by aOtherExt
	 * @param aFile
	 * @param aOtherExt without the  "."
	 */
	static public String changeFileNameExtension(File aFile, String aOtherExt){
		
		// The dot is searched in the bare name, not in the path, so a dot in a directory name is
		// ignored.
		final int thePos = aFile.getName().lastIndexOf('.');
	    String theRet    = "";
	    String thePath   =  aFile.getAbsolutePath();
	    // position of the file name inside the absolute path
	    int theNameStart = thePath.length() - aFile.getName().length();
	    
	    // Example: /data/run.dat with "bak" gives /data/run.bak, and /data/run gives
	    // /data/run.bak. Only the text after the last dot is replaced.
	    theRet = (thePos < 0) ? thePath + "." + aOtherExt : thePath.substring(0, (theNameStart+thePos+1))+aOtherExt;
	    
	    return theRet; 
	}
		
	/**
	 * check if file (.DAT ending exists) if thats then ok, else check
	 * if a file with other ending exsists this result will be returned
	 * @param aFile
	 * @param aOtherExt without the  "."
	 * @return
	 */
	static public File checkFileExists(File aFile, String aOtherExt){
		
		// Returns aFile if it exists, else the same path with aOtherExt if that exists, else null.
		File theFile = null;
		
		//check if OD file does exist as .dat
		if (aFile.exists()){
			theFile = aFile;
		} else {
			
			//check if OD file does exist with other ending
			String theOtherFile = FileUtility.changeFileNameExtension(aFile, aOtherExt);
			theFile = new File(theOtherFile);
			
			if (!theFile.exists()){
				//we cannot find file	
				theFile = null; //no chance to get a valid file
			}
		}
		
		return theFile;
	}//end function

	/**
	 * check if the passed filepath exists
	 * @param aFilePath
	 * @return
	 */
	public static boolean checkFileExists(String aFilePath) {
		boolean theRet   = false;
		File    theFile  = new File(aFilePath);
		
		if (theFile.exists()){
			theRet = true;
		}else{
			theRet = false;
		}
		
		return theRet;
	}

	/**
	 * returns the names of all directories in form a string list
	 * @param aSearchDir
	 * @return length is 0, if no elements are found
	 */
	public static ArrayList<String> getDirectories(String aSearchDir){
		ArrayList<String> theRet = new ArrayList<String>();
		
		// "*" bypasses the extension filter, so every entry is listed before the directories are
		// picked out.
		File[] theFileArray = FileUtility.getFilesAsFileArray(aSearchDir, "*");
		
		// listFiles returns null for an unreadable or missing dir, which yields an empty list
		// here.
		for (int i = 0; theFileArray != null && i < theFileArray.length; i++){
			File theEntry = theFileArray[i];
			
			if (theEntry.isDirectory()) {
				theRet.add(  theEntry.getName());
			}
		}
		
		return theRet;
	}//end function
	

	/**
	 * returns all files in form a ArrayList of Files!
	 * if no file found, the array has the length 0
	 * @param aDestDir
	 * @param aExt
	 * @return
	 */
	public static ArrayList<File> getFilesAsFile(String aDestDir, String aExt) {
		
		ArrayList<File> theRet = new ArrayList<File>();
		File[] theArray   = FileUtility.getFilesAsFileArray(aDestDir, aExt);
		
		for (int i = 0; theArray != null && i < theArray.length; i++){
			theRet.add(theArray[i]);
		}
		
		return theRet;
	}

	/**
	 * returns all files in form a File array
	 * "*" or "*.*" as aExt returns all files
	 * if the dir cannot be read, the file array is null
	 * @param aDestDir
	 * @param aExt
	 * @return
	 */
	public static File[] getFilesAsFileArray(String aDestDir, String aExt) {

		File   theFile  = null;
		File[] theRet   = null;
		
		theFile  = new File(aDestDir);

		// Only exactly "*" or "*.*" list everything. Any other value is a case-sensitive suffix of
		// the absolute path, so pass ".dat", not "*.dat".
		if ("*".equals(aExt) || "*.*".equals(aExt)){
			theRet   = theFile.listFiles();
		} else {
			FileExtensionFilter theF   = new FileExtensionFilter(new String[] {aExt});			
			theRet   = theFile.listFiles(theF);
		}
		
		return theRet;
	}
	
	/**
	 * copies a file from the orginial file to the new file name! so you can use rename effects
	 * @param aSrcFilePath
	 * @param aDestFilePath
	 * @throws IOException
	 */
	static public void copyFile(String aSrcFilePath, String aDestFilePath) throws IOException{

		File theSrcFile  = new File(aSrcFilePath);
		File theDestFile = new File(aDestFilePath);

		FileUtility.copyFile(theSrcFile, theDestFile);

	}//end function
	
	
	/**
	 * copies a file from the source dir to the dest dir only (!) if source extension is
	 * one of the arrya of extensions with out "."
	 * @param aPathSrc
	 * @param aPathDest
	 * @param aExtArray   array with file extensions without leading "." 
	 * @throws IOException
	 */
	static public void copyFilesByExtension(String aPathSrc, String aPathDest, String[] aExtArray) throws IOException{
		
		int i = 0;
		
		File[] theSrcFileArray = getFilesAsFileArray(aPathSrc, "*");
		File   theSrcFile      = null;
		File   theDestFile     = null;
		
		while(i < theSrcFileArray.length){
			theSrcFile          = theSrcFileArray[i];
			String theSrcName   = theSrcFile.getName();
			int    thePos       = theSrcName.lastIndexOf('.');
			// The extension is the text after the last dot. A name without a dot gets "". The
			// lookup in aExtArray is case-sensitive and expects no leading dot.
			String theSrcExt    = (thePos < 0) ? "" : theSrcName.substring(thePos + 1);
			
			if (Arrays.asList(aExtArray).contains(theSrcExt)){
				// aPathDest is concatenated directly, so it must end with a separator.
				theDestFile         = new File(aPathDest+theSrcFile.getName());
				
				FileUtils.copyFile(theSrcFile, theDestFile);	
			}else{
				//no ext found, ignore!
			}
			i++;
		}//end while

	}//end function
	
	/**
	 * moves a file from the source dir to the dest dir only (!) if source extension is
	 * one of the arrya of extensions with out "."
	 * exception will be ignore!
	 * @param aPathSrc
	 * @param aPathDest
	 * @param aExtArray   array with file extensions without leading "." 
	 */
	static public void moveFilesByExtensionIgnoreExecption(String aPathSrc, String aPathDest, String[] aExtArray) {
		
		// An IOException stops the loop part way. Files already moved stay moved, and the rest
		// stay in the source dir.
		try {
			FileUtility.moveFilesByExtension(aPathSrc, aPathDest, aExtArray );
		} catch (IOException e) {
			//ignore exception!
			
		}

	}//end function

	
	/**
	 * moves a file from the source dir to the dest dir only (!) if source extension is
	 * one of the arrya of extensions with out "."
	 * @param aPathSrc
	 * @param aPathDest
	 * @param aExtArray   array with file extensions without leading "." 
	 * @throws IOException
	 */
	static public void moveFilesByExtension(String aPathSrc, String aPathDest, String[] aExtArray) throws IOException{
		
		File[] theSrcFileArray = getFilesAsFileArray(aPathSrc, "*");		
		File   theSrcFile      = null;
		File   theDestFile     = null;
		
		for (int i = 0; i < theSrcFileArray.length; i++){
		    theSrcFile          = theSrcFileArray[i];
			String theSrcName   = theSrcFile.getName();
			int    thePos       = theSrcName.lastIndexOf('.');
			// Same extension rule as copyFilesByExtension: text after the last dot,
			// case-sensitive, no leading dot.
			String theSrcExt    = (thePos < 0) ? "" : theSrcName.substring(thePos + 1);
			
			if (Arrays.asList(aExtArray).contains(theSrcExt)){
				theDestFile         = new File(aPathDest+theSrcFile.getName());
				
				// FileUtils.moveFile throws if the destination already exists, which ends the
				// loop.
				FileUtils.moveFile(theSrcFile, theDestFile);				
			}else{
				//no ext found, ignore!
			}
		}//end for
	}//end function
	
	
	/**
	 * copies files, useful for backups
	 * @param aSrcFile
	 * @param aDestFile
	 * @throws IOException
	 */
	static public void copyFile(File aSrcFile, File aDestFile) throws IOException{
		
        if(!aDestFile.exists()) {
        	aDestFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(aSrcFile).getChannel();
            destination = new FileOutputStream(aDestFile).getChannel();
            // FileOutputStream has truncated the destination, so an existing longer file ends up
            // with exactly the source content.
            destination.transferFrom(source, 0, source.size());
        }
        finally {
            // Both channels are closed even if the transfer throws.
            if(source != null) {
                source.close();
            }
            if(destination != null) {
                destination.close();
            }
        }

	}//end function
	
	/**
	 * copies files, useful for backups
	 * @param aSrcDir
	 * @param aDestDir
	 * @throws IOException
	 */
	static public void copyDirectory(String aSrcDir, String aDestDir) throws IOException{
		
       File srcDir = new File (aSrcDir);
       File destDir = new File(aDestDir);
       FileUtils.copyDirectory(srcDir,destDir);
		
	}//end function

    /**
     * delete all files im dest dir
     * @param aDestDir
     */
    static public void deleteFiles(String aDestDir){
        File theD = new File(aDestDir);
        File[] theFiles = theD.listFiles();

        for (int i = 0; i < theFiles.length; i++){
            theFiles[i].delete();
        }
    }

	/**
	 * delete file from file path, if delete fails you can find odut, or exception
	 * @param aFilePath
	 * @return  true if fiel does NOT exist anymore
	 */
	static public boolean deleteFile(String aFilePath) {
		File theFile    = FileUtility.createFile(aFilePath);		
		boolean  theRet = true;
		
		// A file that does not exist counts as deleted and gives true.
		if (theFile != null){
			
			if (theFile.exists()){
				theRet = theFile.delete();
				
				// The result rests on whether the file is still there, not only on the return
				// value of delete.
				if (theFile.exists()){
					//well we could not delete the file!
					return false;
				}//end if
				
			}
		}//end if
		
		return theRet;
	}//end function

    /**
     * returns an file object, you can create new dir or file
     * @param aFileName
     * @return null if the file object cannot be created
     */
	public static File createFile(String aFileName) {
        // new File throws NullPointerException on a null name, so null input returns null here.
        File theF = null;

        try {
            theF = new File(aFileName);
        } catch (Exception e) {
            theF = null;
        }

		return theF;
	}

	
	/**
	 * moves the file from src to the dest directory, the src dir must containe the filename
	 * dest dir mustn't only the proper dir, path must end with File.separator
	 * @param aSrcFileName
	 * @param aDestDir
	 */
	public static void moveFile(String aSrcFileName, String aDestDir) {
		
		File srcFile  = new File(aSrcFileName);
		// aDestDir is concatenated directly and must end with a separator. The renameTo result is
		// not passed to the caller.
		File destFile = new File(aDestDir+srcFile.getName());
		
		srcFile.renameTo(destFile);
	}
	
	
	/**
	 * moves the first file found in aSrcFileName to the dest directory aDestDir,
	 * the file will be renamed to aDestFileName
	 * @param aSrcFileName
	 * @param aDestFileName
	 * @param aDestDir
	 * @return  true if the move was ok, else false
	 */
	public static boolean moveFile(String aSrcFileName, String aDestFileName, String aDestDir) {
		
		boolean theRes    = true;
		File    theSrcFile  = null;
		File    theDestFile = null;
		// aSrcFileName is listed as a directory, and its first entry in listing order is the one
		// moved.
		ArrayList<String>  theL = FileUtility.getFilesFullPath(aSrcFileName, "*");
		
		// An empty or unreadable source directory gives false.
		if (theL.size() > 0){
			String theSrcFileName = theL.get(0);
			
			theSrcFile            = new File(theSrcFileName);
			theDestFile           = new File(aDestDir + aDestFileName);
			
			theRes = theSrcFile.renameTo(theDestFile);
			
		}else{
			theRes = false;
		}
		
		return theRes;
		
	}//end function
	

	
	/**
	 * returns filenames WITHOUT path of the the files in the given dir
	 * @param aDestDir must end with File.separator or some other non-letter in the end
	 * @param aExt, "*.*" for all files
	 * @return empty array if there is not file
	 */
	public static ArrayList<String> getFiles(String aDestDir, String aExt) {
		
		ArrayList<String>  theRet    = new ArrayList<String>();
		File               theFile   = null;
		File[]             theFArray = FileUtility.getFilesAsFileArray( aDestDir,  aExt);
		
		for (int i = 0; theFArray != null && i < theFArray.length; i++){

			theFile = theFArray[i];
			theRet.add( theFile.getName());
			
		}//end for
		
		return theRet;
	}//end function
	

	/**
	 * returns filenames WITHOUT path of the the files in the given dir
	 * the aExt does not have to be leadded by "." to work
	 * dest dir must end with File.separator
	 * @param aDestDir
	 * @param aExt
	 * @return empty array if there is not file
	 */
	public static ArrayList<String> getFilesNoCaseSenstitive(String aDestDir, String aExt) {
		
		ArrayList<String>  theRet    = new ArrayList<String>();

		// Everything is listed first and then filtered. Upper-casing both sides lets "sys" match
		// "DATA.SYS".
		ArrayList<String>   theAll = FileUtility.getFiles(aDestDir, "*");
		
		for (int i = 0; i < theAll.size(); i++){
			String theFName = theAll.get(i);
			
			if (theFName.toUpperCase().endsWith(aExt.toUpperCase())){
				theRet.add(theFName);				
			}
		}
		
		return theRet;
	}
	
	
	/**
	 * returns filenames WITH path of the the files in the given dir
	 * @param aDestDir
	 * @param aExt
	 * @return empty array if there is not file
	 */
	public static ArrayList<String> getFilesFullPath(String aDestDir, String aExt) {
		
		ArrayList<String>  theRet    = new ArrayList<String>();
		File               theFile   = null;
		File[]             theFArray = FileUtility.getFilesAsFileArray( aDestDir,  aExt);
		
		for (int i = 0; theFArray != null && i < theFArray.length; i++){

			theFile = theFArray[i];
			theRet.add( theFile.getAbsolutePath());
			
		}//end for
		
		return theRet;
	}//end function
	
	
	/**
	 * checks if the file does exit
	 * @param aFileName
	 * @return
	 */
	public static boolean fileExists(String aFileName) {
		
		boolean  theRet = true;
		File     theFile = new File(aFileName);
		
		if (!theFile.exists()){
			theRet = false;
		}
		
		return theRet;
	}
	
	/**
	 * checks if the file a is newer then file b, this will also work if
	 * file a or b do not exist: 
	 * 
	 * true if filea exsits and file b not exits 
	 * false if file a do not exits an filb do not exsits
	 * 
	 * @param aFileA
	 * @param aFileB
	 * @return  true if file a is newer then file b 
	 */
	public static boolean isFileNewer(String aFileA, String aFileB) {
		
		boolean  theRet  = false;
		
		File     theFileA = new File(aFileA);
		File     theFileB = new File(aFileB);
		
		if (theFileA.exists() && theFileB.exists()){
			// When both files exist, A must be strictly newer. Equal timestamps give false.
			theRet = theFileA.lastModified() > theFileB.lastModified();
		}else{
			// Only A exists gives true. Only B existing, or neither, gives false.
			if (theFileA.exists()){
				theRet = true;
			}
		}
		
		return theRet;
	}//end function
	
	/**
	 * returns only the dir for a filename
	 * @param aFullFileName
	 * @return
	 */
	public static String getDirFromFileName(String aFullFileName) {
		String theRet   = "";
		
		// Example: "/a/b/c.txt" gives "/a/b", without the trailing separator.
		theRet = FilenameUtils.getFullPathNoEndSeparator(aFullFileName);

		return theRet;
	}//end function
	
	/**
	 * the function returns the directory path for a given file name with full path
	 * @param aFilePathAbs
	 * @return
	 */
	public static String getPathFromFilePath(String aFilePathAbs) {
		String theRet = "";
		
	    // Example: "/a/b/c.txt" gives "/a/b/", keeping the trailing separator.
	    theRet = FilenameUtils.getFullPath(aFilePathAbs);
		
		return theRet;
	}
	
	/**
	 * aBaseDir with relative path (if any), and final file name
	 * 
	 * @param aBaseDir
	 * @param aRelativeDir
	 * @return
	 */
	public static String getFullPath(String aBaseDir, String aRelativeDir) {
		String theRet = "";
		
        // FilenameUtils.concat returns the second argument alone when it is absolute, and null
        // when the ".." segments cannot be resolved.
        theRet = FilenameUtils.concat(aBaseDir, aRelativeDir);
		
		return theRet;
	}


	
	/**
	 * get the file name from a file path
	 * @param aPath
	 * @return "" if aPath is null
	 */
	public static String getSimpleFileName(String aPath){
	    String theRet = "";

	    // null and "" both give "".
	    if (aPath != null && aPath.length() > 0){
	    	theRet = FilenameUtils.getName(aPath);
	    }
	    
	 	return theRet;
	}//end function


	/**
	 * splits a file name at each ".": index[0] path of the file without ext; index[1] file ext without ".";
	 * only works if there is no "." before the file ext in the hole file path 
	 * @param aFileName
	 * @return
	 */
	public static String[] getFileNameParts(String aFileName){
		// Splits at every dot. "run.v2.dat" gives three parts, and a name without a dot gives one
		// part.
		String theRet[] = aFileName.split("\\.");

		return theRet;
	}



}//end class
