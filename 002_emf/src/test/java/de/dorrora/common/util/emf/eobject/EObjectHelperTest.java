/*
 * Builds a containment chain of package, subpackage and class. It checks that
 * EObjectHelper.getTreePath lists the objects from the root down to the given one, and only the
 * root when given the root.
 */
package de.dorrora.common.util.emf.eobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.Test;

public class EObjectHelperTest {

	@Test
	public void treePathRunsFromRootToObject() {
		EPackage theRoot = EcoreFactory.eINSTANCE.createEPackage();
		EPackage theSub  = EcoreFactory.eINSTANCE.createEPackage();
		EClass   theLeaf = EcoreFactory.eINSTANCE.createEClass();
		theRoot.getESubpackages().add(theSub);
		theSub.getEClassifiers().add(theLeaf);

		assertEquals(List.of(theRoot, theSub, theLeaf), EObjectHelper.getTreePath(theLeaf));
		assertEquals(List.of(theRoot), EObjectHelper.getTreePath(theRoot));
	}
}
