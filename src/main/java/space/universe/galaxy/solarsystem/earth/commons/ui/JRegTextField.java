/*
 * A text field that clicks registered buttons when given keys are released in it. It starts with
 * an empty completion list and registers itself as its own key listener.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JButton;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

public class JRegTextField extends JAutoCompleteTextField implements KeyListener {

	private static final long serialVersionUID = -1343953217768919806L;

	private ArrayList<Pair<Integer, JButton>> keyEventListeners = new ArrayList<>();

	public JRegTextField() {
		super(new ArrayList<String>());
		addKeyListener(this);
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Every pair whose key code equals the released key clicks its button. One key can
		// therefore trigger several buttons, and a button registered twice is clicked twice.
		if ((e.getSource() == this) && (keyEventListeners.size() > 0)) {
			for (Pair<Integer, JButton> ke : keyEventListeners)
				if (ke.getFirst() == e.getKeyCode())
					ke.getSecond().doClick();
		}
	}
	
	public void registerButtonAction(JButton button, int key) {
		// A null button is ignored.
		if (null != button)
			this.keyEventListeners.add(new Pair<>(key, button));	}
}
