package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions.InvalidDocumentStructureException;

/**
 * Parse the xml output of exiftool and put the data into a tag container.
 * To extract the nested tag lists Bag and li must be searched for.
 *
 */
public class ExifToolXMLOutputParser {

    /* ================================================================================================ */
    /* Constants
    /* ================================================================================================ */
    /** The logger.  */
    private static final CommonLogger logger = CommonLogger.getLogger(ExifToolXMLOutputParser.class.getName());
    
    /**
     * Parse data of document and add the tags/fields to the given tag container.
     * 
     * @param doc the xml document
     * @param tc the tag container
     * @return the tag container
     * @throws InvalidDocumentStructureException
     */
    public static TagContainer parse(final Document doc, TagContainer tc) throws InvalidDocumentStructureException {
    	
    	// With a null document or container nothing is parsed, and tc is returned as given,
    	// possibly null.
    	if(null != doc && null != tc) {
    		
    		// Throws when the root element is not named RDF.
    		Element rdf = getRootElement(doc);  		
    		
    		if(null != rdf) {
    			// Only the first Description child is parsed; any further Description elements are
    			// ignored.
    			Element desc = getChildElement(rdf, ELEMENTS.DESCRIPTION_TAG);
    			
    			if(null != desc) {
    				parseChildren(desc.getChildren(),tc);
    			}
    		}    		
    	}
    	
    	return tc;
    }

    /**
     * Parse list of elements and its children and adds all tags to the tag container.
     * 
     * @param listElems list of elements
     * @param tc the container
     */
    @SuppressWarnings("unchecked")
	private static void parseChildren(List<Element> listElems, TagContainer tc) {

    	boolean parseListElems = true;
    	
    	for (Element item : listElems) {
    		parseListElems = true;
    		
    		// Tags are looked up by local element name plus namespace prefix, which serves as the
    		// group.
    		Tag.TagID tagId = Tag.TagID.byNameAndGroup(item.getName(), item.getNamespacePrefix());

    		// Unknown elements add no tag, but their children are still searched below.
    		if(false == tagId.equals(Tag.TagID.UNKNOWN)) {
    			
    			// Keyword and subject elements with children are lists. Each li becomes its own
    			// tag instead of one tag for the whole element.
    			if(true == tagId.equals(Tag.TagID.IPTC_KEYWORDS) && true == isList(item)) {
    				parseList(item.getChildren(),tc,Tag.TagID.IPTC_KEYWORDS);
    				// no need to parse any elements
    				parseListElems = false;
    			}
    			else if(true == tagId.equals(Tag.TagID.XMP_DC_SUBJECT) && true == isList(item)) {
    				parseList(item.getChildren(),tc,Tag.TagID.XMP_DC_SUBJECT);
    				// no need to parse any elements
    				parseListElems = false;
    			}
    			else if(true == tagId.equals(Tag.TagID.XMP_LR_SUBJECT) && true == isList(item)) {
    				parseList(item.getChildren(),tc,Tag.TagID.XMP_LR_SUBJECT);
    				// no need to parse any elements
    				parseListElems = false;
    			}
    			else {
    				// getValue holds the text of all descendants, while getText holds only the
    				// element's own text. The bytes use the platform default charset, and the byte
    				// order is always little-endian.
    				tc.addTag(new Tag(tagId, Tag.IfdType.getType(item.getNamespacePrefix()), item.getValue().getBytes(), item.getText(), ByteOrder.LITTLE_ENDIAN));			
    			}
    			
    			if(true == isList(item)) {
    				// List values are logged joined; for example, items "a" and "b" give "a / b /
    				// ".
    				logger.fine("Successfully parsed tag: " + item.getNamespacePrefix() + ":" + item.getName() + " with value: " + getListAsSting(item.getChildren(),""));
    			}
    			else {
    				logger.fine("Successfully parsed tag: " + item.getNamespacePrefix() + ":" + item.getName() + " with value: " + item.getText());
    			}
    		}
    		
    		// Descends into nested elements so that tags inside containers are found too.
    		if(true == parseListElems && null != item.getChildren()) {
    			parseChildren(item.getChildren(),tc);
    		}
    	}
    }

    /**
     * Parse list of li elements and add the tags to the container.
     * 
     * @param listElems the list elements
     * @param tc the container
     */
    @SuppressWarnings("unchecked")
	private static void parseList(List<Element> listElems, TagContainer tc, Tag.TagID parent) {
    	
    	for (Element item : listElems) {
    		
    		// Bag elements are unwrapped recursively. Children with any name other than Bag or li
    		// are skipped.
    		if(true == item.getName().equals("Bag")) {
    			
    			parseList(item.getChildren(),tc, parent);
    		}
    			
    		else if(true == item.getName().equals("li")) {
    			
    			// Every li gets the parent list's tag id, looked up again by its field name.
    			Tag.TagID tagId = Tag.TagID.byName(parent.fieldName());

    			tc.addTag(new Tag(tagId, Tag.IfdType.getType(item.getNamespacePrefix()), item.getValue().getBytes(), item.getText(), ByteOrder.LITTLE_ENDIAN));
    		}
    	}
    }

    @SuppressWarnings("unchecked")
	private static String getListAsSting(List<Element> listElems, String listText) {
    	
    	for (Element item : listElems) {
    		
    		if(true == item.getName().equals("Bag")) {
    			
    			listText = getListAsSting(item.getChildren(), listText);
    		}
    			
    		else if(true == item.getName().equals("li")) {
    			// Each item is followed by " / ", so a non-empty list always ends with the
    			// separator.
    			listText += item.getText() + " / ";
    		}
    	}
    	
    	return listText;
    }
    
    private static boolean isList(Element listNode) {
    	
    	// Any element with at least one child element counts as a list.
    	return listNode.getChildren().size() > 0;
	}
    
    /**
     * Get the root element of the document.
     * 
     * @param doc the document
     * @return the root element
     * @throws InvalidDocumentStructureException
     */
    private static Element getRootElement(Document doc) throws InvalidDocumentStructureException {
    	
    	// getName gives the local name, so rdf:RDF matches "RDF" regardless of prefix.
    	if(true == doc.getRootElement().getName().equals(ELEMENTS.RDF_TAG.getTagName())) {
    		return doc.getRootElement();
    	}
    	else {
    		throw new InvalidDocumentStructureException("Missnamed root element (name: " + doc.getRootElement().getName() + ")");
    	}
    }

    /**
     * Find child element by name.
     * 
     * @param parent the parent element
     * @param eId element identifier witch defines the name
     * @return the child element, if found otherwise null
     */
    @SuppressWarnings("unchecked")
	private static Element getChildElement(Element parent, ELEMENTS eId) {
    	
    	Element elem = null;
    	
    	List<Element> childern = parent.getChildren();
    	if(null != childern) {
			for (Element element : childern) {
				if(true == element.getName().equals(eId.getTagName())) {
					elem = element;
					break;
				}
			}
    	}
    	
    	return elem;
    }
  
    /**
     * Dump all children of the element.
     * 
     * @param elem the element
     */
    @SuppressWarnings("unchecked")
	private static void dumpChildren(Element elem) {
    	
    	List<Element> childern = elem.getChildren();
    	if(null != childern) {
			for (Element element : childern) {
				System.out.println("getName \"" + element.getName() + "\"");
				System.out.println("getNamespacePrefix \"" + element.getNamespacePrefix() + "\"");
				System.out.println("getText \"" + element.getText() + "\"");
			}
    	}
    }

    /* ================================================================================================ */
    /* Enums
    /* ================================================================================================ */

	/**
	 * Defined names of xml-tags 
	 */
	public static enum ELEMENTS {
		/**
		 * These are local names without namespace prefix, as returned by Element.getName.
		 */
		RDF_TAG("RDF"),DESCRIPTION_TAG("Description");
		
		private final String tagName;
		
		private ELEMENTS(final String tagName) {
			this.tagName = tagName;
		}
		
		/**
		 * @return the tag name
		 */
		public String getTagName() {
			return this.tagName;
		}
	}
}
