/*
 * Base panel whose subclasses set up content in init, called from every constructor after the
 * JXPanel constructor and before subclass field initializers run. Every add variant passes the
 * child through XDesignHelper.setComponentAttributes, except the overloads taking a boolean, which
 * skip it when false. The text helpers measure a single line in a given font.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.LayoutManager;

import org.jdesktop.swingx.JXPanel;

public abstract class XPanel extends JXPanel {

	private static final long serialVersionUID = 3314783990340871445L;

	protected abstract void init();

	public XPanel() {
		init();
	}

	public XPanel(boolean doubleBuffered) {
		super(doubleBuffered);
		init();
	}

	public XPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		init();
	}

	public XPanel(LayoutManager layout) {
		super(layout);
		init();
	}

	public int getTextWidth(String text) {
		return (int) getTextDims(text, getFont()).getWidth();
	}

	public int getTextHeight(String text) {
		return (int) getTextDims(text, getFont()).getHeight();
	}

	public int getTextWidth(String text, Font font) {
		return (int) getTextDims(text, font).getWidth();
	}

	public int getTextHeight(String text, Font font) {
		return (int) getTextDims(text, font).getHeight();
	}

	public Dimension getTextDims(String text, Font font) {

		FontMetrics metrics = getFontMetrics(font);

		int fontheight = metrics.getHeight();

		int max_width = metrics.stringWidth(text);

		// The whole string counts toward the width as one line, and both dimensions get 2 pixels
		// of padding.
		return (new Dimension(max_width + 2, fontheight + 2));
	}

	@Override
	public Component add(Component arg0, int arg1) {
		Component component = super.add(arg0, arg1);
		setComponentAttributes(component);
		return component;
	}

	@Override
	public void add(Component arg0, Object arg1, int arg2) {
		super.add(arg0, arg1, arg2);
		setComponentAttributes(arg0);
	}

	@Override
	public void add(Component comp, Object constraints) {
		super.add(comp, constraints);
		setComponentAttributes(comp);
	}

	@Override
	public Component add(Component comp) {
		Component component = super.add(comp);
		setComponentAttributes(component);
		return component;
	}

	@Override
	public Component add(String name, Component comp) {
		Component component = super.add(name, comp);
		setComponentAttributes(component);
		return component;
	}

	/**
	 * Adds the component, applying the design attributes only if requested.
	 */
	public void add(boolean applyAttributes, Component comp) {

		// super.add does not go through the overridden add(Component), so attributes are applied
		// only by the check below.
		super.add(comp);

		if (true == applyAttributes) {
			setComponentAttributes(comp);
		}
	}

	/**
	 * Adds the component with constraints, applying the design attributes only if requested.
	 */
	public void add(boolean applyAttributes, Component comp, Object constraints) {

		super.add(comp, constraints);

		if (true == applyAttributes) {
			setComponentAttributes(comp);
		}
	}

	protected void setComponentAttributes(Component component) {
		XDesignHelper.setComponentAttributes(component);
	}
}
