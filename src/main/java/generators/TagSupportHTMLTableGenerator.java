/*
 * Prints to standard output an HTML table listing every TagID except UNKNOWN. Each row shows the
 * tag's field name, the enum name of its IFD type, and its access. Indentation rises by one inside
 * the header row and each body row.
 */
package generators;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public class TagSupportHTMLTableGenerator extends Generator {

		@Override
		public void generate() {
			int indentationLevel = 0;
			
			StringBuilder content = new StringBuilder();

			append(content, indentationLevel, "<div style=\"padding-left: 60px;\">");
			append(content, indentationLevel, "<table style=\"background-color: #ffffff;\" border=\"0\" cellspacing=\"3\" cellpadding=\"3\" width=\"80%\" bordercolor=\"#AAAAAA\">");
			append(content, indentationLevel, "<tbody><!-- Results table headers -->");
			append(content, indentationLevel, "<tr bgcolor=\"#AAAAAA\">");
			indentationLevel = indentationLevel + 1;
			append(content, indentationLevel, "<th align=\"left\">TAG-Name</th>");
			append(content, indentationLevel, "<th align=\"left\">Tag-Group</th>");
			append(content, indentationLevel, "<th style=\"text-align: center;\">Access</th>");
			indentationLevel = indentationLevel - 1;
			append(content, indentationLevel, "</tr>");
			// Rows follow TagID declaration order, so the table groups tags only as far as the
			// enum does.
			for(Tag.TagID tag : Tag.TagID.values()) {
				if(false == tag.equals(Tag.TagID.UNKNOWN)) {
					append(content, indentationLevel, "<tr>");
					indentationLevel = indentationLevel + 1;
					append(content, indentationLevel, "<td>" + tag.fieldName() + "</td>");
					append(content, indentationLevel, "<td>" + tag.ifdType().name() + "</td>");
					// Access is "r" for read-only tags and "r/w" for writable ones, taken from
					// isWritable.
					if(false == tag.isWritable()) {
						append(content, indentationLevel, "<td style=\"text-align: center;\">r</td>");
					} else {
						append(content, indentationLevel, "<td style=\"text-align: center;\">r/w</td>");
					}
					indentationLevel = indentationLevel - 1;
					append(content, indentationLevel, "</tr>");
				}
			}
			append(content, indentationLevel, "</tbody>");
			append(content, indentationLevel, "</table>");
			append(content, indentationLevel, "</div>");
			
			// The whole table is printed once, after all rows are built.
			System.out.println(content.toString());
		}
			
}
