/*
 * Holds KEEP or OVERWRITE and converts to and from those exact names. Settings writes toString and
 * parses it back with the String constructor, storing KEEP for a null setting.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

public class TwoStateSetting extends StateSettingBase
{

	public enum TwoStateSettingValues
	{
		KEEP, OVERWRITE
	}

	private TwoStateSettingValues state = null;

	public TwoStateSetting(final TwoStateSettingValues r)
	{
		setState(r);
	}

	public TwoStateSetting(final String s)
	{
		// Case-sensitive; "MERGE" or any other text throws IllegalArgumentException.
		if(s.equals("KEEP"))
		{
			setState(TwoStateSettingValues.KEEP);
		}
		else if(s.equals("OVERWRITE"))
		{
			setState(TwoStateSettingValues.OVERWRITE);
		}
		else
		{
			throw new IllegalArgumentException("Invalid state string");
		}
	}

	public void setState(final TwoStateSettingValues r)
	{
		state = r;
	}

	public TwoStateSettingValues getState()
	{
		return state;
	}

	@Override
	public boolean keep()
	{
		return(state.equals(TwoStateSettingValues.KEEP));
	}

	@Override
	public boolean overwrite()
	{
		return(state.equals(TwoStateSettingValues.OVERWRITE));
	}

	@Override
	public String toString()
	{
		if(state.equals(TwoStateSettingValues.KEEP))
		{
			return "KEEP";
		}
		if(state.equals(TwoStateSettingValues.OVERWRITE))
		{
			return "OVERWRITE";
		}

		// Returned only for a null state, which the enum constructor and setState allow.
		return null;
	}

	@Override
	public Object clone()
	{
		return new TwoStateSetting(state);
	}
}
