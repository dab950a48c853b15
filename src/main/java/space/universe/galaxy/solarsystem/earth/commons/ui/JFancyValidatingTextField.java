/*
 * Puts a JValidationTextField in the centre of a JFancyPanel with a status label to its east, and
 * swaps the label's icon on the field's validation events. Of the three icons from the given URLs,
 * the neutral one shows first, the hover one marks VALID, the disabled one INVALID, and any other
 * event restores the neutral one. Text, columns, tooltip, background and button actions pass
 * through to the field.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.ValidationEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.ValidationEventListener;

/**
 * Wraps a validating text field with a status image beside it: the neutral image, the one for a
 * valid and the one for an invalid value, as the field reports them.
 */
public class JFancyValidatingTextField extends JFancyPanel implements ValidationEventListener {

	private static final long serialVersionUID = -4306016282302541590L;

	private final JValidationTextField field;
	private final JLabel status = new JLabel();
	private final ImageIcon neutralIcon;
	private final ImageIcon validIcon;
	private final ImageIcon invalidIcon;

	public JFancyValidatingTextField(JValidationTextField txt, int x, int y, int width, int height,
			URL bgImagePath, URL hoverImagePath, URL disabledImagePath) {
		super(x, y, width, height, false);
		this.field = txt;
		this.neutralIcon = new ImageIcon(bgImagePath);
		this.validIcon = new ImageIcon(hoverImagePath);
		this.invalidIcon = new ImageIcon(disabledImagePath);
		setLayout(new BorderLayout(2, 0));
		add(this.field, BorderLayout.CENTER);
		add(this.status, BorderLayout.EAST);
		this.status.setIcon(this.neutralIcon);
		// Registered last, so no event arrives before the label and all icons are set.
		this.field.registerValidationEventListener(this);
	}

	public JValidationTextField getField() {
		return field;
	}

	public void setColumns(int columns) {
		this.field.setColumns(columns);
	}

	public String getText() {
		return this.field.getText();
	}

	public void setText(String text) {
		this.field.setText(text);
	}

	public void registerButtonAction(JButton button, int key) {
		this.field.registerButtonAction(button, key);
	}

	/**
	 * Colours the text field (e.g. red for a value that can't be used).
	 */
	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);
		// The JPanel constructor already calls setBackground while installing look-and-feel
		// colours, before field is assigned, so field can be null here.
		if (null != this.field) {
			this.field.setBackground(bg);
		}
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		this.field.setToolTipText(text);
	}

	@Override
	public void handleValidationEvent(ValidationEvent event) {
		switch (event.getEventType()) {
		case VALID:
			this.status.setIcon(this.validIcon);
			break;
		case INVALID:
			this.status.setIcon(this.invalidIcon);
			break;
		default:
			this.status.setIcon(this.neutralIcon);
			break;
		}
	}
}
