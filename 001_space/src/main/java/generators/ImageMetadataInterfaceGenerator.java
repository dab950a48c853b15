/*
 * Prints to standard output the Java source of an interface with one abstract getter for every tag
 * identifier except UNKNOWN. generate walks the identifiers in declaration order and hands each
 * one to addGetterString. That method builds the signature from the identifier's return type, its
 * unit and a derived field name. getClassName turns a Class into its qualified source name, and
 * getFieldName makes the part after "get". Nothing is returned, so the result must be taken from
 * the console.
 */
package generators;

import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public class ImageMetadataInterfaceGenerator {
    private static final String EOL = "\n";

    /**
     * This method generates the getters of the image metadata interface and prints them
     */
    public static void generate() {
        // Indent depth in tabs; raised to 1 for the members and lowered again so the closing brace
        // starts at column zero.
        int indent = 0;
        StringBuilder builder = new StringBuilder();
        builder.append(indent(indent) + "public interface ImageMetaDataInterface { " + EOL);
        indent++;

        builder.append(indent(indent) + EOL);

        for (Tag.TagID id : Tag.TagID.values()) {
            // UNKNOWN gets no getter; every other identifier gets exactly one line.
            if (false == id.equals(Tag.TagID.UNKNOWN)) {
                builder = addGetterString(builder, indent, id);
            }
        }

        indent--;
        builder.append(indent(indent) + "}" + EOL);
        System.out.println(builder);
    }
    private static StringBuilder addGetterString(StringBuilder i_Builder, int i_Indent,
            Tag.TagID i_Id) {
        // A LIST-unit tag is wrapped in List<...>, e.g. return type String and field name Keywords
        // give "public abstract java.util.List<java.lang.String> getKeywords();".
        if (i_Id.getUnit().equals(Tag.TagUnitType.LIST)) {
            i_Builder.
                    append(
                            indent(i_Indent)
                                    + "public abstract "
                                    + getClassName(List.class)
                                    + "<"
                                    + getClassName(i_Id.getRetType())
                                    + "> get"
                                    + getFieldName(i_Id)
                                    + "();"
                                    + EOL);
        }
        else {
            i_Builder.
                    append(
                            indent(i_Indent) + "public abstract "
                                    + getClassName(i_Id.getRetType())
                                    + " get"
                                    + getFieldName(i_Id)
                                    + "();" + EOL);
        }
        return i_Builder;
    }
    private static StringBuilder addSetterString(StringBuilder i_Builder, int i_Indent,
            Tag.TagID i_Id) {
        // Read-only tags produce no setter line, and the builder comes back unchanged.
        if (false == i_Id.isWritable()) {
            return i_Builder;
        }

        if (i_Id.getUnit().equals(Tag.TagUnitType.LIST)) {
            i_Builder.
                    append(
                            indent(i_Indent) + "public abstract " + "void"
                                    + " set"
                                    + getFieldName(i_Id)
                                    + "("
                                    + getClassName(List.class)
                                    + "<"
                                    + getClassName(i_Id.getRetType())
                                    + ">"
                                    + " value);"
                                    + EOL);
        }
        else {
            i_Builder.
                    append(
                            indent(i_Indent)
                                    + "public abstract "
                                    + "void"
                                    + " set"
                                    + getFieldName(i_Id)
                                    + "("
                                    + getClassName(i_Id.getRetType())
                                    + " value);"
                                    + EOL);
        }

        return i_Builder;
    }
    private static String getClassName(Class i_Class) {
        return getClassName(i_Class.toString());
    }
    private static String getClassName(String i_String) {

        // Class.toString() yields forms like "class java.lang.String" or "interface
        // java.util.List", so cutting after the first space leaves the qualified name. For a
        // primitive such as int there is no space: indexOf gives -1 and the whole string is kept.
        String className = i_String.substring(i_String.indexOf(" ") + 1, i_String.length());

        // exchange $ with . (nested class names)
        if (className.contains("$")) {
            // Nested types print as Outer$Inner in Class.toString(), but source code needs
            // Outer.Inner.
            className = className.replace("$", ".");
        }

        return className;
    }
    private static String getFieldName(Tag.TagID i_Id) {

        // A hyphen cannot appear in a Java method name, so "Date-Created" becomes "DateCreated",
        // and then "XmpDateCreated" when the group's name contains XMP.
        String fieldName = i_Id.fieldName().replaceAll("-", "");

        // field names of the XMP and IPTC groups are not unique -> prefix them with the group
        if (i_Id.ifdType().toString().toUpperCase().contains("XMP")) {
            fieldName = "Xmp" + fieldName;
        }
        else if (i_Id.ifdType().toString().toUpperCase().contains("IPTC")) {
            fieldName = "Iptc" + fieldName;
        }

        return fieldName;
    }
    private static String indent(int i_Indent) {
        String result = new String();
        for (int i = 0; i < i_Indent; i++) {
            result += "\t";
        }
        return result;
    }
}
