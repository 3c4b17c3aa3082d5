/*
 * Returns identifier strings built from the text form of a single static RandomGUID instance
 * created when the class loads.
 */
package de.dorrora.common.util.idgen;

import de.dorrora.common.util.idextern.RandomGUID;

/**
 * Generiert Id's für die Applikation.
 */
public class IdGeneratorManager {
	private static RandomGUID randomGUID = new RandomGUID();
	
	public static String createIdString() {
		return randomGUID.toString();
	}
}
