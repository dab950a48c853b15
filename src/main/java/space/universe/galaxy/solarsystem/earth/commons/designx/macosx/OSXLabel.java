/*
 * Label counterpart of OSXHtmlLabel with icon overloads added. Each short constructor chains to an
 * overload with false appended, and those pass only text, icon and alignment to XLabel. The three
 * init methods make the label opaque and store the rendering flag, taking colors from
 * XDesignHelper, from the caller, or half from each; the two-argument form keeps the design
 * background but uses the given foreground.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import java.awt.Color;

import javax.swing.Icon;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;

public class OSXLabel extends XLabel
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
	 * The form OSXGUIFactory calls, with both colors from the factory.
	 */
	@Override
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor, Color backgroundColor)
	{
		this.setOpaque(true);
		this.setBackground(backgroundColor);
		this.setForeground(foregroundColor);
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	/**
	 * Ends in the empty boolean constructor, which runs XLabel's no-argument constructor
	 * implicitly.
	 */
	public OSXLabel()
	{
		this(false);
	}

	public OSXLabel(Icon image, int horizontalAlignment)
	{
		this(image, horizontalAlignment, false);
	}

	public OSXLabel(Icon image)
	{
		this(image, false);
	}
	
	public OSXLabel(String text, Icon icon, int horizontalAlignment)
	{
		this(text, icon, horizontalAlignment, false);
	}

	public OSXLabel(int horizontalAlignment)
	{
		this(horizontalAlignment, false);
	}

	public OSXLabel(String text, int horizontalAlignment)
	{
		this(text, horizontalAlignment, false);
	}

	public OSXLabel(String text)
	{
		this(text, false);
	}

	public OSXLabel(boolean advancedTextLengthRendering)
	{
	}
	
	public OSXLabel(Icon image, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(image, horizontalAlignment);
	}

	public OSXLabel(Icon image, boolean advancedTextLengthRendering)
	{
		super(image);
	}
	
	public OSXLabel(String text, Icon icon, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(text, icon, horizontalAlignment);
	}
	
	public OSXLabel(int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		// Empty text with the given alignment, as in OSXHtmlLabel.
		super("", horizontalAlignment);
	}

	public OSXLabel(String text, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(text, horizontalAlignment);
	}

	public OSXLabel(String txt, boolean isHtml)
	{
		// Only the text reaches XLabel; no alignment is set here.
		super(txt);
	}
}
