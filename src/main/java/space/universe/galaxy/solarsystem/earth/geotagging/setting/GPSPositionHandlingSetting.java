package space.universe.galaxy.solarsystem.earth.geotagging.setting;

import java.io.Serializable;

/**
 * Holds processing setting.
 *
 */
public class GPSPositionHandlingSetting implements Serializable
{
	/**
	 * Holds serialVersionUID
	 */
	private static final long serialVersionUID = 581523419630723277L;

	/**
	 * Available setting states.
	 */
	public enum GPSPositionHandlingSettingValues
	{
		/**
		 * Skip files with existing GPS-information.
		 */
		SKIP_FILES_WITH_EXISTING_GPS,

		/**
		 * Write current location info to files without GPS-information; retrieve location info for files with GPS-information.
		 */
		WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS,

		/**
		 * Overwrite existing GPS-information with current location info.
		 */
		OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO
	}

	/**
	 * Null only if null is passed to the enum constructor or setState; the check methods and
	 * toString then throw NullPointerException.
	 */
	private GPSPositionHandlingSettingValues state;

	/**
	 * Creates new GPSPositionHandlingSetting.
	 *
	 * @param state
	 *            state to set.
	 */
	public GPSPositionHandlingSetting(GPSPositionHandlingSettingValues state)
	{
		setState(state);
	}

	/**
	 * Creates new GPSPositionHandlingSetting, by getting state by string representation.
	 *
	 * @param stateString
	 *            string representation of state to set.
	 *
	 * @throws IllegalArgumentException
	 *             when invalid stateString was passed.
	 */
	public GPSPositionHandlingSetting(String stateString) throws IllegalArgumentException
	{
		// Matching is exact and case-sensitive against the constant names, so any text returned by
		// toString is accepted here. A null stateString throws NullPointerException, not
		// IllegalArgumentException.
		if (stateString.equals("SKIP_FILES_WITH_EXISTING_GPS"))
		{
			setState(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
		}
		else if (stateString.equals("WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS"))
		{
			setState(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS);
		}
		else if (stateString.equals("OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO"))
		{
			setState(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO);
		}
		else
		{
			// Reached for any other text, including lower-case or padded variants of a valid name.
			throw new IllegalArgumentException("Invalid state string");
		}
	}

	/**
	 * Sets current state.
	 *
	 * @param state
	 *            the processing state of a file to set.
	 */
	public void setState(GPSPositionHandlingSettingValues state)
	{
		this.state = state;
	}

	/**
	 * Gets the current state.
	 *
	 * @return the processing state of a file.
	 */
	public GPSPositionHandlingSettingValues getState()
	{
		return state;
	}

	/**
	 * Checks whether processing state is {@link GPSPositionHandlingSettingValues#SKIP_FILES_WITH_EXISTING_GPS}.
	 *
	 * @return true, if processing state is {@link GPSPositionHandlingSettingValues#SKIP_FILES_WITH_EXISTING_GPS}.
	 */
	public boolean SKIP_FILES_WITH_EXISTING_GPS()
	{
		// The call is made on state, so a null state throws NullPointerException instead of
		// returning false.
		return state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
	}

	/**
	 * Checks whether processing state is {@link GPSPositionHandlingSettingValues#WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS}.
	 *
	 * @return true, if processing state is {@link GPSPositionHandlingSettingValues#WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS}.
	 */
	public boolean WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS()
	{
		return state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS);
	}

	/**
	 * Checks whether processing state is {@link GPSPositionHandlingSettingValues#OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO}.
	 *
	 * @return true, if processing state is {@link GPSPositionHandlingSettingValues#OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO}.
	 */
	public boolean OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO()
	{
		return state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO);
	}

	@Override
	public String toString()
	{
		// Each branch returns exactly the constant's name, so the String constructor parses the
		// result back to the same state.
		String stateString = null;

		if (state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS))
		{
			stateString = "SKIP_FILES_WITH_EXISTING_GPS";
		}
		else if (state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS))
		{
			stateString = "WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS";
		}
		else if (state.equals(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO))
		{
			stateString = "OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO";
		}

		return stateString;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object clone()
	{
		// Builds a new instance without calling super.clone, so the class needs no Cloneable
		// support. The copy refers to the same enum constant, which is a singleton.
		return new GPSPositionHandlingSetting(state);
	}
}
