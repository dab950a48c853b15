/*
 * Base label whose subclasses set up appearance in init, which every constructor calls after the
 * JXLabel constructor. It measures its text for callers that size it, such as the glass dialog's
 * heading, and passes every added child through XDesignHelper.setComponentAttributes. With
 * advancedTextLengthRendering set, it fits long path-like text by shrinking the font and cutting
 * off leading segments. It can also report the link target under a point of HTML text.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;

import javax.accessibility.AccessibleText;
import javax.swing.Icon;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;

import org.jdesktop.swingx.JXLabel;

public abstract class XLabel extends JXLabel {

	private static final long serialVersionUID = 308195599620219990L;

	/**
	 * Read by setText; subclasses set it through init.
	 */
	protected boolean advancedTextLengthRendering = false;

	/**
	 * Font as it was before the first fitted setText; restored before each later fit so shrinking
	 * does not compound across calls.
	 */
	private Font org_font = null;

	/**
	 * Runs inside the XLabel constructor, before field initializers of the subclass.
	 */
	protected abstract void init(boolean advancedTextLengthRendering);

	/**
	 * Like init(boolean), with the given text color on the design background.
	 */
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor) {
		init(advancedTextLengthRendering, foregroundColor, XDesignHelper.getBackgroundColor());
	}

	/**
	 * Like init(boolean), with the given colors.
	 */
	protected void init(boolean advancedTextLengthRendering, Color foregroundColor, Color backgroundColor) {
		init(advancedTextLengthRendering);
		setForeground(foregroundColor);
		setBackground(backgroundColor);
	}

	public XLabel() {
		this(false);
	}

	public XLabel(Icon icon, int horizontalAlignment) {
		this(icon, horizontalAlignment, false);
	}

	public XLabel(Icon icon) {
		this(icon, false);
	}

	public XLabel(String text, Icon icon, int horizontalAlignment) {
		this(text, icon, horizontalAlignment, false);
	}

	public XLabel(int horizontalAlignment) {
		this(horizontalAlignment, false);
	}

	public XLabel(String text, int horizontalAlignment) {
		this(text, horizontalAlignment, false);
	}

	public XLabel(String text) {
		this(text, false);
	}

	public XLabel(boolean advancedTextLengthRendering) {
		init(advancedTextLengthRendering);
	}

	public XLabel(Icon icon, int horizontalAlignment, boolean advancedTextLengthRendering) {
		super(icon, horizontalAlignment);
		init(advancedTextLengthRendering);
	}

	public XLabel(Icon icon, boolean advancedTextLengthRendering) {
		super(icon);
		init(advancedTextLengthRendering);
	}

	public XLabel(String text, Icon icon, int horizontalAlignment, boolean advancedTextLengthRendering) {
		super(text, icon, horizontalAlignment);
		init(advancedTextLengthRendering);
	}

	public XLabel(int horizontalAlignment, boolean advancedTextLengthRendering) {
		super("", horizontalAlignment);
		init(advancedTextLengthRendering);
	}

	public XLabel(String text, int horizontalAlignment, boolean advancedTextLengthRendering) {
		super(text, horizontalAlignment);
		init(advancedTextLengthRendering);
	}

	public XLabel(String text, boolean advancedTextLengthRendering) {
		super(text);
		init(advancedTextLengthRendering);
	}

	public int getTextWidth() {
		return (int) this.getTextDims().getWidth();
	}

	public int getTextHeight() {
		return (int) this.getTextDims().getHeight();
	}

	public Dimension getTextDims() {
		return getTextDims(getText());
	}

	/**
	 * Size of the text, using the widest of the lines separated by "&lt;br&gt;".
	 */
	public Dimension getTextDims(String text) {

		FontMetrics metrics = getFontMetrics(getFont());

		int fontheight = metrics.getHeight();

		int width_tmp = 0;
		String[] split_lines = text.split("<br>");
		for (String line : split_lines) {

			int line_width = metrics.stringWidth(line);

			if (width_tmp < line_width) {
				width_tmp = line_width;
			}
		}

		// Height covers one line whatever the number of lines, and both dimensions get 2 pixels of
		// padding; for "ab<br>abcd" the width is that of "abcd" plus 2.
		return (new Dimension(width_tmp + 2, fontheight + 2));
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

	protected void setComponentAttributes(Component component) {
		XDesignHelper.setComponentAttributes(component);
	}

	/**
	 * With advanced text length rendering, the font is shrunk down to size 8 and then leading path
	 * segments are cut off until the text fits the label width; shortened text gets a "..." prefix.
	 */
	@Override
	public void setText(String text) {

		String current = getText();
		// An unchanged text returns at once, keeping the current font and the shortened text.
		if (null == current || false == current.equals(text)) {

			if (this.advancedTextLengthRendering && null != text) {

				if (null == this.org_font) {
					this.org_font = getFont();
				} else {
					setFont(this.org_font);
				}

				int font_size = getFont().getSize();

				String org = text;

				int text_width = getFontMetrics(getFont()).stringWidth(org);
				// Before the label has been laid out its width is 0, so any non-empty text gets
				// the smallest font and as many cuts as possible.
				int label_width = getSize().width;

				while (text_width > label_width) {

					if (font_size > 8) {
						// The counter is decremented after use, so a 12-point font is rederived at
						// 12, 11, 10 and 9 on successive passes; then the counter reads 8 and path
						// cutting starts.
						setFont(getFont().deriveFont(getFont().getStyle(), (float) font_size--));
					} else {
						if (org.substring(1, org.length()).contains("/")) {

							// Cutting keeps the slash: "/a/b/c" becomes "/b/c", then "/c"; once no
							// slash remains after the first character the loop stops, even if the
							// text is still too wide.
							int cutpos = org.indexOf("/", 1);

							org = org.substring(cutpos, org.length());

						} else {
							break;
						}
					}

					text_width = getFontMetrics(getFont()).stringWidth(org);
				}

				// The prefix marks only cut text; text that merely got a smaller font is shown
				// whole.
				if (false == org.equals(text)) {
					org = "..." + org;
				}

				super.setText(org);

			} else {
				super.setText(text);
			}
		}
	}

	/**
	 * The href of the HTML link anchor under the point, or null where the point is on none.
	 */
	protected String getAnchorHref(Point point) {
		AccessibleText text = getAccessibleContext().getAccessibleText();
		int index = (null == text) ? -1 : text.getIndexAtPoint(point);
		AttributeSet attributes = (-1 == index) ? null : text.getCharacterAttribute(index);
		Object anchor = (null == attributes) ? null : attributes.getAttribute(HTML.Tag.A);
		// Each step yields null when the one before found nothing: no accessible text, no
		// character at the point, no attributes, or no A tag whose value is an attribute set.
		return (anchor instanceof AttributeSet) ? (String) ((AttributeSet) anchor).getAttribute(HTML.Attribute.HREF) : null;
	}
}
