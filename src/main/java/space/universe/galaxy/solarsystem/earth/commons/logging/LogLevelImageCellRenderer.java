/*
 * Picks the icon for a level cell from the four icons given at construction. FINE, CONFIG, INFO
 * and DEBUG get ok, WARNING gets warn, and ERROR and SEVERE get error. ALL, PRINT and any value
 * that is not a Loglevel get def.
 */
package space.universe.galaxy.solarsystem.earth.commons.logging;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import space.universe.galaxy.solarsystem.earth.commons.ui.table.ImageCellRenderer;

/**
 * 
 * Icon Image Renderer for Logging
 *
 */
public class LogLevelImageCellRenderer extends ImageCellRenderer
{
	private static final long serialVersionUID = 2536121892810482735L;

	private final Icon ok;
	private final Icon warn;
	private final Icon error;
	private final Icon def;

	public LogLevelImageCellRenderer(final Icon ok, final Icon warn, final Icon error, final Icon def)
	{

		super(SwingConstants.CENTER, false);

		this.ok = ok;
		this.warn = warn;
		this.error = error;
		this.def = def;

	}

	@Override
	protected Icon getIconForValue(Object value)
	{
		if( !(value instanceof CommonLogger.Loglevel) )
		{
			return def;
		}

		switch ((CommonLogger.Loglevel) value) {

		case FINE:
		case CONFIG:
		case INFO:
		case DEBUG:
			return ok;

		case WARNING:
			return warn;

		case ERROR:
		case SEVERE:
			return error;

		case ALL:
		case PRINT:
			return def;

		// No current constant reaches this branch; a level added later would show def.
		default:
			return def;

		}

	}

}
