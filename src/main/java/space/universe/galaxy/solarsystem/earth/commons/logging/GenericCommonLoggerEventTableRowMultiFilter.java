package space.universe.galaxy.solarsystem.earth.commons.logging;

import javax.swing.RowFilter;

/**
 * Row filter of a table of CommonLoggerEvents (column 2 holds the event): a row passes when its
 * message contains the text (ignoring case; an empty text passes all) and its level passes the
 * level: ALL (or null) passes every level, PRINT only user messages, any other level itself and
 * the more severe ones.
 */
public class GenericCommonLoggerEventTableRowMultiFilter extends RowFilter<Object, Object>
{
	private final String text;
	private final CommonLogger.Loglevel level;

	public GenericCommonLoggerEventTableRowMultiFilter(String text, CommonLogger.Loglevel level)
	{
		this.text = null == text ? "" : text.toLowerCase();
		this.level = level;
	}

	@Override
	public boolean include(Entry<? extends Object, ? extends Object> entry)
	{
		Object value = entry.getValue(2);
		if (false == (value instanceof CommonLogger.CommonLoggerEvent))
		{
			return false;
		}
		CommonLogger.CommonLoggerEvent event = (CommonLogger.CommonLoggerEvent) value;
		String message = null == event.getMessage() ? "" : event.getMessage().toLowerCase();
		return message.contains(this.text) && includesLevel(event.getLevel());
	}

	private boolean includesLevel(CommonLogger.Loglevel eventLevel)
	{
		if (null == this.level || CommonLogger.Loglevel.ALL == this.level)
		{
			return true;
		}
		if (CommonLogger.Loglevel.PRINT == this.level)
		{
			return CommonLogger.Loglevel.PRINT == eventLevel;
		}
		return eventLevel.isGreaterOrEquals(this.level);
	}
}
