/*
 * Builds an HTML table with one row per tag identifier except UNKNOWN, showing its field name, its
 * group and whether it is read-only ("r") or writable ("r/w"). Each line goes through
 * Generator.append, which puts tabs for the current indent in front and a newline after it. The
 * markup is printed to standard output and also returned as a string.
 */
package generators;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public class TagSupportHTMLTableGenerator extends Generator {
    @Override
    public String generate() {
        int indent = 0;
        StringBuilder builder = new StringBuilder();

        // generate html table for all supported fields

        append(builder, indent, "<div style=\"padding-left: 60px;\">");
        append(builder, indent,
                "<table style=\"background-color: #ffffff;\" "
                        + "border=\"0\" cellspacing=\"3\" cellpadding=\"3\" width=\"80%\" bordercolor=\"#AAAAAA\">"
                );

        append(builder, indent, "<tbody><!-- Results table headers -->");
        append(builder, indent, "<tr bgcolor=\"#AAAAAA\">");
        // Header cells and the cells of each row sit one tab deeper than their tr tags. Each
        // increment is paired with a decrement so the closing tags line up.
        indent++;
        append(builder, indent, "<th align=\"left\">TAG-Name</th>");
        append(builder, indent, "<th align=\"left\">Tag-Group</th>");
        append(builder, indent, "<th style=\"text-align: center;\">Access</th>");
        indent--;
        append(builder, indent, "</tr>");

        for (Tag.TagID id : Tag.TagID.values()) {
            if (false == id.equals(Tag.TagID.UNKNOWN)) {
                append(builder, indent, "<tr>");
                indent++;

                append(builder, indent, "<td>" + id.fieldName() + "</td>");
                append(builder, indent, "<td>" + id.ifdType().name() + "</td>");

                // isWritable picks the Access column: false gives "r" and true gives "r/w".
                if (false == id.isWritable()) {
                    append(builder, indent, "<td style=\"text-align: center;\">r</td>");
                }
                else {
                    append(builder, indent, "<td style=\"text-align: center;\">r/w</td>");
                }

                indent--;
                append(builder, indent, "</tr>");
            }
        }

        append(builder, indent, "</tbody>");
        append(builder, indent, "</table>");
        append(builder, indent, "</div>");

        System.out.println(builder);
        return builder.toString();
    }
}
