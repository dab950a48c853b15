package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.awt.Color;
import java.awt.Component;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerBase;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

/**
 * The class XGeoTaggingPanel.
 */
public abstract class XGeoTaggingPanel extends XPanel
{
	/**
	 * Holds serialVersionUID
	 */
	private static final long serialVersionUID = -6945668664509619143L;

	/**
	 * Gets the gUI factory.
	 * 
	 * @return the gUI factory.
	 */
	protected GUIFactory getGUIFactory()
	{
		// Every panel returns the same static factory, so components from all panels come from one
		// source.
		return GeoTaggerBase.factory;
	}

	/**
	 * Sets a component's default attributes.
	 * 
	 * @param component
	 *            must not be <code>null</code>
	 */
	protected void setComponentAttributes(Component component)
	{
		// Uses the theme's normal font colour on the designer's background colour, the same pair
		// the configuration panel applies to its label.
		XDesignHelper.setComponentAttributes(component, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
	}

	/**
	 * Sets a component's default attributes.
	 * 
	 * @param component
	 *            must not be <code>null</code>
	 * @param fontSize
	 *            the font size.
	 */
	protected void setComponentAttributes(Component component, int fontSize)
	{
		XDesignHelper.setComponentAttributes(component, fontSize, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
	}

	/**
	 * Sets a component's default attributes.
	 * 
	 * @param component
	 *            must not be <code>null</code>
	 * @param fontSize
	 *            the font size.
	 * @param fontColor
	 *            must not be <code>null</code>
	 * @param backgroundColor
	 *            must not be <code>null</code>
	 */
	protected void setComponentAttributes(Component component, int fontSize, Color fontColor, Color backgroundColor)
	{
		XDesignHelper.setComponentAttributes(component, fontSize, fontColor, backgroundColor);
	}

	/**
	 * Initializes the panel's appearance.
	 */
	protected void init()
	{
		// 1) Configure XGeoTaggingPanel
		this.setOpaque(true);

		// 2) Set default-theme
		this.setForeground(ThemeHelper.getNormalFontColor());
	}
}
