/*
 * Prints the source of a toString method for the metadata class to standard output rather than
 * writing a file. The generated method declares one prefix string per IFD group. It then appends a
 * line per TagID except UNKNOWN, showing the prefix, the field name and the result of that tag's
 * getter. A separator line is added whenever the IFD type changes between consecutive tags.
 */
package generators;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;

public class ImageMetadataToStringGenerator extends Generator {

	public static void main(String[] args) throws Exception {
		new ImageMetadataToStringGenerator().generate();
	} 

	@Override
	public void generate() {
		int indentationLevel = 0;
		
		StringBuilder content = new StringBuilder();

		content.append(indent(indentationLevel) + "@Override" + "\n");
		content.append(indent(indentationLevel) + "public String toString() {" + "\n");
		indentationLevel = indentationLevel + 1;
		content.append(indent(indentationLevel) + "String ret = new String();" + "\n");
		content.append(indent(indentationLevel) + "" + "\n");
		// The tag lines below reference these local names by pasting each IFD type's string form
		// as an identifier. A type whose text matches none of these names makes the generated
		// method fail to compile.
		content.append(indent(indentationLevel) + "String EXIF = new String(\"IFD:       \");" + "\n");
		content.append(indent(indentationLevel) + "String IFD0 = new String(\"IFD0:      \");" + "\n");
		content.append(indent(indentationLevel) + "String IFD1 = new String(\"IFD1:      \");" + "\n");
		content.append(indent(indentationLevel) + "String EXIFTOOL = new String(\"EXIFTOOL:  \");" + "\n");
		content.append(indent(indentationLevel) + "String GPS = new String(\"GPS:       \");" + "\n");
		content.append(indent(indentationLevel) + "String IPTC = new String(\"IPTC:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_IPTCCORE = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_DC = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_PHOTOSHOP = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_EXIF = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_TIFF = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_XMP = new String(\"XMP:      \");" + "\n");
		content.append(indent(indentationLevel) + "String XMP_LR = new String(\"XMP:      \");" + "\n");
		
		content.append(indent(indentationLevel) + "ret = ret + \"################# ImageMetadata: ##################\";" + "\n");
		
		// tmp holds the previous tag's IFD type; starting at null means no separator precedes the
		// first group. Only adjacent tags are compared, so groups are cleanly separated only while
		// the TagID constants of one type stay contiguous.
		Tag.IfdType tmp = null; 
		for(Tag.TagID tag : Tag.TagID.values()) {
			if(null != tmp && false == tmp.equals(tag.ifdType())) {
				content.append(indent(indentationLevel) + "ret = ret + \"-------------------- " + tag.ifdType().getFieldGroupName() + " : --------------------\\n\";" + "\n");
			}
			// tmp is updated for UNKNOWN too, so UNKNOWN still counts when detecting a group
			// change.
			tmp = tag.ifdType();
			if(false == tag.equals(Tag.TagID.UNKNOWN)) {
				content.append(indent(indentationLevel) + "ret = ret + " + tag.ifdType() + " + \"" + tag.fieldName() + ": \" + " + ExifToolWrapperMethodProvider.getGetterMethodName(tag) + "() + \"\\n\";" + "\n");
			}
		}
		content.append(indent(indentationLevel) + "ret = ret + \"###################################################\";" + "\n");
		content.append(indent(indentationLevel) + "return ret;" + "\n");
		indentationLevel = indentationLevel - 1;
		content.append(indent(indentationLevel) + "}" + "\n");
		
		System.out.println(content);
	}
}
