/*
 * Checks that two calls to IdGeneratorManager.createIdString give different ids, each in the
 * 8-4-4-4-12 hex form of a GUID.
 */
package de.dorrora.common.util.idgen;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class IdGeneratorManagerTest {

	@Test
	public void eachCallGivesANewGuid() {
		String theA = IdGeneratorManager.createIdString();
		String theB = IdGeneratorManager.createIdString();

		assertNotEquals(theA, theB);
		assertTrue(theA.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"), theA);
	}
}
