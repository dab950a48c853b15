/*
 * Binds a validating text field's two checks to GPSPositionParser: one accepts any string the
 * parser calls valid, the other only complete and valid ones.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSPositionParser;

/**
 * A text field for coordinates in any notation GPSPositionParser reads.
 */
public class JGeoPositionField extends JValidationTextField {

	private static final long serialVersionUID = 1848235405745532062L;

	@Override
	protected boolean isValidValue(String s) {
		return GPSPositionParser.isValid(s);
	}

	@Override
	protected boolean isCompleteAndValidValue(String s) {
		return GPSPositionParser.isCompleteAndValid(s);
	}
}
