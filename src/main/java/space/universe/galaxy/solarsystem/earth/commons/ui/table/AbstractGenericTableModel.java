package space.universe.galaxy.solarsystem.earth.commons.ui.table;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

/**
 * This generic class deals with data and order.
 * Data is always put into a table displaying it.
 * 
 * @param <T> type of a row entry
 */
public abstract class AbstractGenericTableModel<T> extends AbstractTableModel
{
	private static final long serialVersionUID = -6386764517540434272L;
	private boolean DEBUG = false;
	/**
	 * Each entry pairs a stored row index with its value. Lookups search by that index, not by
	 * list position.
	 */
	private ArrayList<Pair<Integer, T>> data = new ArrayList<Pair<Integer, T>>();
	
	/**
	 * The subclass stores the column names. Every change goes through updateColumeNames and then
	 * fireTableStructureChanged, so the JTable rebuilds its columns.
	 */
	public abstract String[] getColumNames();
	protected abstract void updateColumeNames(String[] t);
	
	public void setColumNames(String[] t)
	{
		updateColumeNames(t);
		fireTableStructureChanged();
	}
	
	public void setColumNames(ArrayList<String> t)
	{
		String[] tmp = new String[t.size()];
		int ii =0;
		
		// change it to []
		Iterator<String> it = t.iterator();
		while (it.hasNext())
		{
			tmp[ii] = it.next();
			++ii;
		}
		updateColumeNames(tmp);
		fireTableStructureChanged();
	}
	
	
	/**
	 * A name that already exists is ignored; a new name is appended at the end. Example: [A, B]
	 * plus C gives [A, B, C].
	 */
	public void addEntryToColumNames(String ColumnEntryName)
	{
		if (null != ColumnEntryName)
		{
		// check, if the parameter aready exists
			for (int ii =0; ii<getColumNames().length;++ii)
			{
				if (getColumNames()[ii].equals(ColumnEntryName))
					return;
			}
		// create a temporary Array with extra Place for the new String
			String[] tmp = new String[getColumNames().length + 1];
		// copy all missing names
			for (int ii =0; ii<getColumNames().length;++ii)
			{
				tmp[ii] = getColumNames()[ii];
			}
		// add the new String
			tmp[tmp.length-1] = ColumnEntryName;
		// 	update it in the Object
			updateColumeNames(tmp);
		// tell the JTable
			fireTableStructureChanged();
		}
	}
	
	
	/**
	 * A name that is not present leaves the columns unchanged and fires no event.
	 */
	public void removeEntryFromColumNames(String ColumnEntryName)
	{
		if (null != ColumnEntryName)
		{
		// check, if the parameter aready exists
			for (int ii =0; ii<getColumNames().length;++ii)
			{
				if (getColumNames()[ii].equals(ColumnEntryName))
				{
					// create a temporary Array with one Place less
					String[] tmp = new String[getColumNames().length - 1];
					int jj =0;
					// restore all names besides the deleted once
					for (int idx =0; idx<getColumNames().length;++idx)
					{
						if ( false == getColumNames()[idx].equals(ColumnEntryName))
						{
							tmp[jj++] = getColumNames()[idx];
						}
					}
					updateColumeNames(tmp);
					fireTableStructureChanged();
					return;
				}
			}
		}
	}
	
	
	public int getColumnCount()
	{
		return this.getColumNames().length;
	}
	
	
	public int getRowCount()
	{
		return data.size();
	}
	
	/**
	 * Delete all data to reflect a clean table
	 */
	public void clear()
	{
		// clear fires no table event by itself.
		synchronized (lockObject)
		{
			data.clear();
		}
	}
	
	/**
	 * If columns get added at runtime the order is "undefined". Only assume correct order of columns when initilize of the table structure {@link #setColumNames(String[]))}
	 */
	public String getColumnName(int col)
	{
		try
		{
			// Out-of-range columns and failing lookups return "UNKNOWN" instead of throwing.
			if (col < 0 || col >= getColumnCount())
			{
				return "UNKNOWN";
			}
			else
			{
				return getColumNames()[col];
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return "UNKNOWN";
		}
	}
	
	
	protected abstract Object getValueAt(T t, int col);
	
	public Object getValueAt(int row, int col)
	{
		// Linear search by stored row index for each cell. Negative indices and missing rows
		// return null.
		if (row >= 0 && col >= 0)
		{
			synchronized (lockObject)
			{
				Iterator<Pair<Integer, T>> it = data.iterator();
				// Search for row "row"
				while (it.hasNext())
				{
					Pair<Integer, T> p = it.next();
					if (p.getFirst() == row)
					{
						// found the correct row
						return getValueAt(p.getSecond(), col);
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Matched indices are removed from the caller's rows list, so that list is changed. The loop
	 * stops early once the list is empty.
	 */
	public ArrayList<T> getValues(ArrayList<Integer> rows)
	{
		ArrayList<T> result = new ArrayList<T>();
		synchronized (lockObject)
		{
			Iterator<Pair<Integer, T>> it = data.iterator();
			while (it.hasNext() && rows.size() > 0)
			{
				Pair<Integer, T> p = it.next();
				// Search for row "row"
				if (rows.contains(p.getFirst()))
				{
					// found the correct row
					result.add(p.getSecond());
					rows.remove(p.getFirst());
				}
			}
		}
		return result;
	}
	
	/*
	 * JTable uses this method to determine the default renderer * editor for
	 * each cell. If we didn't implement this method, * then the last column
	 * would contain text ("true"/"false"), * rather than a check box.
	 */
	public Class getColumnClass(int c)
	{
		// Only return the type of the column if you know there is at least on
		// element in the list
		if (null != getValueAt(0, c))
		{
			return getValueAt(0, c).getClass();
		}
		// In all other cases Object is assumed (e.g., List has no elements at
		// all)
		else
		{
			return Object.class;
		}
	}
	
	/**
     * Add a value to the Table immediately.
	 * @param t Value which wants to be added to the table
	 * @param notifyChange whether the table gets notified about the inserted rows
	 */
	public void addValue(T t, boolean notifyChange)
	{
		if (DEBUG)
		{
			System.out.println("Adding value  to " + t + " (an instance of " + t.getClass() + ")");
		}
		
		synchronized (lockObject)
		{
			int rows = getRowCount();
			// A new row gets the current row count as its index. Example: with 3 rows, the new one
			// gets index 3.
			data.add(new Pair<Integer, T>(rows, t));
			
			if (getRowCount() >= 1 && true == notifyChange)
			{
				// Notifies only the new row.
				fireTableRowsInserted(rows, rows);
			}
			
			if (DEBUG)
			{
				System.out.println("New value of data:");
				printDebugData();
			}
		}
	}
	
	public void addValue(ArrayList<T> tl, boolean notifyChange)
	{
		synchronized (lockObject)
		{
			Iterator<T> tli = tl.iterator();
			int rows = getRowCount();
			while (tli.hasNext())
			{
				T t = tli.next();
				data.add(new Pair<Integer, T>(getRowCount(), t));
			}
			if (getRowCount() > rows && true == notifyChange)
			{
				// The range starts at the first new row. Example: 3 existing
				// rows plus 2 new notify rows 3 to 4.
				fireTableRowsInserted(rows, getRowCount() - 1);
			}
		}
	}
	
	/**
	 * Exceptions thrown by table listeners are caught and logged to stderr, so the insert itself
	 * is not aborted.
	 */
	public void fireTableRowsInserted(int firstRow, int lastRow)
	{
		try
		{
			super.fireTableRowsInserted(firstRow, lastRow);
		}
		catch (Exception e)
		{
			System.err.println("public void fireTableRowsInserted( " + firstRow + " , " + lastRow + " )");
		}
	}
	
	/**
	 * Method just for debugging, never ever use it in productive system
	 */
	private void printDebugData()
	{
		int numRows = getRowCount();
		int numCols = getColumnCount();
		
		for (int i = 0; i < numRows; i++)
		{
			System.out.print("    row " + i + ":");
			for (int j = 0; j < numCols; j++)
			{
				Object value = getValueAt(i, j);
				if (value != null)
				{
					System.out.print(value.toString());
				}
			}
			System.out.println();
		}
		System.out.println("--------------------------");
	}
	
	static class theDataLock
	{
	}
	
	/**
	 * Static, so every model instance and subclass shares one lock, whatever T is.
	 */
	public static theDataLock lockObject = new theDataLock();
	
	/**
	 * Returns a list with at most one element: the value stored with row index 0, or an empty list
	 * if there is none.
	 */
	public ArrayList<T> getFirstValue()
	{
		ArrayList<T> tl = new ArrayList<T>();
		synchronized (lockObject)
		{
			Iterator<Pair<Integer, T>> i = data.iterator();
			// Search for row 0
			while (i.hasNext())
			{
				Pair<Integer, T> p = i.next();
				if (p.getFirst() == 0)
				{
					// found the correct row
					tl.add(p.getSecond());
					return tl;
				}
			}
		}
		return tl;
	}
}
