/*
 * Panel that is made opaque and colored through one of two init methods: the no-argument override
 * takes both colors from XDesignHelper, the two-argument one from its caller, foreground first.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import java.awt.Color;
import java.awt.LayoutManager;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XPanel;

public class OSXPanel extends XPanel
{
	private static final long serialVersionUID = 6610180597124876179L;

	@Override
	protected void init()
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		this.setForeground(XDesignHelper.getFontColor());
	}
	
	/**
	 * Overload rather than override; OSXGUIFactory calls it from the same package.
	 */
	protected void init(Color foregroundColor, Color backgroundColor)
	{
		this.setOpaque(true);
		this.setBackground(backgroundColor);
		this.setForeground(foregroundColor);
	}
	
	/**
	 * Java supplies the implicit call to XPanel's no-argument constructor.
	 */
	public OSXPanel()
	{
	}
	
	public OSXPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}
	
	public OSXPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	public OSXPanel(LayoutManager layout)
	{
		super(layout);
	}
}
