/*
 * Common contract for keep/overwrite settings that round-trip through their toString text and
 * support clone.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

public abstract class StateSettingBase
{

	public abstract boolean keep();

	public abstract boolean overwrite();

	@Override
	public abstract String toString();

	@Override
	public abstract Object clone();
}
