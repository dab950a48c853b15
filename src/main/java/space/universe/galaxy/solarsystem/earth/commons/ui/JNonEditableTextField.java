/*
 * A read-only text field that can, on request, make long text fit its current width. The
 * constructors set editability, an optional background and the advancedTextLengthRendering flag
 * through setAttributes. setText then either passes the text through, or first shrinks the font
 * and then cuts leading path segments.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class JNonEditableTextField extends JTextField {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 4573193315518754691L;
	/**
	 * Background set by the no-argument constructor and by any caller that passes it. Constructors
	 * that pass null keep the default background.
	 */
	public final static Color nonEditableFieldColor = new Color(219, 219, 219);

	private boolean advancedTextLengthRendering;
	/**
	 * Font in place before the first fitted setText. Each later fitted call restores it first, so
	 * shrinking starts from the full size and not from the last result.
	 */
	private Font org_font;

	public JNonEditableTextField(boolean advancedTextLengthRendering, Color backGroundColor) {
		super();
		this.org_font = null;
		setAttributes(advancedTextLengthRendering, backGroundColor);
	}

	public JNonEditableTextField(boolean advancedTextLengthRendering) {
		super();
		this.org_font = null;
		setAttributes(advancedTextLengthRendering, null);
	}

	public JNonEditableTextField() {
		super();
		this.org_font = null;
		setAttributes(false, nonEditableFieldColor);
	}

	public JNonEditableTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		this.org_font = null;
		setAttributes(false, null);
	}

	public JNonEditableTextField(int columns) {
		super(columns);
		setAttributes(false, null);
	}

	public JNonEditableTextField(String text, int columns) {
		super(text, columns);
		this.org_font = null;
		setAttributes(false, null);
	}

	public JNonEditableTextField(String text) {
		super(text);
		setAttributes(false, null);
	}

	private void setAttributes(boolean advancedTextLengthRendering, Color backGroundColor) {
		setEditable(false);
		if (null != backGroundColor)
			setBackground(backGroundColor);

		this.advancedTextLengthRendering = advancedTextLengthRendering;
	}

	@Override
	public void setText(String text) {

		// Text equal to what is shown is ignored. With fitting on, the shown text may already be
		// shortened, so setting the full text again reruns the fitting.
		if (false == getText().equals(text)) {

			if (advancedTextLengthRendering) {
				if (null == this.org_font)
					this.org_font = getFont();
				else
					this.setFont(this.org_font);

				/* shrink the font, then drop leading path segments, until the text fits */
				int size = getFont().getSize();

				String displayed_text = text;
				int txl = getFontMetrics(getFont()).stringWidth(displayed_text);

				// This is the current component width. A field not yet laid out has width 0, so it
				// gets the smallest font and the shortest path.
				int maxavl = getSize().width;
				while (txl > maxavl) {
					if (size > 8) {
						// size-- passes the current size before decreasing it, so from 12 the
						// fonts set are 12, 11, 10 and 9. Once size reaches 8, the loop moves on
						// to trimming.
						setFont(new Font("", getFont().getStyle(), size--));
					} else {
						if (displayed_text.substring(1, displayed_text.length()).contains("/")) {
							// Drops everything before the next slash after the first character, so
							// "/a/b/c" becomes "/b/c". Trimming stops when no slash remains past
							// the first character.
							displayed_text = displayed_text.substring(
									displayed_text.indexOf("/", 1), displayed_text.length());
						} else {
							break;
						}
					}
					txl = getFontMetrics(getFont()).stringWidth(displayed_text);
				}
				if (false == displayed_text.equals(text)) {
					// Only trimming changes displayed_text, so a font-only shrink adds no
					// ellipsis. The ellipsis is added after measuring, so the final text can be a
					// little wider than the field.
					displayed_text = "..." + displayed_text;
				}
				super.setText(displayed_text);
			} else {
				super.setText(text);
			}
		}
	}
}
