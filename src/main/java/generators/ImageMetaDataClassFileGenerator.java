/*
 * Generates the source of a class named ImageMetaData by answering ClassFileGenerator's hook
 * methods (target file, package, imports, name, modifiers, parent, interfaces, body lines); main
 * calls generate(). The body is driven by the Tag.IfdType and Tag.TagID enums. It declares one
 * provider field per IFD type except UNDEFINED and a constructor storing the file and tag
 * container. Each tag except UNKNOWN gets a getter, and a setter when writable, both forwarding to
 * its type's provider field. It closes with hasMetaData() and per-type checks. The private helpers
 * append to one shared list, so call order fixes member order.
 */
package generators;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageMetaDataClassFileGenerator extends ClassFileGenerator {

    /**
     * Any exception thrown while generating propagates out of main and ends the run.
     */
    public static void main(String[] args) throws Exception {
        new ImageMetaDataClassFileGenerator().generate();
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getTargetFile()
     */
    @Override
    protected File getTargetFile() {
        // The directory segments must stay in step with getPackageName(), and the file name with
        // getClassName(), or the generated class lands where its package and name do not match.
        return new File("/Users/user/Documents/work/development/Java/Mac/" +
                        "ExifToolWrapper/src/" +
                        "space/universe/galaxy/solarsystem/earth/" +
                        "image/metadata/exiftoolwrapper/" +
                        "data/" +
                        "ImageMetaData.java");
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getPackageName()
     */
    @Override
    protected String getPackageName() {
        // Must agree with the directory part of getTargetFile().
        return "space.universe.galaxy.solarsystem.earth." +
               "image.metadata.exiftoolwrapper." +
               "data";
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getStaticIncludes()
     */
    @Override
    protected Set<String> getStaticIncludes() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getIncludes()
     */
    @Override
    protected Set<Class> getIncludes() {

        // A HashSet drops duplicates, so a return type shared by many tags, or one already added
        // below, is imported once.
        Set<Class> classes = new HashSet<Class>();

        classes.add(KeywordTagWriteBehaviour.class);
        classes.add(LocationTagWriteBehaviour.class);
        classes.add(File.class);
        classes.add(List.class);
        classes.add(TagContainer.class);

        // Every tag's return type is added because the emitted getter and setter signatures name
        // it, including those of list-unit tags whose element type goes inside List<...>.
        Tag.TagID[] tagIDs = Tag.TagID.values();
        for(Tag.TagID tagID : tagIDs) {
            classes.add(tagID.getRetType());
        }

        return classes;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getClassName()
     */
    @Override
    protected String getClassName() {
        return "ImageMetaData";
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#isAbstract()
     */
    @Override
    protected boolean isAbstract() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#isFinal()
     */
    @Override
    protected boolean isFinal() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#isInterface()
     */
    @Override
    protected boolean isInterface() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getParentClassName()
     */
    @Override
    protected String getParentClassName() {
        // The emitted body assigns sourceFile and tagContainer and calls check(...) without
        // declaring any of them, so they have to come from this parent class.
        return "ImageMetaDataHelper";
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getImplementedInterfaceNames()
     */
    @Override
    protected Set<String> getImplementedInterfaceNames() {
        // The emitted getters and setters carry @Override, so they rely on ImageMetaDataInterface
        // or the parent declaring the same signatures.
        Set<String> interfaceNames = new HashSet<String>();

        interfaceNames.add("Cloneable");
        interfaceNames.add("ImageMetaDataInterface");

        return interfaceNames;
    }

    /*
     * (non-Javadoc)
     * @see generators.ClassFileGenerator#getClassBodyLines()
     */
    @Override
    protected List<String> getClassBodyLines() {

        // Level stays 0 for member declarations; statements inside them use level+1 and level+2,
        // so all indentation is relative to this value.
        int level = 0;

        List<String> classBodyLines = new ArrayList<String>();

        classBodyLines.add(indent(level) + "/**********************************************");
        classBodyLines.add(indent(level) + "* The metadata-providers (used to access the data container)" );
        classBodyLines.add(indent(level) + "***********************************************/");

        // getDeclaringClass().getEnumConstants() on one constant returns the whole enum's
        // constants in declaration order, the same array values() would give.
        Tag.IfdType[] types = Tag.IfdType.EXIF.getDeclaringClass().getEnumConstants();
        for(Tag.IfdType type : types) {
            if(false == type.equals(Tag.IfdType.UNDEFINED)) {
                // If getTypeName() returned "Abc", this would emit "private ImageABCMetaData
                // abcData = new ImageABCMetaData();"; the lower-cased field name is the one every
                // forwarding getter and setter below calls through.
                classBodyLines.add(indent(level) +
                                   "private Image" +
                                         type.getTypeName().toUpperCase() + "MetaData" +
                                   " " +
                                   type.getTypeName().toLowerCase() + "Data" +
                                   " = " +
                                   "new Image" +
                                   type.getTypeName().toUpperCase() + "MetaData();");
            }
        }

        classBodyLines.add(indent(level));
        classBodyLines.add(indent(level));
        classBodyLines.add(indent(level) + "/**");
        classBodyLines.add(indent(level) + " * Instantiates a new image meta data.");
        classBodyLines.add(indent(level) + " *");
        classBodyLines.add(indent(level) + " * @param sourceFile the source/target file");
        classBodyLines.add(indent(level) + " * @param tagContainer the exif tag container");
        classBodyLines.add(indent(level) + " */");
        classBodyLines.add(indent(level) + "public ImageMetaData(File sourceFile, TagContainer tagContainer) {");
        classBodyLines.add(indent(level+1) + "this.sourceFile = sourceFile;");
        classBodyLines.add(indent(level+1) + "this.tagContainer = tagContainer;");
        classBodyLines.add(indent(level) + "}");

        // Holds the previous tag's IFD type; starting at null means the first tag gets no group
        // header, and each type gets a single header only if its tags are contiguous in TagID
        // declaration order.
        Tag.IfdType type = null;
        Tag.TagID[] tagIDs = Tag.TagID.values();
        for(Tag.TagID tagID : tagIDs) {

            // Two blank lines are emitted for every tag, UNKNOWN included, even though UNKNOWN
            // produces no members.
            classBodyLines.add(indent(level));
            classBodyLines.add(indent(level));

            // a new group header whenever the IFD type changes
            if((null != type) && (false == type.equals(tagID.ifdType()))) {
                classBodyLines.add(indent(level) + "//===============================================================");
                // The header names the new group, taken from the current tag rather than from the
                // previous type.
                classBodyLines.add(indent(level) + "//            " + tagID.ifdType().getFieldGroupName());
                classBodyLines.add(indent(level) + "//===============================================================");
                classBodyLines.add(indent(level));
            }

            type = tagID.ifdType();

            // UNKNOWN still updates type above, so it can trigger a group header, but it gets no
            // getter or setter.
            if(false == tagID.equals(Tag.TagID.UNKNOWN)) {
                classBodyLines.add(indent(level) + "//--------------------------------------");
                classBodyLines.add(indent(level) + "//    " + tagID.getTagName());
                classBodyLines.add(indent(level) + "//--------------------------------------");

                getGetterMethodString(classBodyLines, level, tagID);

                // Read-only tags get only the getter.
                if(tagID.isWritable()) {
                    getSetterMethodString(classBodyLines, level, tagID);
                }

            }
        }

        // The aggregate hasMetaData() and the per-type checks are appended after all accessors,
        // closing the class body.
        gethasMetadataMethodString(classBodyLines, level);

        return classBodyLines;
    }

    /**
     * Emits a getter returning List<RetType> for list-unit tags and RetType otherwise; its body
     * passes tagContainer to the same-named getter on the provider field of the tag's IFD type,
     * for example "return abcData.getX(tagContainer);".
     */
    private void getGetterMethodString(List<String> classBodyLines, int level, Tag.TagID tagID) {

        classBodyLines.add(indent(level) + "@Override");
        if((tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) ||
            tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER))) {
            classBodyLines.add(indent(level) + "public " +
                               getClassName(List.class) +
                               "<" +
                               getClassName(tagID.getRetType()) +
                               "> " +
                               ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "() {");
        } else {
            classBodyLines.add(indent(level) + "public " +
                               getClassName(tagID.getRetType()) +
                               " " +
                               ExifToolWrapperMethodProvider.getGetterMethodName(tagID) +
                               "() {");
        }

        classBodyLines.add(indent(level+1) + "return " +
                                  tagID.ifdType().getTypeName().toLowerCase() + "Data." +
                                  ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(tagContainer);");
        classBodyLines.add(indent(level) + "}");
        classBodyLines.add(indent(level));
    }

    /**
     * Three signatures are possible. List-unit tags take a List plus a KeywordTagWriteBehaviour;
     * location tags take a value plus a LocationTagWriteBehaviour; all others take the value
     * alone. Each emitted body calls check() on every argument before forwarding to the provider
     * field with tagContainer put first.
     */
    private void getSetterMethodString(List<String> classBodyLines, int level, Tag.TagID tagID) {

        if((tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) ||
            tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER))) {

            classBodyLines.add(indent(level) + "@Override");
            classBodyLines.add(indent(level) + "public void " +
                                      ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                      "(" +
                                      getClassName(List.class) + "<" +
                                      getClassName(tagID.getRetType()) +
                                      "> value, KeywordTagWriteBehaviour behaviour) {");
            classBodyLines.add(indent(level+1) + "check(value);");
            classBodyLines.add(indent(level+1) + "check(behaviour);");
            classBodyLines.add(indent(level+1) +
                                      tagID.ifdType().getTypeName().toLowerCase() + "Data." +
                                      ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                      "(tagContainer, value, behaviour);");
            classBodyLines.add(indent(level) + "}");
            classBodyLines.add(indent(level));

        } else {
            // Location tags need a behaviour argument because the matching provider setter also
            // updates subject tags, as emitted by ImageMetaDataGenerator.
            if(false == ExifToolWrapperMethodProvider.isLocationTag(tagID)) {

                classBodyLines.add(indent(level) + "@Override");
                classBodyLines.add(indent(level) + "public void " +
                                           ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                           "(" +
                                           getClassName(tagID.getRetType()) +
                                           " value) {");
                classBodyLines.add(indent(level+1) + "check(value);");
                classBodyLines.add(indent(level+1) +
                                          tagID.ifdType().getTypeName().toLowerCase() + "Data." +
                                          ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                          "(tagContainer, value);");
                classBodyLines.add(indent(level) + "}");
                classBodyLines.add(indent(level));

            } else {

                classBodyLines.add(indent(level) + "@Override");
                classBodyLines.add(indent(level) + "public void " +
                                           ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                           "(" +
                                           getClassName(tagID.getRetType()) +
                                           " value, LocationTagWriteBehaviour behaviour) {");
                classBodyLines.add(indent(level+1) + "check(value);");
                classBodyLines.add(indent(level+1) + "check(behaviour);");
                classBodyLines.add(indent(level+1) +
                                          tagID.ifdType().getTypeName().toLowerCase() + "Data." +
                                          ExifToolWrapperMethodProvider.getSetterMethodName(tagID) +
                                          "(tagContainer, value, behaviour);");
                classBodyLines.add(indent(level) + "}");
                classBodyLines.add(indent(level));

            }
        }
    }

    /**
     * Emits hasMetaData() as an if over lines of the form "true == hasXMetaData() ||", one per IFD
     * type except UNDEFINED, then emits each per-type method it refers to.
     */
    private void gethasMetadataMethodString(List<String> classBodyLines, int level) {

        classBodyLines.add(indent(level) + "//--------------------------------------");
        classBodyLines.add(indent(level) + "//    hasMetaData()");
        classBodyLines.add(indent(level) + "//--------------------------------------");
        classBodyLines.add(indent(level) + "public boolean hasMetaData() {");
        classBodyLines.add(indent(level+1) + "if(");

        // Hyphens are stripped from getExactIfdTypeName() so the result forms a valid identifier;
        // the per-type method applies the same replace, which keeps the called and declared names
        // identical.
        Tag.IfdType[] types = Tag.IfdType.EXIF.getDeclaringClass().getEnumConstants();
        for(Tag.IfdType type : types) {
            if(false == type.equals(Tag.IfdType.UNDEFINED)) {
                classBodyLines.add(indent(level+1) +
                                          "true == " +
                                          "has" + ExifToolWrapperMethodProvider.getExactIfdTypeName(type).replace("-","") + "MetaData() ||");
            }
        }

        // the trailing "false" closes the chain of "||" conditions
        classBodyLines.add(indent(level+1) +"false) {");
        classBodyLines.add(indent(level+2) +"return true;");
        classBodyLines.add(indent(level+1) +"}");
        classBodyLines.add(indent(level+1) +"return false;");
        classBodyLines.add(indent(level) +"}");
        classBodyLines.add(indent(level));

        for(Tag.IfdType type : types) {
            if(false == type.equals(Tag.IfdType.UNDEFINED)) {
                gethasMetadataMethodString(classBodyLines, level, type);
            }
        }
    }

    /**
     * Emits has<Type>MetaData(), true when any tag of that type other than UNKNOWN yields a
     * non-null getter result, or, for list-unit tags, a non-null and non-empty list.
     */
    private void gethasMetadataMethodString(List<String> classBodyLines, int level, Tag.IfdType type) {

        classBodyLines.add(indent(level) + "//--------------------------------------");
        // The header text uses getFieldGroupName() while the method name uses
        // getExactIfdTypeName(), so the two may read differently.
        classBodyLines.add(indent(level) + "//    has" + type.getFieldGroupName() + "MetaData()");
        classBodyLines.add(indent(level) + "//--------------------------------------");
        classBodyLines.add(indent(level) + "@SuppressWarnings(\"unused\")");
        classBodyLines.add(indent(level) +
                                  "public boolean has" +
                                  ExifToolWrapperMethodProvider.getExactIfdTypeName(type).replace("-","") +
                                  "MetaData() {");

        classBodyLines.add(indent(level+1) + "if(");
        for (Tag.TagID tagID : Tag.TagID.values()) {
            if(tagID.ifdType().equals(type) && false == tagID.equals(Tag.TagID.UNKNOWN)) {

                if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) ||
                        tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {

                    // The emitted condition calls each list getter twice, once for the null test
                    // and once for isEmpty().
                    classBodyLines.add(indent(level+1) + "(null != " +
                                           ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "() && " +
                                           "false == " +
                                           ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "().isEmpty()) ||");
                } else {
                    classBodyLines.add(indent(level+1) + "null != " +
                                           ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "() ||");
                }
            }
        }


        // The closing "false" ends the "||" chain and also keeps the condition valid when no tag
        // matched the type, in which case the method always returns false.
        classBodyLines.add(indent(level+1) + "false) {");
        classBodyLines.add(indent(level+2) +"return true;");
        classBodyLines.add(indent(level+1) +"}");
        classBodyLines.add(indent(level+1) +"return false;");
        classBodyLines.add(indent(level) +"}");
        classBodyLines.add(indent(level));
    }
}
