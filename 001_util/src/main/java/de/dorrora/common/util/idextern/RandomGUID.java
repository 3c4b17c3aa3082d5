package de.dorrora.common.util.idextern;

import java.util.UUID;

/**
 * Erzeugt zufällige GUIDs, bei jedem Aufruf von toString() eine neue.
 */
public class RandomGUID {

	/**
	 * Gibt eine neue zufällige GUID zurück, z.B. 3f2504e0-4f89-11d3-9a0c-0305e82c3301
	 */
	@Override
	public String toString() {
		// No state is kept, so two calls on the same object give different values.
		return UUID.randomUUID().toString();
	}
}
