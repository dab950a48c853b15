package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

/**
 * A text field that completes the typed text with the first known entry starting with it; the
 * completed part is selected, so typing on replaces it.
 */
public class JAutoCompleteTextField extends JTextField {

	private static final long serialVersionUID = 4415383240436421093L;

	private List<String> textEntries;

	public JAutoCompleteTextField(List<String> textEntries) {
		setTextEntries(textEntries);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				final char c = e.getKeyChar();
				if (Character.isISOControl(c) || c == KeyEvent.CHAR_UNDEFINED) {
					return;
				}
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						complete();
					}
				});
			}
		});
	}

	/**
	 * Completes the text before the caret with the first matching entry.
	 */
	void complete() {
		String typed = getText();
		if (typed.isEmpty() || getCaretPosition() != typed.length()) {
			return;
		}
		for (String entry : this.textEntries) {
			if (entry.length() > typed.length() && entry.toLowerCase().startsWith(typed.toLowerCase())) {
				setText(typed + entry.substring(typed.length()));
				select(typed.length(), entry.length());
				return;
			}
		}
	}

	public List<String> getTextEntries() {
		return textEntries;
	}

	/**
	 * A null list counts as empty.
	 */
	public void setTextEntries(List<String> textEntries) {
		this.textEntries = null != textEntries ? textEntries : new ArrayList<String>();
	}

	/**
	 * Adds the entry unless it is empty or known already; the newest entry is completed first.
	 */
	public void addTextEntry(String entry) {
		if (null != entry && false == entry.isEmpty() && false == this.textEntries.contains(entry)) {
			this.textEntries.add(0, entry);
		}
	}
}
