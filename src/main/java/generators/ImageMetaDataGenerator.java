/*
 * Prints to standard output the source of a final class Image<target>MetaData, which extends
 * ImageMetaDataProvider and holds accessors for the tags whose IFD type matches getTarget().
 * generate() writes the package and imports, adding each behaviour import only when hasListTags or
 * hasLocationTags reports true for the target. For each matching TagID it appends a getter and a
 * setter that read from or write to a TagContainer argument through ExifFormatterFactory, then
 * closes with clone().
 */
package generators;

import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;

/**
 * Subclasses supply getTarget(), which is matched against upper-cased IFD type names, so it needs
 * to be upper case to match. It is also placed in the class name, lower-cased to pick the
 * TagContainer lookup method, and prefixed to the _DC_SUBJECT and _LR_SUBJECT tag IDs.
 */
public abstract class ImageMetaDataGenerator  extends Generator {

    /**
     * Gets the target.
     *
     * @return the target
     */
    protected abstract String getTarget();

    /* (non-Javadoc)
     * @see generators.Generator#generate()
     */
    @Override
    public void generate() {

        // Level is raised after the class header and lowered before the closing brace, so members
        // sit one step in.
        int level = 0;
        StringBuilder builder = new StringBuilder();

        builder.append(indent(level) + "package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;" + "\n");
        builder.append(indent(level) + "\n");
        builder.append(indent(level) + "import java.util.ArrayList;" + "\n");
        builder.append(indent(level) + "//import java.util.Date;" + "\n");
        builder.append(indent(level) + "import java.util.List;" + "\n");
        builder.append(indent(level) + "\n");
        // Each behaviour type is imported only when some tag of the target needs it in a setter
        // signature.
        if(hasListTags(getTarget())) {
            builder.append(indent(level) + "import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.KeywordTagWriteBehaviour;" + "\n");
        }
        if(hasLocationTags(getTarget())) {
            builder.append(indent(level) + "import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.LocationTagWriteBehaviour;" + "\n");
        }
        builder.append(indent(level) + "import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;" + "\n");
        builder.append(indent(level) + "import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;" + "\n");
        builder.append(indent(level) + "//import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;" + "\n");
        builder.append(indent(level) + "//import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;" + "\n");
        builder.append(indent(level) + "//import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;" + "\n");
        builder.append(indent(level) + "import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;" + "\n");
        builder.append(indent(level) + "\n");
        builder.append(indent(level) + "/** The Class Image" + getTarget() + "MetaData */" + "\n");
        builder.append(indent(level) + "public final class Image" + getTarget() + "MetaData extends ImageMetaDataProvider implements Cloneable {" + "\n");
        builder.append(indent(level) + "\n");
        level++;

        Tag.TagID[] tagIDs = Tag.TagID.values();
        for(Tag.TagID tagID : tagIDs) {

            // This is a substring test, so a target contained in several IFD type names selects
            // the tags of all of them; every selected tag gets both a getter and a setter.
            if(tagID.ifdType().toString().toUpperCase().contains(getTarget())) {

                builder = this.getGetterMethodString(builder, level, tagID);
                builder = this.getSetterMethodString(builder, level, tagID);
            }

        }

        builder.append(indent(level) + "\n");
        builder.append(indent(level) + "@Override" + "\n");
        builder.append(indent(level) + "protected Object clone() throws CloneNotSupportedException {" + "\n");
        builder.append(indent(level + 1) + "return super.clone();" + "\n");
        builder.append(indent(level) + "}" + "\n");

        level--;
        builder.append(indent(level) + "}" + "\n");

        // The assembled source goes only to standard output.
        System.out.println(builder);
    }

    /**
     * For list-unit tags the getter reads all matching tags through readMultiple on
     * <target>TagsById and adds each value's toString() to a fresh list, giving an empty list when
     * readMultiple returns null. Other tags cast the single result of read on <target>TagById.
     */
    private StringBuilder getGetterMethodString(StringBuilder builder, int level, Tag.TagID tagID) {

        if((tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) ||
            tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER))) {

            builder.append(indent(level    ) + "public " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(TagContainer exifTags) {" + "\n");
            builder.append(indent(level + 1) + "List<Object> objList = ExifFormatterFactory.readMultiple(exifTags." + getTarget().toLowerCase() + "TagsById(Tag.TagID." + tagID.getTagName() + ".tagID()));" + "\n");
            builder.append(indent(level + 1) + "List<String> strList = new ArrayList<String>();" + "\n");
            builder.append(indent(level + 1) + "\n");
            builder.append(indent(level + 1) + "if(null != objList) {" + "\n");
            builder.append(indent(level + 2) + "for(Object obj : objList) {" + "\n");
            builder.append(indent(level + 3) + "strList.add(obj.toString());" + "\n");
            builder.append(indent(level + 2) + "}" + "\n");
            builder.append(indent(level + 1) + "}" + "\n");
            builder.append(indent(level + 1) + "return strList;" + "\n");
            builder.append(indent(level + 1) + "\n");
            builder.append(indent(level    ) + "}" + "\n");
            builder.append(indent(level) + "\n");

        } else {

            builder.append(indent(level) + "public " + getClassName(tagID.getRetType()) + " " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(TagContainer exifTags) {" + "\n");
            // A formatter result of another type would fail with ClassCastException at this cast
            // when the generated getter runs.
            builder.append(indent(level + 1) + "return (" + getClassName(tagID.getRetType()) + ")ExifFormatterFactory.read" + "(exifTags." + getTarget().toLowerCase() + "TagById(Tag.TagID." + tagID.getTagName() + ".tagID()));" + "\n");
            builder.append(indent(level) + "}" + "\n");
            builder.append(indent(level) + "\n");
        }

        return builder;
    }

    /**
     * List-unit tags delegate to setKeywords with the behaviour. Other non-location tags build a
     * Tag with ExifFormatterFactory.write and store it through setTag. Location tags call
     * setLocationTag, passing the new value and the current value read through the getter.
     */
    private StringBuilder getSetterMethodString(StringBuilder builder, int level, Tag.TagID tagID) {

        if((tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) ||
            tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER))) {

            builder.append(indent(level) + "public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(List.class) + "<" + getClassName(tagID.getRetType()) + "> value, KeywordTagWriteBehaviour behaviour) {" + "\n");
            builder.append(indent(level + 1) + "setKeywords(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", value, behaviour);" + "\n");
            builder.append(indent(level) + "}" + "\n");
            builder.append(indent(level) + "\n");

        } else {

            if(false == ExifToolWrapperMethodProvider.isLocationTag(tagID)) {

                builder.append(indent(level) + "public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(tagID.getRetType()) + " value) {" + "\n");
                builder.append(indent(level + 1) + "Tag newTag = ExifFormatterFactory.write(value, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ".tagID());" + "\n");
                builder.append(indent(level + 1) + "setTag(exifTags, newTag);" + "\n");
                builder.append(indent(level) + "}" + "\n");
                builder.append(indent(level) + "\n");

            } else {

                builder.append(indent(level) + "public void " + ExifToolWrapperMethodProvider.getSetterMethodName(tagID) + "(TagContainer exifTags, " + getClassName(tagID.getRetType()) + " value, LocationTagWriteBehaviour behaviour) {" + "\n");
                // Two calls are emitted for the same tag, one against the subject ID
                // <target>_DC_SUBJECT and one against <target>_LR_SUBJECT; for target "ABC" these
                // are Tag.TagID.ABC_DC_SUBJECT and ABC_LR_SUBJECT, which must exist for the output
                // to compile.
                builder.append(indent(level + 1) + "setLocationTag(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", Tag.TagID." + getTarget() + "_DC_SUBJECT, value, " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(exifTags), behaviour);" + "\n");
                builder.append(indent(level + 1) + "setLocationTag(exifTags, Tag.IfdType." + tagID.ifdType().getTypeName() + ", Tag.TagID." + tagID.getTagName() + ", Tag.TagID." + getTarget() + "_LR_SUBJECT, value, " + ExifToolWrapperMethodProvider.getGetterMethodName(tagID) + "(exifTags), behaviour);" + "\n");
                builder.append(indent(level) + "}" + "\n");
                builder.append(indent(level) + "\n");
            }
        }

        return builder;
    }
}
