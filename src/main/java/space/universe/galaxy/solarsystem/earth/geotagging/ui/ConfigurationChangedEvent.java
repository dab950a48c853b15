package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.util.EventObject;

/**
 * The class ConfigurationChangedEvent.
 */
public class ConfigurationChangedEvent extends EventObject
{
	/**
	 * Holds serialVersionUID
	 */
	private static final long serialVersionUID = -1910177374059364644L;

	/**
	 * Keys are compared with equals in the shown handlers, so the separate String instance does
	 * not affect matching.
	 */
	public static final String PROPERTY_KEY_LANGUAGE = new String("language");

	public static final String PROPERTY_KEY_GPS_ALTITUDE = new String("writeGPSAltitudeSetting");

	public static final String PROPERTY_KEY_THEME = new String("currentThemeSetting");

	private final String key;

	private final Object newState;

	/**
	 * Instantiates a new configuration changed event.
	 *
	 * @param source
	 *            the source.
	 * @param key
	 *            the key.
	 * @param newState
	 *            the new state.
	 */
	public ConfigurationChangedEvent(Object source, String key, Object newState)
	{
		super(source);
		this.key = key;
		// For the language key, this is the chosen Locale, or null when no address language is
		// selected.
		this.newState = newState;
	}

	public String getKey()
	{
		return key;
	}

	public Object getNewState()
	{
		return newState;
	}
}
