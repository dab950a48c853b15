/*
 * Generates one metadata class per IFD type, each extending ImageMetaDataProvider and implementing
 * Cloneable. main walks the IfdType constants, skips UNDEFINED, and runs a generator whose target
 * is that type's name. The target name sets the class name, the file path and which TagIDs are
 * included. Through the ClassFileGenerator hooks it supplies imports chosen from the tags present.
 * It then supplies a body with getters for every matching tag, setters for the writable ones, and
 * a clone override. Each generated getter and setter takes as a parameter the TagContainer it
 * reads or writes.
 */
package generators;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageMetaDataTagClassFileGenerator extends ClassFileGenerator {

	/**
	 * IFD type name that this instance generates for; set once by the constructor and matched
	 * against each TagID's IFD type.
	 */
	private String target;
	
	private String getTarget() { return target;	}

	// -------------------------------------------- MAIN METHOD --------------------------------------------
	public static void main(String[] args) throws Exception {
		
		// getDeclaringClass().getEnumConstants() yields the same constants as IfdType.values(), in
		// declaration order.
		Tag.IfdType[] targets = Tag.IfdType.EXIF.getDeclaringClass().getEnumConstants();
		for(Tag.IfdType target : targets) {
			// UNDEFINED gets no class; every other type yields its own Image<name>MetaData file.
			if(target.equals(Tag.IfdType.UNDEFINED)) continue;
			new ImageMetaDataTagClassFileGenerator(target.getTypeName()).generate();
		}
	}

	public ImageMetaDataTagClassFileGenerator(String target) {
		this.target = target;
	}

	@Override protected File   getTargetFile()  { return new File("/Users/developer/Documents/work/development/Java/Mac/ExifToolWrapper/src/space/universe/galaxy/solarsystem/earth/image/metadata/exiftoolwrapper/data/" + getClassName() + ".java"); }
	@Override protected String getPackageName() { return "space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data"; }

	/**
	 * Imports follow what getClassBodyLines emits: List and ArrayList for the list getters, the
	 * behaviour types for the setters that take them, and the tag classes whenever any tag
	 * matches. The set collapses duplicate return types into one import.
	 */
	@Override protected Set<Class> getIncludes() { 
		Set<Class> set = new HashSet<Class>(); 
		
		if(hasListTags(this.target)) {
			set.add(ArrayList.class);
			set.add(List.class);
		}
		
		if(hasWritableListTags(this.getTarget())) {
			set.add(KeywordTagWriteBehaviour.class);
		}
		
		if(hasWritableLocationTags(this.getTarget())) {
			set.add(LocationTagWriteBehaviour.class);
		}
		
		if(hasTags(this.getTarget())) {
			set.add(Tag.class);
			set.add(TagContainer.class);
			set.add(ExifFormatterFactory.class);
		}
		
		for(Tag.TagID tagId : Tag.TagID.values()) { 
			// This is a substring test, not equality: a tag is kept when its IFD type's
			// upper-cased text contains the target name. It must stay identical to the filter in
			// getClassBodyLines, or imports and methods drift apart.
			if(false == tagId.ifdType().toString().toUpperCase().contains(this.getTarget())) continue;
			set.add(tagId.getRetType()); 
		}
		
		return set;
	
	}
	@Override protected Set<String> getStaticIncludes() {  return null; }

	@Override protected String getClassName() {
		return "Image" + this.getTarget() + "MetaData";
	}

	@Override protected boolean isAbstract() { return false; }
	@Override protected boolean isFinal() { return false; }
	@Override protected boolean isInterface() { return false; }
	@Override protected String getParentClassName() { return "ImageMetaDataProvider"; }
	@Override protected Set<String> getImplementedInterfaceNames() { Set<String> set = new HashSet<String>(); set.add("Cloneable"); return set; }

	
	/**
	 * Tags are visited in TagID declaration order, and each getter is followed by its setter when
	 * the tag is writable. The clone override is added last to pair with the Cloneable interface
	 * declared above.
	 */
	@Override protected List<String> getClassBodyLines() {
		int indentationLevel = 0;
		
		List<String> classBody = new ArrayList<String>();

		for(Tag.TagID tagId : Tag.TagID.values()) {
			if(false == tagId.ifdType().toString().toUpperCase().contains(this.getTarget())) continue;
			getGetterMethodString(classBody, indentationLevel, tagId);
			if(tagId.isWritable()) {
				getSetterMethodString(classBody, indentationLevel, tagId);
			}
		}

		
		// This indentation-only line serves as a blank separator before the override.
		classBody.add(indent(indentationLevel));
		classBody.add(indent(indentationLevel) + "@Override");
		classBody.add(indent(indentationLevel) + "protected Object clone() throws CloneNotSupportedException {");
		classBody.add(indent(indentationLevel+1) + "return super.clone();");
		classBody.add(indent(indentationLevel) + "}");

		return classBody; 
	}

	/**
	 * Emits one of two getter shapes. List units are copied into a typed list. Everything else is
	 * a cast, or a wrapped single value (linked tags too: their datatypes hold one value each).
	 */
	private void getGetterMethodString(List<String> classBody, int ilevel, Tag.TagID tagID) {
		// Only the two LIST_OF units get the list shape; every other unit falls to the
		// single-value branch.
		if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
			classBody.add(indent(ilevel) +	"public " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(TagContainer exifTags) {");
			// The generated code reads all tags with this ID through readMultiple, not just the
			// first one.
			classBody.add(indent(ilevel+1) + "List<Object> objList = ExifFormatterFactory.readMultiple(exifTags.tagsById(Tag.TagID." + tagID.getTagName() + "));");
			classBody.add(indent(ilevel+1) + "List<" + getClassName(tagID.getRetType()) + "> strList = new ArrayList<" + getClassName(tagID.getRetType()) + ">();");
			classBody.add(indent(ilevel+1) + "");
			// Guarding null makes the generated getter return an empty list when nothing was read,
			// never null.
			classBody.add(indent(ilevel+1) + "if(null != objList) {");
			classBody.add(indent(ilevel+2) + "for(Object obj : objList) {");
			// Each element is cast to the tag's return type; an element of another type would
			// throw ClassCastException when the generated getter runs.
			classBody.add(indent(ilevel+3) + "strList.add((" + getClassName(tagID.getRetType()) + ")obj);");
			classBody.add(indent(ilevel+2) + "}");
			classBody.add(indent(ilevel+1) + "}");
			classBody.add(indent(ilevel+1) + "return strList;");
			classBody.add(indent(ilevel+1) + "");
			classBody.add(indent(ilevel) + "}");
			classBody.add(indent(ilevel));
		} else { 
			classBody.add(indent(ilevel) +	"public " + getClassName(tagID.getRetType()) + " " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(TagContainer exifTags) {");
			// Base classes come back from read by a plain cast. Other return types are built by
			// passing the cast value to their constructor. In that case read is called once to
			// test for null and again for the value, and null is returned when the tag is absent.
			if(ExifToolWrapperMethodProvider.isBaseClass(tagID.getRetType())) {
				classBody.add(indent(ilevel+1) + "return (" + getClassName(tagID.getRetType()) + ")ExifFormatterFactory.read(exifTags.tagByID(Tag.TagID." + tagID.getTagName() + "));");
			} else {
				classBody.add(indent(ilevel+1) + "if(null != ExifFormatterFactory.read(exifTags.tagByID(Tag.TagID." + tagID.getTagName() + "))) {");
				classBody.add(indent(ilevel+2) + "return new " + getClassName(tagID.getRetType()) + "((" + getClassName(tagID.getRetType()) + ")ExifFormatterFactory.read(exifTags.tagByID(Tag.TagID." + tagID.getTagName() + ")));");
				classBody.add(indent(ilevel+1) + "} else { return null; }");
			}
			classBody.add(indent(ilevel) + "}");
			classBody.add(indent(ilevel));
		}
	}
	
	private Set<Tag> addLinkedTags(ImageMetaData data, Tag.TagID tagID) {
		Set<Tag.TagID> set = new HashSet<Tag.TagID>(); 
		
		set.add(tagID);
		
		return addLinkedTags(data, set);
	}
	
	private Set<Tag> addLinkedTags(ImageMetaData data, Set<Tag.TagID> tagIDs) {
		Set<Tag> newSet = new HashSet<Tag>(); 
		for(Tag tag : data.getTags(tagIDs)) {
			if(false == tag.isWritable()) continue;
			if(false == tag.hasLinkedTagIDs()) continue;
			for(Tag.TagID linkedID : tag.getLinkedTagIDs()) {
				Set<Tag> linkedTags = data.getTags(linkedID); 
				if(0 == linkedTags.size()) {
					throw new IllegalArgumentException("One or more linked Tags are missing to be able to write requested Tag \"" + tag + "\"");
				}
				newSet.addAll(linkedTags);
			}
		}
		return newSet;
	}
	
	/**
	 * There are three setter shapes. List units take a KeywordTagWriteBehaviour, location tags
	 * take a LocationTagWriteBehaviour, and all other single values take only the value.
	 */
	private void getSetterMethodString(List<String> classBody, int ilevel, Tag.TagID tagID) {
		if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
			classBody.add(indent(ilevel) +
					"public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> value, KeywordTagWriteBehaviour behaviour) {");
			// Keyword list tags delegate to setKeywords along with the behaviour. Other list tags
			// are encoded by ExifFormatterFactory.write and stored through setTag.
			if(ExifToolWrapperMethodProvider.isKeywordTag(tagID)) {
				classBody.add(indent(ilevel+1) + "setKeywords(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", value, behaviour);");	
			} else {
				classBody.add(indent(ilevel+1) + "Tag newTag = ExifFormatterFactory.write(value, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ".tagID());");
				classBody.add(indent(ilevel+1) + "setTag(exifTags, newTag);");
			}
			classBody.add(indent(ilevel) + "}");
			classBody.add(indent(ilevel));
		} else if(false == ExifToolWrapperMethodProvider.isLocationTag(tagID)) {
			classBody.add(indent(ilevel) +
					"public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(tagID.getRetType()) + " value) {");
			classBody.add(indent(ilevel+1) + "Tag newTag = ExifFormatterFactory.write(value, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ".tagID());");
			classBody.add(indent(ilevel+1) + "setTag(exifTags, newTag);");
			classBody.add(indent(ilevel) + "}");
			classBody.add(indent(ilevel));
		} else {
			classBody.add(indent(ilevel) +
					"public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(tagID.getRetType()) + " value, LocationTagWriteBehaviour behaviour) {");
			// A location value is written twice, once linked to XMP_DC_SUBJECT and once to
			// XMP_LR_SUBJECT. Each call also passes the tag's current value, fetched by the
			// generated getter at that moment.
			classBody.add(indent(ilevel+1) + "setLocationTag(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", Tag.TagID.XMP_DC_SUBJECT, value, " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(exifTags), behaviour);");
			classBody.add(indent(ilevel+1) + "setLocationTag(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", Tag.TagID.XMP_LR_SUBJECT, value, " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(exifTags), behaviour);");
			classBody.add(indent(ilevel) + "}");
			classBody.add(indent(ilevel));
		}
	}
}
