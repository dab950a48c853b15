/*
 * Shared base for the source generators: generate() is the single entry point, and static helpers
 * turn Tag.TagID metadata into Java text. indent and EOL set the layout, getClassName and
 * getFieldName derive type and member names, and addGetterString and addSetterString append
 * abstract accessor declarations built from those names. The has... methods scan every TagID whose
 * upper-cased IFD type name contains a given string, so subclasses can ask whether a group has any
 * tags, or any list or location tags.
 */
package generators;

import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;

public abstract class Generator {
	
	/**
	 * A single line feed, used on every platform.
	 */
	protected static final String EOL = "\n";
	
	public abstract void generate();
		
	/**
	 * Returns tabs tab characters; zero or a negative count gives an empty string.
	 */
	protected static String indent(int tabs) {
		
		String indent = new String();
		
		for(int i = 0; i < tabs; i++) {
			
	    	indent += "\t";
	    }
		
		return indent;
	}
	
	protected void append(StringBuilder builder, int indentTabs, String string) {
		
		builder.append(indent(indentTabs) + string + EOL);
	}
	
	/**
	 * Reduces a class to its simple name, for example java.util.List gives List and a nested
	 * Tag$TagID gives TagID, dropping the outer class. Pair additionally gets <String,String>
	 * appended.
	 */
	protected static String getClassName(Class clazz) {
		
		String className = getClassName(clazz.getName());
		
		if(className.contains(".")) {
			
			className = className.substring(className.lastIndexOf(".") + 1);
		}
		
		if(clazz.equals(Pair.class)) {
			
			className += "<String,String>";
		}
		
		return className;
	}
	
	protected static String getClassName(String fullClassName) {
		
		// Drops everything up to the first space, so Class.toString text like "class
		// java.lang.String" becomes java.lang.String; without a space indexOf returns -1 and the
		// whole string is kept.
		String className = fullClassName.substring(fullClassName.indexOf(" ") + 1, fullClassName.length());
		
		if(className.contains("$")) {
			
			className = className.replace("$", ".");
		}
		
		return className;
	}
	
	/**
	 * Hyphens are removed first, then a prefix is added by IFD type. IFD0 and IFD1 are tested
	 * before plain IFD, since otherwise they would also match the IFD test and get only the Ifd
	 * prefix; other types get no prefix.
	 */
	protected static String getFieldName(Tag.TagID tagID) {
		
		String fieldName = tagID.fieldName().replaceAll("-", "");
		
		if(tagID.ifdType().toString().toUpperCase().startsWith("XMP")) {
			
			fieldName = "Xmp" + fieldName;
		}
		else if(tagID.ifdType().toString().toUpperCase().startsWith("IPTC")) {
			
			fieldName = "Iptc" + fieldName;
		}
		else if(tagID.ifdType().toString().toUpperCase().startsWith("IFD0")) {
			
			fieldName = "Ifd0" + fieldName;
		}
		else if(tagID.ifdType().toString().toUpperCase().startsWith("IFD1")) {
			
			fieldName = "Ifd1" + fieldName;
		}
		else if(tagID.ifdType().toString().toUpperCase().startsWith("IFD")) {
			
			fieldName = "Ifd" + fieldName;
		}
		
		return fieldName;
	}
	
	/**
	 * List-valued tags get a List<RetType> return type, for example List<String>; all other tags
	 * return their type directly.
	 */
	protected static StringBuilder addGetterString(StringBuilder classFile, int indentTabs, Tag.TagID tagID) {
		
		if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
			
			classFile.append(indent(indentTabs) + "public abstract " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> get" + getFieldName(tagID) + "();" + EOL);
		}
		else {

			classFile.append(indent(indentTabs) + "public abstract " + getClassName(tagID.getRetType()) + " get" + getFieldName(tagID) + "();" + EOL);
		}
		
		return classFile;
	}
	
	/**
	 * Read-only tags get no setter, so their classes only declare the getter.
	 */
	protected static StringBuilder addSetterString(StringBuilder classFile, int indentTabs, Tag.TagID tagID) {
		
		if(tagID.isWritable()) {
			
			if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
				
				classFile.append(indent(indentTabs) + "public abstract " + "void" + " set" + getFieldName(tagID) + "(" + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + ">" + 	" value);" + EOL);
			}
			else {
				
				classFile.append(indent(indentTabs) + "public abstract " + "void" + " set" + getFieldName(tagID) + "(" + getClassName(tagID.getRetType()) + " value);" + EOL);
			}
		}
		
		return classFile;
	}
	
	/**
	 * Matching uses contains on the upper-cased name, so the argument must be upper case, and
	 * "IFD" also matches IFD0 and IFD1 types. The scan stops at the first matching tag.
	 */
	protected boolean hasListTags(String ifdType) {
		
		for(final Tag.TagID tagID: Tag.TagID.values()) {
			
			if(tagID.ifdType().toString().toUpperCase().contains(ifdType)) {
				
				if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {

					return true;
				}
			}		
		}
		
		return false;
	}
	
	protected boolean hasLocationTags(String ifdType) {
		
		for(final Tag.TagID tagID: Tag.TagID.values()) {
			
			if(tagID.ifdType().toString().toUpperCase().contains(ifdType)) {				
				if(ExifToolWrapperMethodProvider.isLocationTag(tagID)) {					
					return true;
				}
			}		
		}
		
		return false;
	}
	
	protected boolean hasTags(String ifdType) {
		
		for(final Tag.TagID tagID: Tag.TagID.values()) {
			
			if(tagID.ifdType().toString().toUpperCase().contains(ifdType)) {				
				return true;				
			}		
		}
		
		return false;
	}
	
	/**
	 * Same scan as hasListTags, but only writable list tags count.
	 */
	protected boolean hasWritableListTags(String ifdType) {
		
		for(final Tag.TagID tagID: Tag.TagID.values()) {
			
			if(tagID.ifdType().toString().toUpperCase().contains(ifdType)) {
				
				if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
					
					if(tagID.isWritable()) {
						return true;
					}
				}
			}		
		}
		
		return false;
	}
	
	/**
	 * Same scan as hasLocationTags, but only writable location tags count.
	 */
	protected boolean hasWritableLocationTags(String ifdType) {
		
		for(final Tag.TagID tagID: Tag.TagID.values()) {
			
			if(tagID.ifdType().toString().toUpperCase().contains(ifdType)) {				
				if(ExifToolWrapperMethodProvider.isLocationTag(tagID)) {
					
					if(tagID.isWritable()) {
						return true;
					}
				}
			}		
		}
		
		return false;
	}
}
