/*
 * Abstract validation text field that starts opaque, filled with the design background color from
 * XDesignHelper.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import space.universe.galaxy.solarsystem.earth.commons.ui.JValidationTextField;

public abstract class XValidationTextField extends JValidationTextField {

	private static final long serialVersionUID = 3502734966980362587L;

	public XValidationTextField() {
		setOpaque(true);
		setBackground(XDesignHelper.getBackgroundColor());
	}

}
