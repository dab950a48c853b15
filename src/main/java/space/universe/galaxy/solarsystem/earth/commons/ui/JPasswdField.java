/*
 * A password field that accepts input only at exactly the configured length. Its own focus and key
 * listeners colour the background green for a complete entry and red for an incomplete one, and
 * clear an incomplete entry when focus is lost. GetPassword hands out the characters only when the
 * length matches, and an empty array otherwise.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPasswordField;

public class JPasswdField extends JPasswordField implements FocusListener, KeyListener {
	private static final long serialVersionUID = 1L;
	private Color lightRed = new Color(255, 175, 175);
	private Color lightGreen = new Color(175, 255, 175);
	/**
	 * Exact number of characters required; shorter and longer entries both count as incomplete.
	 */
	private int length = 0;

	public JPasswdField(int l) {
		length = l;

		addFocusListener(this);
		addKeyListener(this);
	}

	public char[] GetPassword() {
		if (IsCompletePassword()) {
			return getPassword();
		} else {
			return "".toCharArray();
		}
	}

	/**
	 * Also recolours the background, so every call, including the one from GetPassword, updates
	 * the colour.
	 */
	private boolean IsCompletePassword() {
		boolean isComplete = false;

		char[] pw = getPassword();

		if (pw.length == length) {
			isComplete = true;
			SetBackground(lightGreen);
		}
		else {
			isComplete = false;
			SetBackground(lightRed);
		}

		return isComplete;
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (e.getSource() == this) {
			if (!IsCompletePassword()) {
				// Incomplete input is discarded, then the colour goes back to white.
				this.setText("");
			}
			SetBackground(Color.white);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getSource() == this) {
			IsCompletePassword();
		}
	}

	private void SetBackground(Color c) {
		// Colours apply only while the field is editable and enabled, so a read-only field keeps
		// its look.
		if (isEditable() && isEnabled()) {
			setBackground(c);
		}
	}

	public void SetEditable(boolean b) {
		// To set the background color to Color.white
		if (IsCompletePassword()) {
			SetBackground(Color.white);
		}
		setEditable(b);
	}
}
