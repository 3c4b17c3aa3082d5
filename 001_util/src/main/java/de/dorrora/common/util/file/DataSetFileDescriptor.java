package de.dorrora.common.util.file;

/**
 * describes a data set found by the DataSetFinder: its folder and its data set ini-file
 */
public class DataSetFileDescriptor {

	private  String  absoluteDir;
	private  String  dirName;
	private  String  fileName;

	/**
	 * Stores the three values as given; nothing here checks that the folder or the file exists.
	 */
	public DataSetFileDescriptor(String aAbsoluteDir, String aDirName, String aFileName) {
		absoluteDir = aAbsoluteDir;
		dirName     = aDirName;
		fileName    = aFileName;
	}


	/**
	 * absolute path of the data set folder
	 * @return
	 */
	public String getAbsoluteDir() {
		return absoluteDir;
	}


	/**
	 * name of the data set folder
	 * @return
	 */
	public String getDirName() {
		return dirName;
	}


	/**
	 * name of the data set ini-file, without path
	 * @return
	 */
	public String getFileName() {
		return fileName;
	}

}
