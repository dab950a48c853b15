package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YPFSearchResultEvent;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.ui.JValidationTextField;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.ValidationEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

/**
 * The Class JYPFSearchField.
 * 
 *         <p>
 *         The YPFSeachField handles geocoding requests based on given search
 *         strings which should be address searches, but not being limited to
 *         them. <br>
 *         The YahooPlaceFinder results will be returned in a array list which
 *         could hold multiple results.
 */
public class JYPFSearchField extends JValidationTextField {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 987972180396057104L;

	/** The is valid value. */
	private boolean isValid = true;

	/** The ypf. */
	private final YahooPlaceFinder ypf = new YahooPlaceFinder();

	/** The last search string. */
	private String lastSearchString = "";

	/** The default language. */
	private Locale defaultLanguage = null;

	/** The event framework based on the observer pattern. */
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	/**
	 * Instantiates a new YPF search field.
	 */
	public JYPFSearchField(Locale defaultLanguage) {
		// Kept for Enter-triggered searches; every call to executeYPFSearch replaces it.
		this.defaultLanguage = defaultLanguage;
	}

	/**
	 * Executes the YPF web service without the manual triggering flag.
	 * 
	 * @param defaultLanguage the default language to display address localisation
	 * @return true, if the YPF web service responded with valid locations
	 */
	public boolean executeYPFSearch(Locale defaultLanguage) {
		return executeYPFSearch(defaultLanguage, false);
	}

	/**
	 * Executes the YPF web service to acquire the geocoordinates of a user
	 * specified address within the search field.
	 * 
	 * @param defaultLanguage the default language to display address localisation
	 * @param manualTriggered the manual triggered is a flag if the YPF web service has been called by manual refresh
	 * @return true, if the YPF web service responded with valid locations
	 */
	public boolean executeYPFSearch(Locale defaultLanguage, boolean manualTriggered) {

		this.defaultLanguage = defaultLanguage;

		// A search runs when the text differs from the last one or when manually triggered.
		// Otherwise the previous result is returned without a request.
		if (manualTriggered || false == getText().equals(lastSearchString)) {

			// Empty text is never sent and ends as invalid.
			if (false == getText().equals("")) {

				try {

					// Stored before the request, so a failed or throwing request for the same text
					// is not repeated until the text changes.
					lastSearchString = getText();

					List geoPositionList = ypf.retrieveGeoPosition(getText(), defaultLanguage, manualTriggered);

					if (null == geoPositionList) {

						isValid = false;

					} else {

						// A null result and an empty list both fall through to INVALID below.
						if (geoPositionList.size() > 0) {

							eventFramework.fireEventAsynchronously(0, new YPFSearchResultEvent(this, geoPositionList));
							isValid = true;
							setValidationState(ValidationEvent.ValidationEventType.VALID);
							return true;
						} else {

							isValid = false;
						}
					}

				} catch (@SuppressWarnings("unused") Exception e) {

				}

			}

			// Also reached after any exception from the search.
			isValid = false;
			setValidationState(ValidationEvent.ValidationEventType.INVALID);
		}

		return isValid;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyReleased(java.awt. event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent e) {

		if (e.getSource() == this) {

			if (e.getKeyCode() == KeyEvent.VK_ENTER) {

				/**
				 * Manual triggering of YPF search. That will set the manual triggering flag, the YahooPlaceFinder
				 * service needs to have in order allow multiple requests with the same address, which in turn is needed 
				 * for multiple geotaggings at single coordinates.
				 */
				executeYPFSearch(defaultLanguage, true);

			} else {

				// Any other key resets the validation state until the next search
				this.setValidationState(ValidationEvent.ValidationEventType.NEUTRAL);

			}
		}

		if (keyEventListeners.size() > 0) {

			for (Pair<Integer, JButton> pair : keyEventListeners) {

				// getFirst returns an Integer that is unboxed here, so key codes compare by value.
				// Every pair with this key code is clicked, whatever the event source.
				if (pair.getFirst() == e.getKeyCode()) {
					pair.getSecond().doClick();
				}

			}

		}

	}

	@Override
	protected boolean isValidValue(String content) {
		return true;
	}

	@Override
	protected boolean isCompleteAndValidValue(String content) {
		// Completeness reflects only the last search result, while any typed text passes
		// isValidValue.
		return isValid;
	}

}
