/*
 * Packs files into a zip stream by walking directories recursively. Each file becomes one entry
 * named by its relative path with '/' separators.
 */
package de.dorrora.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * class to zip(compress, pack) files
 */
public class ZipperUtility {
	
	
	/**
	 * A directory adds no entry of its own; only its files do, under aDir plus the directory name.
	 * The result is true only when every file underneath was zipped.
	 */
	private static boolean zip(File aFile, String aDir, ZipOutputStream aZipOut){
				
		boolean theRet = true;
		
		try{
		
			// A missing path is only logged here. For a non-directory, opening the input stream
			// below then throws, and the catch turns that into false.
			if (!aFile.exists()){
				System.err.println("ZipperUtility.zip->file not found");
			}
			
			if (aFile.isDirectory()){
				
				String theRelZipFilePath = aDir+aFile.getName()+File.separator;			
				String[] theFileList = aFile.list();
				
				for (int i=0; i<theFileList.length; i++){
					File theFile = new File(aFile.getPath()+File.separatorChar+theFileList[i]);					
					// The recursive call stands on the left of &&, so an earlier failure never
					// skips the remaining files.
					theRet = zip(theFile, theRelZipFilePath,aZipOut) && theRet;
				}
				return theRet;			
			}//end if is dir
			
			// With aDir ".\" and file "b.txt" inside "sub", the entry name becomes "./sub/b.txt".
			String theNextEntry = (aDir+aFile.getName()).replace('\\', '/'); 
			aZipOut.putNextEntry(new ZipEntry(theNextEntry)); 
					
			FileInputStream theIS = new FileInputStream(aFile);
			// The whole file is read into one array sized from length() with a single read call. A
			// short count is only logged.
			byte[] theByteArray = new byte[(int)aFile.length()];
			int theNrRead = theIS.read(theByteArray);
			
			if (theNrRead != aFile.length()){
				System.err.println("ZipperUtility.zip->file not complete"+aDir+aFile.getName()+" ; only "+theNrRead+" of "+aFile.length() );
			}
			
			aZipOut.write(theByteArray, 0, theByteArray.length);
			aZipOut.closeEntry();
			
			theIS.close();
			
		}catch(Exception ex){
			System.err.println("ZipperUtility.zip->Error in Method zip"+ex);
			theRet = false;
		}
		
		return theRet;
	}//end function
		
		
	/**
	 * Top-level files are always zipped, but subdirectories only when aIncludesDir is true.
	 * Results from each entry are ignored, and any exception is logged, not thrown.
	 */
	public static void zipAll(String aRootDir, String aZipOutputFileName, boolean aIncludesDir){
			
			try{
				
				File theRootDir = new File(aRootDir);
				String[] theDirList = theRootDir.list();
				String theFSep = File.separator;
				
				ZipOutputStream theZipOut = new ZipOutputStream(new FileOutputStream(aZipOutputFileName)); 
				
				for(int i=0; i<theDirList.length; i++){					
					File theF = new File(aRootDir+theFSep+theDirList[i]);
					
					if(theF.isDirectory()){
						if (aIncludesDir){
							zip(theF, "."+theFSep, theZipOut);
						}
					}else{
						//means, its a file, so zip it
						zip(theF, "."+theFSep, theZipOut);
					}
				} 		
				theZipOut.close();
				
			}catch(Exception e){
				System.err.println("Error in zipAll-Method!!"+e);
			}
					
		}//end function
		
		
    /**
     * Returns the recursive result for the one path given. It returns false if opening or closing
     * the output throws.
     */
    public static boolean zipFile(String aZipInputFilePath, String aZipOutputFilePath){
		
		boolean theReturn = false;
		
		try{
			
			String theFSep = File.separator;
			File theF = new File(aZipInputFilePath);
			
			ZipOutputStream theZipOut = new ZipOutputStream(new FileOutputStream(aZipOutputFilePath)); 
			
			boolean theZipped = zip(theF, "."+theFSep, theZipOut);				
			
			theZipOut.close();
			theReturn = theZipped;
			
		}catch(Exception e){
			System.err.println("Error in zipFile-Method!!"+e);
		}
		return theReturn;	
	}//end function	
	
}//end class
