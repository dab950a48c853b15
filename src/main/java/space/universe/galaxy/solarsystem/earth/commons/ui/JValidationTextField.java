/*
 * Base for text fields whose content is checked by two subclass rules. isValidValue runs on every
 * key release and in SetText, and isCompleteAndValidValue runs on focus loss and in GetText.
 * lastValidValue holds the last accepted text, and focus loss with unacceptable text restores it.
 * Each check sets the background and notifies the registered ValidationEventListeners. Released
 * keys also click the buttons registered for them.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.ValidationEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.ValidationEvent.ValidationEventType;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.ValidationEventListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

public abstract class JValidationTextField extends JRegTextField
		implements FocusListener, KeyListener {
	private static final long serialVersionUID = -8687054317724917073L;

	/**
	 * This list hides the one in JRegTextField. registerButtonAction and keyReleased here both use
	 * it, so buttons registered on such a field are clicked by this class's loop.
	 */
	protected ArrayList<Pair<Integer, JButton>> keyEventListeners = new ArrayList<>();

	protected ArrayList<ValidationEventListener> validationEventListeners = new ArrayList<>();

	/**
	 * Updated by SetText and by focus loss with complete valid text, and reset when setText
	 * receives an empty string.
	 */
	private String lastValidValue = "";
	
	private Color lightRed = new Color(255, 175, 175);
	private Color lightGreen = new Color(175, 255, 175);
	
	
	/* implements isValidValue to determine if the inserted text is a
	 * valid value. If not, reset the field to the lastValidValue
	 */
	protected abstract boolean isValidValue(String s);
	protected abstract boolean isCompleteAndValidValue(String s);

	public JValidationTextField() {
		addFocusListener(this);
		// The JRegTextField constructor has already added this object as a key listener. The check
		// keeps it from being added twice, so keyReleased runs only once per key.
		if (!Arrays.asList(getKeyListeners()).contains(this))
			addKeyListener(this);
	}

	
	/**
	 * Falls back to lastValidValue while the shown text is incomplete or invalid.
	 */
	public String GetText() {
		if (isCompleteAndValidValue(getText()))
			return getText();
		else
			return lastValidValue;
	}
	public void SetText(String s) {
		if (true == isValidValue(s)) {
			super.setText(s);
			// The value is recorded through GetText, so text that is valid but not complete leaves
			// lastValidValue unchanged.
			SetLastValidValue();
		}
	}

	
	@Override
	public void setText(String s) {
		// An empty string becomes the new last valid value, so a field cleared in code stays empty
		// after focus loss instead of reverting.
		if (s.equals("")) {
			this.lastValidValue = s;
		}
		super.setText(s);
	}

	private void UpdateWithLastValidValue() {
		setText(lastValidValue);
	}

	private void SetLastValidValue() {
		this.lastValidValue = GetText();
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (e.getSource() == this) {
			if (!isCompleteAndValidValue(getText())) {
				UpdateWithLastValidValue();
			} else {
				SetLastValidValue();
			}
			// After restoring or accepting the text, the colour returns to white and listeners get
			// a NEUTRAL event.
			setValidationState(ValidationEventType.NEUTRAL);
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
			/* do the isValidValue() check on each key stroke */
			if (isValidValue(getText())) {
				// The state is sent on every release, even when it has not changed.
				setValidationState(ValidationEventType.VALID);
			} else {
				setValidationState(ValidationEventType.INVALID);
			}

			/* fire a keyEvent */
			if (keyEventListeners.size() > 0) {
				for (Pair<Integer, JButton> ke : keyEventListeners)
					if (ke.getFirst() == e.getKeyCode())
						ke.getSecond().doClick();
			}

		}
	}

	/**
	 * Colours the field, then sends each listener its own ValidationEvent carrying this field and
	 * the state. Listeners are informed even when the colour is not applied because the field is
	 * read-only or disabled.
	 */
	protected void setValidationState(ValidationEventType vet) {
		switch (vet) {
		case NEUTRAL:
			SetBackground(Color.white);
			break;
		case VALID:
			SetBackground(lightGreen);
			break;
		case INVALID:
			SetBackground(lightRed);
			break;
		default:
			break;
		}
		
		//inform the Validation listeners
		if (validationEventListeners.size() > 0) {
			for (ValidationEventListener ve : validationEventListeners) {
				ve.handleValidationEvent(new ValidationEvent(this,vet));
			}
		}
	}

	private void SetBackground(Color c) {
		if (isEditable() && isEnabled())
			setBackground(c);
	}

	@Override
	public void registerButtonAction(JButton button, int key) {
		if (null != button)
		this.keyEventListeners.add(new Pair<Integer, JButton>(key, button));
	}
	
	/* to register validation listeners to the component 
	 * in order to be informed when validation status changes
	 */
	public void registerValidationEventListener(ValidationEventListener ve) {
		// Null listeners are dropped. The same listener added twice is notified twice.
		if (null != ve)
			this.validationEventListeners.add(ve);
	}
}
