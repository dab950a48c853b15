/*
 * Text field that every constructor makes opaque after the JTextField constructor runs, so it
 * paints its whole background in the look-and-feel default color.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class XTextField extends JTextField {

	private static final long serialVersionUID = 7892235042656200521L;

	private void init() {
		setOpaque(true);
	}

	public XTextField() {
		init();
	}

	public XTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		init();
	}

	public XTextField(int columns) {
		super(columns);
		init();
	}

	public XTextField(String text, int columns) {
		super(text, columns);
		init();
	}

	public XTextField(String text) {
		super(text);
		init();
	}
}
