package space.universe.galaxy.solarsystem.earth.commons.logging;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;

/**
 * 
 * Message Renderer for Logging events, with file and error details as tooltip
 *
 */
public class CommonLoggerEventCellRenderer extends JLabel implements TableCellRenderer
{
    private static final long serialVersionUID = 2536121892810482735L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	    int row, int column)
    {
	// Values that are not events leave the label's previous text, tooltip and font as they were.
	if( value instanceof CommonLogger.CommonLoggerEvent )
	{
	    CommonLogger.CommonLoggerEvent event = (CommonLogger.CommonLoggerEvent) value;

	    // The tooltip is built when a file or a cause is attached. An event with neither
	    // gets no tooltip.
	    if( null != event.getAffectedFile() || null != event.getCause() )
	    {
		// File

		String tooltip = new String().concat("<html>");
		if( null != event.getAffectedFile() )
		{
		    tooltip = tooltip.concat("<p><strong>File: " + event.getAffectedFile().getName() + "</strong></p>")
			    .concat("<p>Dir: " + FileUtils.getPathOnly(event.getAffectedFile()) + "</p>");
		}
		if( null != event.getCause() )
		{
		    tooltip = tooltip.concat("<p>Error: " + event.getCause().getMessage() + "</p>");
		}

		tooltip = tooltip.concat("</html>");

		setToolTipText(tooltip);

	    }
	    else
	    {
		// Normal Event
		setToolTipText(null);
	    }

	    setText(event.getMessage());
	    // Taken from the table on every call so the label follows the table's font.
	    setFont(table.getFont());
	}

	return this;
    }

}
