/*
 * Checks that SafeTypeManager's getters turn null into 0, 0.0 or the empty string and hand
 * non-null values back unchanged. getSafeInt also accepts the text "7" and yields the int 7.
 */
package de.dorrora.common.util.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class SafeTypeManagerTest {

	@Test
	public void nullGivesZeroOrEmptyAndValuesPassThrough() {
		assertEquals(0.0, SafeTypeManager.getSafeDouble(null));
		assertEquals("", SafeTypeManager.getSafeString(null));
		assertEquals(0.0f, SafeTypeManager.getSafeFloat(null));
		assertEquals(0, SafeTypeManager.getSafeInt(null));
		assertEquals(0, SafeTypeManager.getSafeInteger(null));

		assertEquals(2.5, SafeTypeManager.getSafeDouble(2.5));
		assertEquals("x", SafeTypeManager.getSafeString("x"));
		assertEquals(1.5f, SafeTypeManager.getSafeFloat(1.5f));
		assertEquals(7, SafeTypeManager.getSafeInt("7"));
		assertEquals(3, SafeTypeManager.getSafeInteger(3));
	}
}
