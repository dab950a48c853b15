/*
 * Turns exiftool's XML (RDF) output, already parsed into a JDOM document, into Tag objects added
 * to the caller's TagContainer. parse checks that the root is named RDF, takes the root's first
 * Description child and walks that element's subtree with parseChildren. An element whose name and
 * namespace prefix map to a known TagID becomes one Tag. Keyword and subject elements that have
 * children are walked by parseList instead, which makes one Tag per li entry. Unknown elements
 * produce no tag, but their children are still searched.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.nio.ByteOrder;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions.InvalidDocumentStructureException;

public class ExifToolXMLOutputParser
{
	private static final CommonLogger logger = CommonLogger.getLogger("ExifToolXMLOutputParser");
	
	/**
	 * Parses a JDOM document and adds the found entries to the container as Tag objects.
	 * 
	 * @param document a JDOM document object with the xmlprinted output of exiftool
	 * @param tagContainer the container the found Tag entries are added to
	 * @return the given container
	 * @throws InvalidDocumentStructureException if the root element is not named RDF
	 */
	public static TagContainer parse(Document document, TagContainer tagContainer) throws InvalidDocumentStructureException
	{
		// A null document or container skips all parsing, and the container is returned unchanged,
		// null included.
		if ((null != document) && (null != tagContainer))
		{
			// SEARCH RDF ROOT
			Element rootElement = getRootElement(document);
			if (null != rootElement)
			{
				// Only the first Description child is parsed. If there is none, the container
				// comes back untouched.
				Element descriptionElement = getChildElement(rootElement, ELEMENTS.DESCRIPTION_TAG);
				if (null != descriptionElement)
				{
					parseChildren(descriptionElement.getChildren(), tagContainer);
				}
			}
		}
		return tagContainer;
	}
	
	private static void parseChildren(List<Element> children, TagContainer tagContainer)
	{
		boolean parseSubChildren = true;
		for(Element elem : children)
		{
			parseSubChildren = true;
			// JDOM's getName is the local name without the prefix, so the prefix is passed
			// separately to tell groups apart.
			Tag.TagID id = Tag.TagID.byNameAndGroup(elem.getName(), elem.getNamespacePrefix());
			if (false == id.equals(Tag.TagID.UNKNOWN))
			{
				// LIST
				if ((true == id.equals(Tag.TagID.IPTC_KEYWORDS)) && (true == isList(elem)))
				{
					// LIST
					parseList(elem.getChildren(), tagContainer, Tag.TagID.IPTC_KEYWORDS);
					// The list's entries have already been turned into tags by parseList, so
					// recursing here would visit them a second time.
					parseSubChildren = false;
				}
				else if ((true == id.equals(Tag.TagID.XMP_DC_SUBJECT)) && (true == isList(elem)))
				{
					// LIST
					parseList(elem.getChildren(), tagContainer, Tag.TagID.XMP_DC_SUBJECT);
					parseSubChildren = false;
				}
				else
				{
					// getValue joins the text of all descendants, while getText takes only this
					// element's own text. getBytes uses the platform default charset.
					Tag tag = new Tag(
							id, 
							Tag.IfdType.getType(elem.getNamespacePrefix()), 
							elem.getValue().getBytes(), 
							elem.getText(), 
							ByteOrder.LITTLE_ENDIAN);
					tagContainer.addTag(tag);
				}
			}
			
			// This also runs for known leaf elements and for unknown elements. It lets known tags
			// nested inside unrecognised wrappers still be found.
			if ((true == parseSubChildren) && (null != elem.getChildren()))
			{
				parseChildren(elem.getChildren(), tagContainer);
			}
		}
		
	}
	
	private static void parseList(List<Element> children, TagContainer tagContainer, Tag.TagID id)
	{
		for(Element elem : children)
		{
			// BAG
			if (elem.getName().equals("Bag"))
			{
				// Bag wrappers are unwrapped recursively. For example, Subject > Bag > li "a", li
				// "b" yields two Tags. Element names other than Bag and li are ignored.
				parseList(elem.getChildren(), tagContainer, id);
			}
			else
			{
				if (elem.getName().equals("li"))
				{
					// The entry's TagID is found by the list tag's field name alone, without a
					// group.
					Tag.TagID tagId = Tag.TagID.byName(id.fieldName());
					Tag tag = new Tag(
							tagId,
							Tag.IfdType.getType(elem.getNamespacePrefix()),
							elem.getValue().getBytes(),
							elem.getText(),
							ByteOrder.LITTLE_ENDIAN);
					tagContainer.addTag(tag);
				}
			}
		}
	}
	
	private static boolean isList(Element elem)
	{
		// Any child element counts, so a keyword or subject element with one child is treated as a
		// list.
		return (elem.getChildren().size() > 0);
	}
	
	public static enum ELEMENTS
	{
		RDF_TAG("RDF"),
		DESCRIPTION_TAG("Description");
		
		private final String tagName;
		
		private ELEMENTS(String tagName)
		{
			this.tagName = tagName;
		}
		
		public String getTagName()
		{
			return this.tagName;
		}
	}
	
	private static Element getRootElement(Document doc) throws InvalidDocumentStructureException
	{
		// Name checks compare local names, so the root matches whether it is written "rdf:RDF" or
		// "RDF".
		if (doc.getRootElement().getName().equals(ELEMENTS.RDF_TAG.getTagName()))
		{
			return doc.getRootElement();
		}
		else
		{
			throw new InvalidDocumentStructureException("Missnamed root element (name: " + doc.getRootElement().getName() + ")");
		}
	}
	
	@SuppressWarnings("unchecked")
	private static Element getChildElement(Element root, ELEMENTS tag) 
	{
		Element result = null;
		List<Element> elements = root.getChildren();
		if (null != elements)
		{
			for(Element elem : elements)
			{
				if (elem.getName().equals(tag.getTagName()))
				{
					result = elem;
					break;
				}
			}
		}
		return result;
	}
	
	@SuppressWarnings({"unused", "unchecked"})
	private static void dumpChildren(Element elem)
	{
		List<Element> chnodes = elem.getChildren();
		if (null != chnodes)
		{
			for(Element child : chnodes)
			{
				// Prints the name, namespace prefix and own text of each direct child to standard
				// output.
				System.out.println("getName \"" + child.getName() + "\"");
				System.out.println("getNamespacePrefix \"" + child.getNamespacePrefix() + "\"");
				System.out.println("getText \"" + child.getText() + "\"");
			}
		}
	}

}
