/*
 * Maps EObjects to files through EMF resources: saving puts a root object into a new resource and
 * writes it, and loading reads a file and returns its first root. Every save and load first passes
 * its ResourceSet to setFactory. That method registers the configured resource factory for any
 * file extension and registers the package under the configured namespace URI. Namespace URI and
 * package should therefore be set before any load or save. The factory falls back lazily to an XMI
 * factory.
 */
package de.dorrora.common.util.emf.resource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Klasse um EObjects auf Loadable EMF-Serialisierungen abzubilden 
 * Beispielaufruf:
 * <br><code>
 * *the arguments have to match the impl. class of the EPackageFactory<br>
 * EcoreFactoryImpl l_f = new EcoreFactoryImpl();<br>
 * 
 * EmfResourceHelper theH = new EmfResourceHelper();<br>
 * theH.setEPackage(l_f.createEPackage())<br>
 * theH.setNsUri(de.dorrora.pkm.shared.model.metamodel.ShGrundModelPackage.eINSTANCE.getNsURI());<br>
 * theH.setResourceFactoryImpl(EcoreResourceFactoryImpl())<br>
 * <br>
 * theH.doSave("XCO.xml", l_f.createXCO());<br>
 * </code>
 * 
 */
public class EmfResourceHelper {
    private ResourceFactoryImpl resourceFactoryImpl;

    private String nsUri;

    private EPackage ePackage;

    /**
     * The "*" key is EMF's wildcard in the extension-to-factory map, so the factory applies to
     * files with any extension.
     */
    private String defaultExtension = "*";

    public void doSave( String aFileName , EObject aObj ) throws IOException {
        ResourceSet theRS = new ResourceSetImpl();
        // Relative file names resolve against the current working directory.
        URI theFileUri = URI.createFileURI( new File( aFileName ).getAbsolutePath() );
        setFactory( theRS );
        // Now persist the runtime instances
        Resource theRes = theRS.createResource( theFileUri );
        // createResource yields null when no factory matches the URI; the object is then not
        // written and no error is raised.
        if ( theRes != null ) {
            theRes.getContents().add( aObj );
            // An empty options map leaves every save setting at the factory's defaults.
            theRes.save( new HashMap<Object, Object>() );
        }
    }

    public void doSave( String aFileName , EObject aObj , Map aMap )
        throws IOException {
        ResourceSet theRS = new ResourceSetImpl();
        URI theFileUri = URI.createFileURI( new File( aFileName ).getAbsolutePath() );
        setFactory( theRS );
        // Now persist the runtime instances
        Resource theRes = theRS.createResource( theFileUri );
        if ( theRes != null ) {
            theRes.getContents().add( aObj );
            theRes.save( aMap );
        }
    }

    public void doSave( String aFileName , EObject aObj , XMLResource.XMLMap aXmlMap )
        throws IOException {
        // Extended metadata plus the XML map let the map control the element and attribute names
        // written.
        Map options = new HashMap();
        options.put( XMLResource.OPTION_EXTENDED_META_DATA , Boolean.TRUE );
        options.put( XMLResource.OPTION_XML_MAP , aXmlMap );
        doSave( aFileName , aObj , options );
    }

    /**
     * Must run before createResource or getResource, since the factory is looked up from the
     * registry when the resource is created.
     */
    private void setFactory( ResourceSet aResourceSet ) {
        aResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
                defaultExtension , getResourceFactoryImpl() );
        aResourceSet.getPackageRegistry().put( nsUri , ePackage );
    }

    public EObject doLoad( String aFileName ) throws IOException {
        ResourceSet theRS = new ResourceSetImpl();
        setFactory( theRS );
        URI theFileUri = URI.createFileURI( new File( aFileName ).getAbsolutePath() );
        // Passing true loads the file on demand; a missing or unreadable file surfaces as a
        // runtime exception from EMF.
        Resource theRes = theRS.getResource( theFileUri , true );
        // Only the first root is returned, and a file with no roots makes get(0) throw
        // IndexOutOfBoundsException.
        EObject theRet = theRes.getContents().get( 0 );
        return theRet;
    }

    /**
     * Returns the whole resource with all its roots, unlike doLoad.
     */
    public Resource getResource( String aFileName ) throws IOException {
        ResourceSet theRS = new ResourceSetImpl();
        setFactory( theRS );
        URI theFileUri = URI.createFileURI( new File( aFileName ).getAbsolutePath() );
        Resource theRes = theRS.getResource( theFileUri , true );
        return theRes;
    }

    public EObject doLoad( ResourceSet aRS , String aFileName ) throws IOException {
        // The caller's set keeps both registrations, and a resource already loaded in it for this
        // URI is reused rather than read again.
        setFactory( aRS );
        URI theFileUri = URI.createFileURI( new File( aFileName ).getAbsolutePath() );
        Resource theRes = aRS.getResource( theFileUri , true );
        EObject theRet = theRes.getContents().get( 0 );
        return theRet;
    }

    public ResourceFactoryImpl getResourceFactoryImpl() {
        if ( resourceFactoryImpl == null ) {
            resourceFactoryImpl = new XMIResourceFactoryImpl();
        }
        return resourceFactoryImpl;
    }

    /**
     * Takes effect on the next save or load, when setFactory registers it.
     */
    public void setResourceFactoryImpl( ResourceFactoryImpl resourceFactoryImpl ) {
        this.resourceFactoryImpl = resourceFactoryImpl;
    }

    public String getNsUri() {
        return nsUri;
    }

    public void setNsUri( String nsUri ) {
        this.nsUri = nsUri;
    }

    public EPackage getEPackage() {
        return ePackage;
    }

    public void setEPackage( EPackage ePackage ) {
        this.ePackage = ePackage;
    }

}
