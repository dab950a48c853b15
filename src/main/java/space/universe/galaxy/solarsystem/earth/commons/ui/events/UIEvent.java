package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.util.EventObject;

/**
 * Asks the UI to show the dialog named by one of the PROPERTY_KEY_SHOW constants (the
 * configuration panel sends null as newState), or tells of a change to the location information
 * or the stored locations (PROPERTY_KEY_LOCATION constants, with the location as newState).
 */
public class UIEvent extends EventObject {

	private static final long serialVersionUID = -1910177374059364644L;

	/**
	 * Built with new String, so keys must be compared with equals.
	 */
	public static final String PROPERTY_KEY_SHOW_CONFIG_DIALOG = new String("ShowConfigDialog");

	public static final String PROPERTY_KEY_SHOW_STATUS_DIALOG = new String("ShowStatusDialog");
	
	public static final String PROPERTY_KEY_SHOW_ABOUT_DIALOG = new String("ShowAboutDialog");
	
	public static final String PROPERTY_KEY_SHOW_LICENSE_DIALOG = new String("ShowLicenseDialog");

	public static final String PROPERTY_KEY_LOCATION_INFO_CHANGED_BY_USER = new String("LocationInfoChangedByUser");

	public static final String PROPERTY_KEY_LOCATION_STORAGE_ADD = new String("LocationStorageAdd");

	public static final String PROPERTY_KEY_LOCATION_STORAGE_REMOVE = new String("LocationStorageRemove");

	public static final String PROPERTY_KEY_LOCATION_STORAGE_NEXT = new String("LocationStorageNext");

	public static final String PROPERTY_KEY_LOCATION_STORAGE_PREV = new String("LocationStoragePrev");
	
	private final String key;

	private final Object newState;

	/**
	 * Instantiates a new UI event.
	 * 
	 * @param source
	 *            the source of the event
	 * @param key
	 *            the key of the event
	 * @param newState
	 * 			 The new state of the input field
	 */
	public UIEvent(Object source, String key, Object newState) {
		super(source);

		this.key = key;
		this.newState = newState;
	}
	
	/**
	 * Gets the key.
	 * 
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * @return the newState
	 */
	public Object getNewState() {
		return newState;
	}

	/**
	 * @return the object the event carries, its newState
	 */
	public Object getObject() {
		return newState;
	}
	
	
}
