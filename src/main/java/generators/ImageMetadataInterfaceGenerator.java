/*
 * Generates ImageMetaDataInterface, an abstract interface that declares a getter for every TagID
 * except UNKNOWN and a setter for each writable one. Unlike the per-IFD data classes, its methods
 * take no TagContainer. Getters have no parameters, and setters take only the value plus, for some
 * tags, a write behaviour. Method names are built from "get" or "set" plus getFieldName. Imports
 * cover List, both behaviour types and every tag's return type.
 */
package generators;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageMetadataInterfaceGenerator extends ClassFileGenerator {

	public static void main(String[] args) throws Exception {
		new ImageMetadataInterfaceGenerator().generate();
	}

	@Override protected File getTargetFile() { return new File("/Users/developer/Documents/work/development/Java/Mac/ExifToolWrapper/src/space/universe/galaxy/solarsystem/earth/image/metadata/exiftoolwrapper/data/" + getClassName() + ".java"); }
		
	@Override protected String getPackageName() { return "space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data"; }
		
	@Override protected Set<String> getStaticIncludes() { return null; }
		
	/**
	 * Return types of all TagIDs are imported, UNKNOWN included, even though UNKNOWN gets no
	 * methods; the set keeps each type once.
	 */
	@Override protected Set<Class> getIncludes() {
		Set<Class> includes = new HashSet<Class>();
		includes.add(List.class);
		includes.add(LocationTagWriteBehaviour.class);
		includes.add(KeywordTagWriteBehaviour.class);

		Tag.TagID[] ids = Tag.TagID.values();

		for(Tag.TagID id : ids) {
			includes.add(id.getRetType());
		}

		return includes;
	}

	@Override protected String getClassName() { return "ImageMetaDataInterface"; }
		
	@Override protected boolean isAbstract() { return true; }
		
	@Override protected boolean isFinal() { return false; }

	@Override protected boolean isInterface() { return true; }

	/**
	 * There is no parent type to extend; getImplementedInterfaceNames likewise returns null.
	 */
	@Override protected String getParentClassName() { return null; }
		
	@Override protected Set<String> getImplementedInterfaceNames() { return null; }
		
		
	/**
	 * Indentation stays at level 0. Tags are visited in TagID declaration order, and each tag's
	 * getter is emitted before its setter.
	 */
	@Override protected List<String> getClassBodyLines() {
		int indentationLevel = 0;
		List<String> classBody = new ArrayList<String>();
		
		for(Tag.TagID tagId : Tag.TagID.values()) {
			if(false == tagId.equals(Tag.TagID.UNKNOWN)) {
				addGetterString(classBody, indentationLevel, tagId);
				addSetterString(classBody, indentationLevel, tagId);
			}
			
		}


		return classBody;
	}
	
	private void addGetterString(List<String> classBody, int ilevel, Tag.TagID tagID) {
		// List units return a List of the tag's return type; every other unit returns that type
		// directly.
		if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
			classBody.add(indent(ilevel) + "public abstract " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> get" + this.getFieldName(tagID) + "();");
		} else {
			classBody.add(indent(ilevel) + "public abstract " + getClassName(tagID.getRetType()) + " get" + this.getFieldName(tagID) + "();");
		}
	}
	
	private void addSetterString(List<String> classBody, int ilevel, Tag.TagID tagID) {
		// Read-only tags get a getter but no setter.
		if(false == tagID.isWritable()) return;
		// There are six shapes: list or single value, crossed with a LocationTagWriteBehaviour, a
		// KeywordTagWriteBehaviour or no behaviour parameter. Location is tested before keyword,
		// so a tag that is both gets the location form.
		if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
			if(ExifToolWrapperMethodProvider.isLocationTag(tagID)) {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + ">" + " value, LocationTagWriteBehaviour behaviour);");
			} else if(ExifToolWrapperMethodProvider.isKeywordTag(tagID)) {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + ">" + " value, KeywordTagWriteBehaviour behaviour);");
			} else {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + ">" + " value);");
			}
		} else {
			if(ExifToolWrapperMethodProvider.isLocationTag(tagID)) {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(tagID.getRetType()) + " value, LocationTagWriteBehaviour behaviour);");
			} else if(ExifToolWrapperMethodProvider.isKeywordTag(tagID)) {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(tagID.getRetType()) + " value, KeywordTagWriteBehaviour behaviour);");
			} else {
				classBody.add(indent(ilevel) + "public abstract " + "void" + " set" + this.getFieldName(tagID) + "(" + getClassName(tagID.getRetType()) + " value);");
			}
		}
	}
}
