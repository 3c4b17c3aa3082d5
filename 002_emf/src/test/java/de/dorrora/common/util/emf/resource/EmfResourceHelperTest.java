/*
 * Builds a tiny Ecore model once: a Road class holding any number of Lane objects, each with a
 * name. The tests check that EmfResourceHelper saves a road as XMI and loads it back through each
 * load path, and that an XMLMap changes how an attribute is written. All tests share the static
 * model, and each gets a fresh helper from helper().
 */
package de.dorrora.common.util.emf.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLInfoImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EmfResourceHelperTest {

	static EPackage pkg;
	static EClass   roadClass;
	static EClass   laneClass;
	static EReference lanesRef;
	static EAttribute nameAttr;

	@TempDir
	File dir;

	/**
	 * Runs once before all tests because the model fields are static; the namespace URI set here
	 * is the one helper() passes on.
	 */
	@BeforeAll
	public static void buildModel() {
		EcoreFactory theF = EcoreFactory.eINSTANCE;
		pkg = theF.createEPackage();
		pkg.setName("roads");
		pkg.setNsPrefix("roads");
		pkg.setNsURI("http://dorrora.de/test/roads");

		laneClass = theF.createEClass();
		laneClass.setName("Lane");
		nameAttr = theF.createEAttribute();
		nameAttr.setName("name");
		nameAttr.setEType(EcorePackage.Literals.ESTRING);
		laneClass.getEStructuralFeatures().add(nameAttr);

		roadClass = theF.createEClass();
		roadClass.setName("Road");
		lanesRef = theF.createEReference();
		lanesRef.setName("lanes");
		lanesRef.setEType(laneClass);
		// Containment makes the lanes part of the road, so they are stored inside it. Upper bound
		// -1 makes the reference an unbounded list.
		lanesRef.setContainment(true);
		lanesRef.setUpperBound(-1);
		roadClass.getEStructuralFeatures().add(lanesRef);

		pkg.getEClassifiers().add(laneClass);
		pkg.getEClassifiers().add(roadClass);
	}

	/**
	 * Sets the package and its namespace URI on a new helper; every test obtains helpers this way
	 * before saving or loading.
	 */
	static EmfResourceHelper helper() {
		EmfResourceHelper theH = new EmfResourceHelper();
		theH.setEPackage(pkg);
		theH.setNsUri(pkg.getNsURI());
		return theH;
	}

	/**
	 * eGet on the many-valued lanes reference returns a list, hence the unchecked cast used to add
	 * lanes to it.
	 */
	@SuppressWarnings("unchecked")
	static EObject road(String... aLaneNames) {
		EObject theRoad = pkg.getEFactoryInstance().create(roadClass);
		for (String theName : aLaneNames) {
			EObject theLane = pkg.getEFactoryInstance().create(laneClass);
			theLane.eSet(nameAttr, theName);
			((List<EObject>) theRoad.eGet(lanesRef)).add(theLane);
		}
		return theRoad;
	}

	/**
	 * Maps each lane to its name, keeping the order in which the road holds its lanes.
	 */
	static List<?> laneNames(EObject aRoad) {
		return ((List<?>) aRoad.eGet(lanesRef)).stream().map(e -> ((EObject) e).eGet(nameAttr)).toList();
	}

	@Test
	public void savesAndLoadsBack() throws IOException {
		String theFile = new File(dir, "road.xmi").getPath();
		// Saving and loading use separate helpers, so the loaded road comes from the file.
		helper().doSave(theFile, road("left", "right"));

		EObject theLoaded = helper().doLoad(theFile);
		assertEquals(roadClass, theLoaded.eClass());
		assertEquals(List.of("left", "right"), laneNames(theLoaded));

		// getResource gives the resource whose first content is the road. The last line loads into
		// a ResourceSetImpl supplied by the caller.
		EObject theInRes = helper().getResource(theFile).getContents().get(0);
		assertEquals(List.of("left", "right"), laneNames(theInRes));

		assertEquals(List.of("left", "right"), laneNames(helper().doLoad(new ResourceSetImpl(), theFile)));
	}

	@Test
	public void saveWithXmlMapWritesAttributeAsElement() throws IOException {
		// An XMLInfo set to ELEMENT makes nameAttr be written as the child element
		// <name>left</name> rather than as an XML attribute.
		XMLResource.XMLMap theMap = new XMLMapImpl();
		XMLResource.XMLInfo theInfo = new XMLInfoImpl();
		theInfo.setXMLRepresentation(XMLResource.XMLInfo.ELEMENT);
		theMap.add(nameAttr, theInfo);

		File theFile = new File(dir, "mapped.xmi");
		helper().doSave(theFile.getPath(), road("left"), theMap);

		String theXml = Files.readString(theFile.toPath());
		assertTrue(theXml.contains("<name>left</name>"), theXml);
	}
}
