/*
 * Accepts a file when its absolute path ends with any of the given suffixes, case-sensitive; the
 * first match returns true, and an empty array rejects every file.
 */
package de.dorrora.common.util.file;

import java.io.File;
import java.io.FileFilter;

public class FileExtensionFilter implements FileFilter {

	
	String[]   fileExtensions = new String[] {};

	public FileExtensionFilter(String []aFileExtensions) {
		fileExtensions = aFileExtensions;
	}
	
	@Override
	public boolean accept(File aFile) {

		
		for (int i = 0; i < fileExtensions.length; i++){

			if (aFile.getAbsolutePath().endsWith(fileExtensions[i])){
				return true;
			}
			
		}//end for
		
		return false;
	}//end function

}//end class
