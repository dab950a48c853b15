/*
 * Holds one of KEEP, OVERWRITE or MERGE and converts to and from those exact uppercase names.
 * Feeding toString output back to the String constructor rebuilds the same state, which is how
 * Settings stores it. The predicates test the current state.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

public class ThreeStateSetting extends StateSettingBase
{

	public enum ThreeStateSettingValues
	{
		KEEP, OVERWRITE, MERGE
	}

	private ThreeStateSettingValues state;

	public ThreeStateSetting(final ThreeStateSettingValues r)
	{
		setState(r);
	}

	public ThreeStateSetting(final String s)
	{
		// Matching is case-sensitive: "merge" or " KEEP" throws IllegalArgumentException.
		if(s.equals("KEEP"))
		{
			setState(ThreeStateSettingValues.KEEP);
		}
		else if(s.equals("OVERWRITE"))
		{
			setState(ThreeStateSettingValues.OVERWRITE);
		}
		else if(s.equals("MERGE"))
		{
			setState(ThreeStateSettingValues.MERGE);
		}
		else
		{
			throw new IllegalArgumentException("Invalid state string");
		}
	}

	public void setState(final ThreeStateSettingValues r)
	{
		state = r;
	}

	public ThreeStateSettingValues getState()
	{
		return state;
	}

	@Override
	public boolean keep()
	{
		return(state.equals(ThreeStateSettingValues.KEEP));
	}

	@Override
	public boolean overwrite()
	{
		return(state.equals(ThreeStateSettingValues.OVERWRITE));
	}

	public boolean merge()
	{
		return(state.equals(ThreeStateSettingValues.MERGE));
	}

	@Override
	public String toString()
	{
		if(state.equals(ThreeStateSettingValues.KEEP))
		{
			return "KEEP";
		}
		if(state.equals(ThreeStateSettingValues.OVERWRITE))
		{
			return "OVERWRITE";
		}
		if(state.equals(ThreeStateSettingValues.MERGE))
		{
			return "MERGE";
		}

		// Reached only when state is null, which the enum constructor and setState both allow.
		return null;
	}

	@Override
	public Object clone()
	{
		// Returns a new instance holding the same enum constant; enum constants are shared, so
		// nothing deeper is copied.
		return new ThreeStateSetting(state);
	}
}
