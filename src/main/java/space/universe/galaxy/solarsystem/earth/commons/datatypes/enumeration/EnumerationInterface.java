/*
 * Declares access to a type's values and its default active and inactive value sets, plus a check
 * over a list that may throw NotAllEnumValuesHandledException.
 */
package space.universe.galaxy.solarsystem.earth.commons.datatypes.enumeration;

import java.util.ArrayList;

public interface EnumerationInterface < T > {
	public String toString();
	public String toUIString();
	public T[] get();
	public T[] getDefaultActiveValues();
	public T[] getDefaultSettingsInactiveValues();
	
	public void checkForCompletness ( ArrayList<T> list ) throws NotAllEnumValuesHandledException;
}
