/*
 * Checks DorroraFileFilter("dat"): road.dat passes and road.DAT fails, so case counts, and a
 * folder named dat does not let road.txt pass.
 */
package de.dorrora.common.util.file;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

public class DorroraFileFilterTest {

	@Test
	public void acceptsByEnding() {
		DorroraFileFilter theF = new DorroraFileFilter("dat");

		assertTrue(theF.accept(new File("x/road.dat")));
		assertFalse(theF.accept(new File("x/road.DAT")));
		assertFalse(theF.accept(new File("x/dat/road.txt")));
	}
}
