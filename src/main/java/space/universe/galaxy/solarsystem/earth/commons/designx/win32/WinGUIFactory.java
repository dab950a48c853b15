package space.universe.galaxy.solarsystem.earth.commons.designx.win32;

import java.awt.Color;

import space.universe.galaxy.solarsystem.earth.commons.designx.macosx.OSXGUIFactory;

/**
 * Windows twin of OSXGUIFactory: the same components, with the factory's colors.
 */
public class WinGUIFactory extends OSXGUIFactory
{
	public WinGUIFactory(Color textColor, Color backGroundColor)
	{
		super(textColor, backGroundColor);
	}
}
