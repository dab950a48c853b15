/*
 * Combines two DualStateImageButton panels in one JPanel as a toggle that shows and enables
 * exactly one of them at a time. setActive and setInactive pass the active flag to both children.
 * Every method then forces a repaint of both children.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import javax.swing.JPanel;

public class DualStateDoubleImageButton extends JPanel {

	private static final long serialVersionUID = 226876096091584292L;

	private final DualStateImageButton first;

	private final DualStateImageButton second;

	public DualStateDoubleImageButton(final DualStateImageButton first, final DualStateImageButton second) {
		this.first = first;
		this.second = second;
		this.add(first);
		this.add(second);
	}

	public void setFirstActive() {
		first.setVisible(true);
		second.setVisible(false);
		first.setEnabled(true);
		second.setEnabled(false);
		// Repaints go through repaint(0) because the children's no-argument repaint() does
		// nothing.
		first.repaint(0);
		second.repaint(0);
	}

	public void setSecondActive() {
		first.setVisible(false);
		second.setVisible(true);
		first.setEnabled(false);
		second.setEnabled(true);
		first.repaint(0);
		second.repaint(0);
	}

	public void setActive() {
		first.setActive();
		second.setActive();
		first.repaint(0);
		second.repaint(0);
	}

	public void setInactive() {
		first.setInactive();
		second.setInactive();
		first.repaint(0);
		second.repaint(0);
	}
}
