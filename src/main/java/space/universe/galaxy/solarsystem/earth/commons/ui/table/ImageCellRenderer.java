/*
 * Renders a table cell as a label: DefaultTableCellRenderer sets text and colours from the value,
 * then the icon a subclass picks for that value is added and the text optionally cleared.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as the icon its value stands for, with or without the value's text beside it.
 */
public abstract class ImageCellRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = -3961853327410862021L;

	private final boolean showText;

	public ImageCellRenderer(int horizontalAlignment, boolean showText)
	{
		this.showText = showText;
		setHorizontalAlignment(horizontalAlignment);
	}

	protected abstract Icon getIconForValue(Object value);

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Runs first because it sets the label text from the value, so clearing the text below is
		// not undone.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setIcon(getIconForValue(value));
		if (false == this.showText)
		{
			setText("");
		}
		// Returns this same label, as Swing renderers do, so one instance paints every cell.
		return this;
	}
}
