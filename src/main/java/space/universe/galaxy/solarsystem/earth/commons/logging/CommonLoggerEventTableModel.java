/*
 * Turns each CommonLoggerEvent into three columns: a time string, the level and the event itself.
 * A null row or an unknown column gives null.
 */
package space.universe.galaxy.solarsystem.earth.commons.logging;

import space.universe.galaxy.solarsystem.earth.commons.ui.table.AbstractGenericTableModel;
import space.universe.galaxy.solarsystem.earth.commons.utils.DateUtils;

/**
 * 
 * TABLE MODEL CLASS FOR logger events
 */
public class CommonLoggerEventTableModel extends AbstractGenericTableModel<CommonLogger.CommonLoggerEvent>
{

	private static final long serialVersionUID = 6003457210207015304L;

	private String[] columnNames = { "Time:", "Status:", "Message:" };

	public CommonLoggerEventTableModel()
	{
	}

	@Override
	public String[] getColumNames()
	{
		return columnNames;
	}

	@Override
	protected Object getValueAt(CommonLogger.CommonLoggerEvent event, int columnIndex)
	{
		if( null == event )
		{
			return null;
		}

		switch (columnIndex) {
		// Time
		case 0 :
			return DateUtils.convertDateToString(event.getTimestamp(), DateUtils.TIME);
		// Level icon
		case 1 :
			// The level and the event are returned as objects, not text, so the icon and message
			// renderers registered for those types can draw them.
			return event.getLevel();
		// Message
		case 2 :
			return event;

		default :
			return null;
		}
	}

	@Override
	protected void updateColumeNames(String[] columnNames)
	{
		this.columnNames = columnNames;
	}

}
