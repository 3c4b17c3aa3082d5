/*
 * Runs the utilities end to end in a new temporary folder. It writes a sim info file, reads it
 * with SimInfoReader, changes the run description, and writes and rereads the file. It then
 * creates two data set folders with .sys files for DataSetFinder to list, and prints two fresh
 * ids.
 */
package de.dorrora.common.util.example;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;

import de.dorrora.common.util.file.DataSetFileDescriptor;
import de.dorrora.common.util.file.DataSetFinder;
import de.dorrora.common.util.file.SimInfoReader;
import de.dorrora.common.util.idgen.IdGeneratorManager;

/**
 * Beispiel: Simulationsinfo lesen und schreiben, Datensätze finden, Ids erzeugen.
 */
public class SimInfoExample {

	/**
	 * runs the example in a temporary folder
	 */
	public static void main(String[] aArgs) throws IOException {
		// Each run creates a new folder, which the program does not delete.
		File theRoot = Files.createTempDirectory("dorrora-example").toFile();

		String theSimInfoFile = theRoot.getAbsolutePath() + File.separator + "sim.info";
		FileWriter theOut = new FileWriter(theSimInfoFile);
		// The file uses CRLF line ends and a [SETTINGS] section of Key=Value lines, which the
		// reader expects.
		theOut.write("*SIMINFO\r\n*\r\n[SETTINGS]\r\nComputer=PC01\r\nDBName=roads\r\nSimId=42\r\nSimName=Rush hour\r\nSimRunDescription=first run\r\n");
		theOut.close();

		SimInfoReader theReader = new SimInfoReader();
		theReader.read(theSimInfoFile);
		System.out.println("read:    " + theReader.getIniMap());

		// write saves to the same path, overwriting the file that was just read.
		theReader.setSimRunDescription("second run");
		theReader.write(theSimInfoFile);

		SimInfoReader theReadBack = new SimInfoReader();
		theReadBack.read(theSimInfoFile);
		System.out.println("written: SimName=" + theReadBack.getSimName() + ", SimRunDescription=" + theReadBack.getSimRunDescription());

		// Each folder gets an empty .sys file named after it, which the default find call reports
		// as a data set.
		for (String theName : new String[] {"dataset1", "dataset2"}) {
			File theDir = new File(theRoot, theName);
			theDir.mkdir();
			new File(theDir, theName + ".sys").createNewFile();
		}

		Iterator<DataSetFileDescriptor> theIt = DataSetFinder.find(theRoot.getAbsolutePath()).iterator();
		while (theIt.hasNext()) {
			DataSetFileDescriptor theD = theIt.next();
			System.out.println("data set: " + theD.getDirName() + " -> " + theD.getFileName() + " in " + theD.getAbsoluteDir());
		}

		// Each call returns a new id, so the two printed ids differ.
		System.out.println("id: " + IdGeneratorManager.createIdString());
		System.out.println("id: " + IdGeneratorManager.createIdString());
	}
}
