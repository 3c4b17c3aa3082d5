/*
 * Accepts a file when its bare name, not its path, ends with the stored extension, compared as a
 * case-sensitive suffix with no dot added.
 */
package de.dorrora.common.util.file;

import java.io.File;
import java.io.FileFilter;

public class DorroraFileFilter implements FileFilter {
	
	String extension;

	public DorroraFileFilter(String aExtension){
		//Extension ohne . sollte gesetzt worden sein
		extension = aExtension;
	}


	@Override
	public boolean accept(File aFile) {
		
		String theFName = aFile.getName();

		if (theFName.endsWith(extension)){
			return true;
		}
		
		return false;
	}

}
