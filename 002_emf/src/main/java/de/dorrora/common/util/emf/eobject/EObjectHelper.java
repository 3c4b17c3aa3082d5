package de.dorrora.common.util.emf.eobject;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Hilfsmethoden für EObject und Subklassen
 */
public class EObjectHelper {

	/**
	 * Ermittelt den Pfad des übergebenen Objekts im Baum seiner übergeordneten Elemente
	 * (also zum Rootnode des Objektbaums)
	 */
	public static List<?> getTreePath( EObject eObject ) {
		// The path runs from the root down to the given object. For example, root R containing A
		// containing x gives [R, A, x].
		LinkedList<EObject> theRet = new LinkedList<EObject>();
		theRet.addFirst( eObject );
		while( (eObject = eObject.eContainer()) != null ) {
			theRet.addFirst( eObject );
		}
		return theRet;
	}
}
