/*
 * Button whose init hook makes it opaque, fills it with the shared design background color and
 * requests the gradient button style; every constructor only forwards to the matching XButton
 * constructor.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import javax.swing.Action;
import javax.swing.Icon;

import space.universe.galaxy.solarsystem.earth.commons.designx.XButton;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;

public class OSXButton extends XButton
{
	private static final long	serialVersionUID	= 4652408634693534929L;

	@Override
	protected void init()
	{
		this.setOpaque(true);
		this.setBackground(XDesignHelper.getBackgroundColor());
		// Client property read by the macOS Aqua look and feel to choose the gradient bezel.
		this.putClientProperty("JButton.buttonType", "gradient");
	}

	public OSXButton()
	{
		super();
	}

	public OSXButton(Action a)
	{
		super(a);
	}

	public OSXButton(Icon icon)
	{
		super(icon);
	}

	public OSXButton(String text, Icon icon)
	{
		super(text, icon);
	}

	public OSXButton(String text)
	{
		super(text);
	}
}
