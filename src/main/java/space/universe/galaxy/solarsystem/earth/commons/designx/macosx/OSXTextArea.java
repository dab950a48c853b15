/*
 * Extends XLabel, not a Swing text component, and repeats OSXLabel member for member: the same
 * three init overloads and the same constructor chains. Short constructors append false and land
 * in overloads that forward only text, icon and alignment to XLabel, so the rendering flag and
 * colors are set only when an init method runs.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import java.awt.Color;

import javax.swing.Icon;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;

public class OSXTextArea extends XLabel
{

	/**
	 * Same value as OSXLabel's; serialization keys it to this class's name, so the two do not
	 * clash.
	 */
	private static final long serialVersionUID = 5581565080123050286L;

	/**
	 * Both colors come from XDesignHelper.
	 */
	@Override
	protected void init(boolean advancedTextLengthRendering)
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		this.setForeground(XDesignHelper.getFontColor());
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	/**
	 * The caller's foreground over the design background.
	 */
	@Override
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor)
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		this.setForeground(foregroundColor);
		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	/**
	 * Both colors come from the caller.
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
	 * Chains to the empty boolean constructor, which runs XLabel's no-argument constructor
	 * implicitly.
	 */
	public OSXTextArea()
	{
		this(false);
	}

	public OSXTextArea(Icon image, int horizontalAlignment)
	{
		this(image, horizontalAlignment, false);
	}

	public OSXTextArea(Icon image)
	{
		this(image, false);
	}
	
	public OSXTextArea(String text, Icon icon, int horizontalAlignment)
	{
		this(text, icon, horizontalAlignment, false);
	}

	public OSXTextArea(int horizontalAlignment)
	{
		this(horizontalAlignment, false);
	}

	public OSXTextArea(String text, int horizontalAlignment)
	{
		this(text, horizontalAlignment, false);
	}

	public OSXTextArea(String text)
	{
		this(text, false);
	}

	public OSXTextArea(boolean advancedTextLengthRendering)
	{
	}
	
	public OSXTextArea(Icon image, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(image, horizontalAlignment);
	}

	public OSXTextArea(Icon image, boolean advancedTextLengthRendering)
	{
		super(image);
	}
	
	public OSXTextArea(String text, Icon icon, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(text, icon, horizontalAlignment);
	}
	
	/**
	 * Empty text with the given alignment.
	 */
	public OSXTextArea(int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super("", horizontalAlignment);
	}

	public OSXTextArea(String text, int horizontalAlignment, boolean advancedTextLengthRendering)
	{
		super(text, horizontalAlignment);
	}

	/**
	 * Only the text is forwarded to XLabel.
	 */
	public OSXTextArea(String txt, boolean isHtml)
	{
		super(txt);
	}
}
