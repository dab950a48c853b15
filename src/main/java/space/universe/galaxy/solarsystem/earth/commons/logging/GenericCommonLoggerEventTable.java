/*
 * Builds a JTable over a CommonLoggerEventTableModel, with an icon renderer for levels and a
 * message renderer for events, and tracks the rows the user selects. Values are added through
 * addValue, which passes them to the model and scrolls to the last row. valueChanged turns each
 * finished selection into model values, which are held in currentSelectedValue until the next
 * non-empty selection or clear. autoResizeColWidth sizes each column to its widest header or cell.
 */
package space.universe.galaxy.solarsystem.earth.commons.logging;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.ui.table.AbstractGenericTableModel;

/**
 * Table for a list of logger events, showing time, level icon and message.
 */
public class GenericCommonLoggerEventTable<T> implements TableModelListener, ListSelectionListener
{

	//GLOBALS!
	private boolean DEBUG = false;
	private JTable table;
	/**
	 * Null until the first non-empty selection; an emptied selection keeps the previous value, and
	 * only clear resets it.
	 */
	private ArrayList<T> currentSelectedValue = null;

	public JTable getTable()
	{

		return table;

	}

	public GenericCommonLoggerEventTable(final Icon ok, final Icon warn, final Icon error, final Icon def)
	{

		// DEFAULT table...
		this.table = new JTable(new CommonLoggerEventTableModel());

		// The table listens to its own model and selection model; tableChanged only prints when
		// DEBUG is set.
		table.getModel().addTableModelListener(this);
		table.getSelectionModel().addListSelectionListener(this);

		// UI EFFECTS!
		table.setFont(XDesignHelper.getTinyFont());

		// UI BEHAVIOR!
		table.setAutoscrolls(true);

		// Add Icon image Renderer to  table!
		table.setDefaultRenderer(CommonLogger.Loglevel.class, new LogLevelImageCellRenderer(ok, warn, error, def));

		// Add CommonLoggerEvent Renderer to table!
		table.setDefaultRenderer(CommonLogger.CommonLoggerEvent.class, new CommonLoggerEventCellRenderer());

		//Modes
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Set Colum Size
		table.getColumnModel().getColumn(0).setPreferredWidth(50);
		// These preferred widths hold because auto-resize was switched off above: 50, 50 and 650
		// pixels for time, level and message.
		table.getColumnModel().getColumn(1).setPreferredWidth(50);
		table.getColumnModel().getColumn(2).setPreferredWidth(650);

		//Select options
		table.setCellSelectionEnabled(false);

	}

	@SuppressWarnings("unchecked")
	private AbstractGenericTableModel<T> getModel()
	{
		// The cast is unchecked: the model is the CommonLoggerEventTableModel made in the
		// constructor, so T matches its values only as CommonLoggerEvent.
		return (AbstractGenericTableModel<T>) table.getModel();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void addValue(final T newValue, boolean insertFirst)
	{

		// Scrolls to the last row after every add, whether or not the value was inserted first.
		getModel().addValue(newValue, insertFirst);
		//scroll
		table.scrollRectToVisible(table.getCellRect(table.getRowCount() - 1, 0, true));

	}

	public void addValue(final ArrayList<T> newValues, boolean insertFirst)
	{

		getModel().addValue(newValues, insertFirst);
		//scroll
		table.scrollRectToVisible(table.getCellRect(table.getRowCount() - 1, 0, true));

	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setFillsViewportHeight(boolean options)
	{
		table.setFillsViewportHeight(options);
	}

	public void setPreferredScrollableViewportSize(Dimension dimension)
	{
		table.setPreferredScrollableViewportSize(dimension);
	}

	public void setAutoResizeMode(int options)
	{
		table.setAutoResizeMode(options);
	}

	/** LISTENER METHODS */

	@Override
	public void tableChanged(TableModelEvent e)
	{

		if( DEBUG )
		{
			System.out.println("public void tableChanged(TableModelEvent e)"); //$NON-NLS-1$
		}

	}

	@Override
	public void valueChanged(ListSelectionEvent e)
	{
		//IGNORE isAdjusting!
		if( e.getValueIsAdjusting() )
		{
			// Skips the intermediate events sent while a drag is still changing the selection, so
			// values are read once per finished selection.
			return;
		}

		if( DEBUG )
		{
			System.out.println("public void valueChanged(ListSelectionEvent e)"); //$NON-NLS-1$
		}

		ListSelectionModel selectionModel = (ListSelectionModel) e.getSource();
		// Find out which indexes are selected.
		if( !selectionModel.isSelectionEmpty() )
		{
			int minIndex = selectionModel.getMinSelectionIndex();
			int maxIndex = selectionModel.getMaxSelectionIndex();

			// Only the selected rows from min to max are taken, so a non-contiguous selection of
			// rows 2 and 5 yields rows 2 and 5.
			ArrayList<Integer> indexes = convertRoxIndexesToModel(minIndex, maxIndex);
			// Rows are converted to model indexes before the lookup, so the values stay correct
			// when a sorter reorders the view.
			ArrayList<T> newSelectedValue = getModel().getValues(indexes);

			if( null != newSelectedValue )
			{
				try
				{
					currentSelectedValue = newSelectedValue;
					return;

				}
				catch (ClassCastException e1)
				{
					//ignore
				}
			}

		} // NOT .isEmpty
	}

	/**
	 * Method to convert ROW Index to MODEL Index in case of SORTING! CONVERT HERE!
	 * 
	 * @param fromIndex
	 * @param toIndex
	 * @return
	 */

	private ArrayList<Integer> convertRoxIndexesToModel(final int fromIndex, final int toIndex)
	{
		ArrayList<Integer> temp = new ArrayList<>();

		for (int i = fromIndex; i <= toIndex; i++)
		{
			if( table.isRowSelected(i) )
			{
				// convertRowIndexToModel returns the index unchanged when no sorter is set.
				temp.add(table.convertRowIndexToModel(i));
			}
		}

		return temp;

	}

	public ArrayList<T> getCurrentSelectedValue()
	{
		return currentSelectedValue;

	}

	public ArrayList<T> getCurrentFirstValue()
	{
		return getModel().getFirstValue();
	}

	public void autoResizeColWidth()
	{
		// The helper returns the same JTable it was given, so the reassignment leaves the field
		// pointing to the same table.
		table = autoResizeColWidth(table, getModel());
	}

	private JTable autoResizeColWidth(JTable table, AbstractGenericTableModel<T> model)
	{

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setModel(model);

		// Each column gets the larger of its header width and its widest cell width, plus 5 pixels
		// on each side: a header of 40 and a widest cell of 120 give 130.
		int margin = 5;

		for (int i = 0; i < table.getColumnCount(); i++)
		{
			int vColIndex = i;
			DefaultTableColumnModel colModel = (DefaultTableColumnModel) table.getColumnModel();
			TableColumn col = colModel.getColumn(vColIndex);
			int width = 0;

			// Get width of column header
			TableCellRenderer renderer = col.getHeaderRenderer();

			if( renderer == null )
			{
				renderer = table.getTableHeader().getDefaultRenderer();
			}

			Component comp = renderer.getTableCellRendererComponent(table, col.getHeaderValue(), false, false, 0, 0);

			width = comp.getPreferredSize().width;

			// Get maximum width of column data
			for (int r = 0; r < table.getRowCount(); r++)
			{
				// Uses the renderer the table would use for that cell, so the icon and message
				// columns are measured as they are drawn.
				renderer = table.getCellRenderer(r, vColIndex);
				comp = renderer.getTableCellRendererComponent(table, table.getValueAt(r, vColIndex), false, false, r,
						vColIndex);
				width = Math.max(width, comp.getPreferredSize().width);
			}

			// Add margin
			width += 2 * margin;

			// Set the width
			col.setPreferredWidth(width);
		}

		((DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer())
				.setHorizontalAlignment(SwingConstants.LEFT);
		// Dragging column headers to reorder is allowed, set after the widths.
		table.getTableHeader().setReorderingAllowed(true);

		return table;

	}

	/**
	 * 
	 * Clear ALL Table Values!
	 */
	public void clear()
	{

		getModel().clear();
		// Drops the stored selection as well, so getCurrentSelectedValue gives null after
		// clearing.
		currentSelectedValue = null;

	}

}
