/*
 * HTML label with three init overloads that all make it opaque and set the rendering flag; they
 * differ only in whether foreground and background come from XDesignHelper or from the arguments.
 * Constructors taking a boolean pass just the text and alignment to XHtmlLabel, so the flag takes
 * effect only once an init method is called, as OSXGUIFactory does.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import java.awt.Color;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XHtmlLabel;

public class OSXHtmlLabel extends XHtmlLabel
{

	private static final long serialVersionUID = 5581565080123050286L;

	@Override
	protected void init(boolean advancedTextLengthRendering)
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		this.setForeground(XDesignHelper.getFontColor());
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	@Override
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor)
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		this.setForeground(foregroundColor);
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	/**
	 * The form OSXGUIFactory calls with its stored colors.
	 */
	@Override
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor, Color backgroundColor)
	{
		this.setOpaque(true);
		this.setBackground(backgroundColor);
		this.setForeground(foregroundColor);
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	public OSXHtmlLabel(int horizontalAlignment)
	{
		// Short forms chain to the boolean overloads with false appended.
		this(horizontalAlignment, false);
	}

	public OSXHtmlLabel(String text, int horizontalAlignment)
	{
		this(text, horizontalAlignment, false);
	}

	public OSXHtmlLabel(String text)
	{
		this(text, false);
	}

	public OSXHtmlLabel(int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		// Starts with empty text and the given alignment.
		super("", horizontalAlignment);
	}

	public OSXHtmlLabel(String text, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(text, horizontalAlignment);
	}

	public OSXHtmlLabel(String txt, boolean isHtml)
	{
		super(txt);
	}

}
