/*
 * Radio button in the design colors: every constructor runs the JRadioButton constructor and then
 * init, which makes it opaque and reads background and text colors from XDesignHelper once, so
 * later changes to those colors reach only buttons created afterwards.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class XRadioButton extends JRadioButton {

	private static final long serialVersionUID = -3635182605954942529L;

	private void init() {

		setOpaque(true);

		setBackground(XDesignHelper.getBackgroundColor());
		setForeground(XDesignHelper.getFontColor());
	}

	public XRadioButton() {
		init();
	}

	public XRadioButton(Action a) {
		super(a);
		init();
	}

	public XRadioButton(Icon icon, boolean selected) {
		super(icon, selected);
		init();
	}

	public XRadioButton(Icon icon) {
		super(icon);
		init();
	}

	public XRadioButton(String text, boolean selected) {
		super(text, selected);
		init();
	}

	public XRadioButton(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		init();
	}

	public XRadioButton(String text, Icon icon) {
		super(text, icon);
		init();
	}

	public XRadioButton(String text) {
		super(text);
		init();
	}
}
