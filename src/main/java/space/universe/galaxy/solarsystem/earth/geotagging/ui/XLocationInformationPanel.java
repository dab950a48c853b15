/*
 * A Swing panel with absolute positioning that shows a location's address in nine text fields plus
 * a comma-separated keyword area, and converts between those widgets and GPSLocationInfo /
 * LocationInformationContainer objects. Data comes in through setLocationInformation, which calls
 * updateTextFields and setKeywords. It goes out through getLocationInformation, which combines
 * getValuesFromTextFields and getKeywords. curInfo keeps the last location given in, so its geo
 * position, which no field edits, is carried into every read. The constructor must build rows top
 * to bottom, because each row's position is computed from the bounds of the row above. Every key
 * release in any field fires an asynchronous change event that carries a fresh snapshot.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationProvider;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.PrintUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

/**
 * Panel for entering and displaying location information about a coordinate
 * position
 */
public class XLocationInformationPanel extends XGeoTaggingPanel implements LocationInformationProvider, KeyListener {
	private static final long serialVersionUID = -6503770003454980639L;

	/**
	 * Event bus used by keyReleased to publish user edits; it is fetched again in the constructor
	 * from the same getInstance call.
	 */
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	/**
	 * Last location info passed in; only its geo position is read back, in
	 * getValuesFromTextFields. It is null until a location is set, and setLocationInformation can
	 * reset it to null.
	 */
	private GPSLocationInfo curInfo = null;

	// UI elements:
	private JXLabel currentCountryLabel;
	private JTextField currentCountryTextField;
	private JTextField currentCountryCodeTextField;
	private JXLabel currentStateLabel;
	private JTextField currentStateTextField;
	private JTextField currentStateCodeTextField;
	private JXLabel currentCityLabel;
	private JTextField currentCityTextField;
	private JXLabel currentCityNeighborhoodLabel;
	private JTextField currentCityNeighborhoodTextField;
	private JTextField currentPostalCodeTextField;
	private JXLabel currentStreetLabel;
	private JTextField currentStreetTextField;
	private JTextField currentHouseNoTextField;
	private JXLabel keyWordLabel;
	private JTextArea keyWordTextArea;

	// UI elements measurements:
	private int x_space = 4;
	/**
	 * Layout constants in pixels. A row's second column is fieldOverallSize wide in total, split
	 * into a main field plus a gap and a smaller field for a code or number.
	 */
	private int y_space = 5;
	private int fieldHeight = 22;
	private int labelWidth = 120;
	private int fieldOverallSize = 262;
	private int stdFieldSize = 195;
	private int smallFieldSize = 170;

	public int getPreferedWidth() {
		// Sums the left gap, label, gap, field column and right margin: 4 + 120 + 4 + 262 + 4 =
		// 394, which equals the right edge of the country code field (390) plus x_space.
		return x_space + labelWidth + x_space + fieldOverallSize + x_space;
	}

	public int getPreferedHeight() {
		// Five single-height rows plus a keyword area 2.5 rows tall give 7.5 field heights: 7 * 5
		// + (int) (22 * 7.5) = 35 + 165 = 200.
		return 7 * y_space + (int) (fieldHeight * 7.5);
	}

	/**
	 * Constructor
	 */
	public XLocationInformationPanel() {
		super();
		// With no layout manager, every child below is placed only by its setBounds call, so the
		// bounds arithmetic decides the whole layout.
		setLayout(null);

		// Current Country:
		currentCountryLabel = getGUIFactory().getLabel();
		currentCountryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		currentCountryLabel.setBounds(x_space, y_space, labelWidth, fieldHeight);
		add(currentCountryLabel);
		currentCountryTextField = getGUIFactory().getTextField("");
		currentCountryTextField.setHorizontalAlignment(SwingConstants.LEFT);
		// The field starts one gap right of the label's right edge: 4 + 120 + 4 = 128.
		currentCountryTextField.setBounds(getLabelMaxX(currentCountryLabel) + x_space, y_space, stdFieldSize, fieldHeight);
		add(currentCountryTextField);
		currentCountryCodeTextField = getGUIFactory().getTextField("");
		currentCountryCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		// The width fills the rest of the column: 262 - 4 - 195 = 63, so the field spans 327 to
		// 390.
		currentCountryCodeTextField.setBounds(getLabelMaxX(currentCountryTextField) + x_space, y_space, fieldOverallSize - x_space - currentCountryTextField.getWidth(), fieldHeight);
		add(currentCountryCodeTextField);

		// Current State:
		currentStateLabel = getGUIFactory().getLabel();
		currentStateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// Each later row starts one gap below the previous row's bottom edge; for this row that is
		// 5 + 22 + 5 = 32.
		currentStateLabel.setBounds(x_space, getLabelMaxY(currentCountryTextField) + y_space, labelWidth, fieldHeight);
		add(currentStateLabel);
		currentStateTextField = getGUIFactory().getTextField("");
		currentStateTextField.setHorizontalAlignment(SwingConstants.LEFT);
		currentStateTextField.setBounds(getLabelMaxX(currentStateLabel) + x_space, currentStateLabel.getY(), stdFieldSize, fieldHeight);
		add(currentStateTextField);
		currentStateCodeTextField = getGUIFactory().getTextField("");
		currentStateCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		currentStateCodeTextField.setBounds(getLabelMaxX(currentStateTextField) + x_space, currentStateLabel.getY(), fieldOverallSize - x_space - currentStateTextField.getWidth(),
				fieldHeight);
		add(currentStateCodeTextField);

		// Current City:
		currentCityLabel = getGUIFactory().getLabel();
		currentCityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		currentCityLabel.setBounds(x_space, getLabelMaxY(currentStateCodeTextField) + y_space, labelWidth, fieldHeight);
		add(currentCityLabel);
		currentCityTextField = getGUIFactory().getTextField("");
		currentCityTextField.setHorizontalAlignment(SwingConstants.LEFT);
		// The city field takes the full column width of 262 and has no companion field.
		currentCityTextField.setBounds(getLabelMaxX(currentCityLabel) + x_space, currentCityLabel.getY(), fieldOverallSize, fieldHeight);
		add(currentCityTextField);

		// City Neighborhood:
		currentCityNeighborhoodLabel = getGUIFactory().getLabel();
		currentCityNeighborhoodLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		currentCityNeighborhoodLabel.setBounds(x_space, getLabelMaxY(currentCityTextField) + y_space, labelWidth, fieldHeight);
		add(currentCityNeighborhoodLabel);
		currentCityNeighborhoodTextField = getGUIFactory().getTextField("");
		currentCityNeighborhoodTextField.setHorizontalAlignment(SwingConstants.LEFT);
		currentCityNeighborhoodTextField.setBounds(getLabelMaxX(currentCityNeighborhoodLabel) + x_space, currentCityNeighborhoodLabel.getY(), smallFieldSize, fieldHeight);
		add(currentCityNeighborhoodTextField);
		currentPostalCodeTextField = getGUIFactory().getTextField("");
		currentPostalCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		// The neighborhood field is narrower (170), so the postal code field gets 262 - 4 - 170 =
		// 88 pixels.
		currentPostalCodeTextField.setBounds(getLabelMaxX(currentCityNeighborhoodTextField) + x_space, currentCityNeighborhoodLabel.getY(), fieldOverallSize - x_space
				- currentCityNeighborhoodTextField.getWidth(), fieldHeight);
		add(currentPostalCodeTextField);

		// Street Information:
		currentStreetLabel = getGUIFactory().getLabel();
		currentStreetLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		currentStreetLabel.setBounds(x_space, getLabelMaxY(currentPostalCodeTextField) + y_space, labelWidth, fieldHeight);
		add(currentStreetLabel);
		currentStreetTextField = getGUIFactory().getTextField("");
		currentStreetTextField.setHorizontalAlignment(SwingConstants.LEFT);
		currentStreetTextField.setBounds(getLabelMaxX(currentStreetLabel) + x_space, currentStreetLabel.getY(), stdFieldSize, fieldHeight);
		add(currentStreetTextField);
		currentHouseNoTextField = getGUIFactory().getTextField("");
		currentHouseNoTextField.setHorizontalAlignment(SwingConstants.CENTER);
		currentHouseNoTextField.setBounds(getLabelMaxX(currentStreetTextField) + x_space, currentStreetLabel.getY(), fieldOverallSize - x_space - currentStreetTextField.getWidth(),
				fieldHeight);
		add(currentHouseNoTextField);
		// Key Words:
		keyWordLabel = getGUIFactory().getLabel("Keywords:");
		keyWordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		keyWordLabel.setBounds(x_space, getLabelMaxY(currentHouseNoTextField) + y_space, labelWidth, fieldHeight);
		add(keyWordLabel);
		keyWordTextArea = getGUIFactory().getTextArea("", 3, 10);
		// The area is 2.5 field heights tall: (int) (22 * 2.5) = 55 pixels.
		keyWordTextArea.setBounds(getLabelMaxX(keyWordLabel) + x_space, keyWordLabel.getY(), fieldOverallSize, (int) (fieldHeight * 2.5));
		keyWordTextArea.setLineWrap(true);
		keyWordTextArea.setWrapStyleWord(true);
		keyWordTextArea.setEditable(true);
		add(keyWordTextArea);
		// Wrapping the area in a scroll pane moves it into the pane's viewport, since a Swing
		// component has only one parent. The pane, placed at the same bounds, is what the panel
		// actually shows.
		JScrollPane pane = new JScrollPane(keyWordTextArea);
		pane.setBounds(getLabelMaxX(keyWordLabel) + x_space, keyWordLabel.getY(), fieldOverallSize, (int) (fieldHeight * 2.5));
		add(pane);

		// Label format and colors:
		setComponentAttributes(currentCountryLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		setComponentAttributes(currentStateLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		setComponentAttributes(currentCityLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		setComponentAttributes(currentCityNeighborhoodLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		setComponentAttributes(currentStreetLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		setComponentAttributes(keyWordLabel, 1, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());

		// TextField format and colors:
		Color c = new Color(0x313131);
		setComponentAttributes(currentCountryTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentCountryCodeTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentStateTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentStateCodeTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentCityTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentCityNeighborhoodTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentPostalCodeTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentStreetTextField, 0, c, Color.WHITE);
		setComponentAttributes(currentHouseNoTextField, 0, c, Color.WHITE);
		// keyword text area is special:
		setComponentAttributes(keyWordTextArea, 0, c, Color.WHITE);
		// Derives a 10-point font from whatever font setComponentAttributes left on the area.
		keyWordTextArea.setFont(keyWordTextArea.getFont().deriveFont(10f));

		eventFramework = EventFramework.getInstance();

		// The panel itself listens to every editable widget, so keyReleased runs after a key is
		// released in any of the ten inputs.
		currentCountryTextField.addKeyListener(this);
		currentCountryCodeTextField.addKeyListener(this);
		currentStateTextField.addKeyListener(this);
		currentStateCodeTextField.addKeyListener(this);
		currentCityTextField.addKeyListener(this);
		currentCityNeighborhoodTextField.addKeyListener(this);
		currentPostalCodeTextField.addKeyListener(this);
		currentStreetTextField.addKeyListener(this);
		currentHouseNoTextField.addKeyListener(this);
		keyWordTextArea.addKeyListener(this);
	}

	/**
	 * Returns the right edge of any component, not just a label; the constructor also uses it on
	 * text fields to place the next field in the row.
	 */
	private int getLabelMaxX(Component component) {
		return component.getX() + component.getWidth();
	}

	/**
	 * Returns the bottom edge of a component, which the next row uses as its top before adding
	 * y_space.
	 */
	private int getLabelMaxY(Component component) {
		return component.getY() + component.getHeight();
	}

	public String getCurrentCountry() {
		return currentCountryTextField.getText();
	}

	public void setCurrentCountry(String country) {
		currentCountryTextField.setText(country);
	}

	public String getCurrentCountryCode() {
		return currentCountryCodeTextField.getText();
	}

	public void setCurrentCountryCode(String countryCode) {
		currentCountryCodeTextField.setText(countryCode);
	}

	public String getCurrentState() {
		return currentStateTextField.getText();
	}

	public void setCurrentState(String state) {
		currentStateTextField.setText(state);
	}

	public String getCurrentStateCode() {
		return currentStateCodeTextField.getText();
	}

	public void setCurrentStateCode(String stateCode) {
		currentStateCodeTextField.setText(stateCode);
	}

	public String getCurrentCity() {
		return currentCityTextField.getText();
	}

	public void setCurrentCity(String city) {
		currentCityTextField.setText(city);
	}

	public String getCurrentCityNeighborhood() {
		return currentCityNeighborhoodTextField.getText();
	}

	public void setCurrentCityNeighborhood(String neighborhood) {
		currentCityNeighborhoodTextField.setText(neighborhood);
	}

	public String getCurrentPostalCode() {
		return currentPostalCodeTextField.getText();
	}

	public void setCurrentPostalCode(String postalCode) {
		currentPostalCodeTextField.setText(postalCode);
	}

	public String getCurrentStreet() {
		return currentStreetTextField.getText();
	}

	public void setCurrentStreet(String street) {
		currentStreetTextField.setText(street);
	}

	/**
	 * Changes the text of the keyword label. Unlike the other labels it has no getter.
	 */
	public void setKeywordLabel(String keywordLabel) {
		keyWordLabel.setText(keywordLabel);
	}

	public String getCurrentHouseNo() {
		return currentHouseNoTextField.getText();
	}

	public void setCurrentHouseNo(String houseNo) {
		currentHouseNoTextField.setText(houseNo);
	}

	public String getCurrentCountryLabel() {
		return currentCountryLabel.getText();
	}

	public void setCurrentCountryLabel(String label) {
		currentCountryLabel.setText(label);
	}

	public String getCurrentStateLabel() {
		return currentStateLabel.getText();
	}

	public void setCurrentStateLabel(String label) {
		currentStateLabel.setText(label);
	}

	public String getCurrentCityLabel() {
		return currentCityLabel.getText();
	}

	public void setCurrentCityLabel(String label) {
		currentCityLabel.setText(label);
	}

	public String getCurrentCityNeighborhoodLabel() {
		return currentCityNeighborhoodLabel.getText();
	}

	public void setCurrentCityNeighborhoodLabel(String label) {
		currentCityNeighborhoodLabel.setText(label);
	}

	public String getCurrentStreetLabel() {
		return currentStreetLabel.getText();
	}

	/**
	 * The tooltip goes on the text area itself, not on the surrounding scroll pane.
	 */
	public void setKeyWordTextAteaToolTip(String keyWordsToolTip) {
		keyWordTextArea.setToolTipText(keyWordsToolTip);
	}

	public List<String> getKeywords() {
		// String.split drops trailing empty pieces but keeps inner ones. "a, b ,c" gives [a, b,
		// c], "a,b," gives [a, b], and "a,,b" gives [a, "", b]. Empty text gives a single empty
		// string, never an empty list.
		String[] keywords = keyWordTextArea.getText().split(",");
		ArrayList<String> kList = new ArrayList<String>();
		for (String keyword : keywords) {
			// Trimming removes spaces around commas, so "a, b" and "a,b" give the same keywords.
			kList.add(keyword.trim());
		}
		return kList;
	}

	public void setKeywords(List<String> keywords) {
		// A null or empty list clears the area. Otherwise PrintUtils.dumpList formats the list
		// into the area's text.
		if (keywords != null && keywords.size() > 0) {
			keyWordTextArea.setText(PrintUtils.dumpList(keywords, false));
		} else {
			keyWordTextArea.setText("");
		}
	}

	public boolean hasKeywords() {
		// Counts any character, so an area holding only spaces or commas still reports that it has
		// keywords.
		return keyWordTextArea.getText().length() > 0;
	}

	public void setCurrentStreetLabel(String streetLabel) {
		currentStreetLabel.setText(streetLabel);
	}

	/**
	 * Synchronized on the panel, which also guards curInfo here. A null argument is ignored and
	 * leaves both the fields and curInfo unchanged. Keywords are not touched; setKeywords handles
	 * them separately.
	 */
	public synchronized void updateTextFields(GPSLocationInfo locationInfo) {
		if (null != locationInfo) {
			curInfo = locationInfo;
			setCurrentCountry(locationInfo.getCountryName());
			setCurrentCountryCode(locationInfo.getCountryCode());
			setCurrentState(locationInfo.getProvinceName());
			setCurrentStateCode(locationInfo.getProvinceCode());
			setCurrentCity(locationInfo.getCityName());
			setCurrentCityNeighborhood(locationInfo.getCityNeighborhood());
			setCurrentPostalCode(locationInfo.getPostalCode());
			setCurrentStreet(locationInfo.getStreetName());
			// The house number is shown as a string here and stored back from a string in
			// getValuesFromTextFields.
			setCurrentHouseNo(locationInfo.getHouseNoAsString());
		}
	}

	public GPSLocationInfo getValuesFromTextFields() {
		// Always returns a new GPSLocationInfo built from the fields.
		return getValuesFromTextFields(null);
	}

	/**
	 * Fills the given object in place and returns that same object, so a caller can update an
	 * existing instance. Given null, it fills a new one instead.
	 */
	public GPSLocationInfo getValuesFromTextFields(GPSLocationInfo locationInfo) {
		if (null == locationInfo) {
			locationInfo = new GPSLocationInfo();
		}
		if (null != locationInfo) {
			// The geo position is not editable in this panel, so it is copied from the last
			// location passed in, or set to null if there is none.
			if (null != curInfo) {
				locationInfo.setGeoPosition(curInfo.getGeoPosition());
			} else {
				locationInfo.setGeoPosition(null);
			}
			locationInfo.setCountryName(getCurrentCountry());
			locationInfo.setCountryCode(getCurrentCountryCode());
			locationInfo.setProvinceName(getCurrentState());
			locationInfo.setProvinceCode(getCurrentStateCode());
			locationInfo.setCityName(getCurrentCity());
			locationInfo.setCityNeighborhood(getCurrentCityNeighborhood());
			locationInfo.setPostalCode(getCurrentPostalCode());
			locationInfo.setStreetName(getCurrentStreet());
			// Every field is copied as typed, so a cleared field overwrites the stored value with
			// its empty text.
			locationInfo.setHouseNo(getCurrentHouseNo());
		}
		return locationInfo;
	}

	@Override
	public LocationInformationContainer getLocationInformation() {
		// Builds a snapshot each call: a new location info from the fields plus the parsed keyword
		// list.
		return new LocationInformationContainer(getValuesFromTextFields(), getKeywords());
	}

	@Override
	public void setLocationInformation(LocationInformationContainer locationInformationContainer) {
		if (locationInformationContainer != null) {
			updateTextFields(locationInformationContainer.getLocationInfo());
			setKeywords(locationInformationContainer.getKeyWords());
			// updateTextFields already stores a non-null location. This assignment also covers a
			// container holding null: curInfo becomes null, so later reads carry no geo position,
			// while the text fields keep their previous values.
			curInfo = locationInformationContainer.getLocationInfo();
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// nothing
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Fires on every key release, including navigation and modifier keys, with a complete
		// snapshot taken after the key's edit has been applied. Because the event is asynchronous,
		// listeners run after this handler returns.
		eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_INFO_CHANGED_BY_USER, getLocationInformation()));
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// nothing
	}

}
