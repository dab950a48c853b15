/*
 * A transparent Swing panel that fills its own area with backgroundColor, with rounded corners if
 * asked, before normal painting. The constructor fixes position and size through setBounds;
 * maxWidth and maxHeight only record that initial size.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * A panel placed at x, y with a maximum size, painting its background colour, with round corners
 * if asked.
 */
public class JFancyPanel extends JPanel {

	private static final long serialVersionUID = -1878463271349627374L;

	/**
	 * Arc width and height, in pixels, of the rounded corners.
	 */
	private static final int ARC = 12;

	/**
	 * Alpha 0, so the fill shows nothing until a visible colour is assigned to this protected
	 * field.
	 */
	protected Color backgroundColor = new Color(240, 240, 240, 0);

	private final int maxWidth;
	private final int maxHeight;
	private final boolean roundCorners;

	public JFancyPanel(int x, int y, int maxWidth, int maxHeight, boolean roundCorners) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.roundCorners = roundCorners;
		// Not opaque, so the parent shows through the rounded corners and the UI delegate does not
		// fill the whole rectangle.
		setOpaque(false);
		setBounds(x, y, maxWidth, maxHeight);
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Drawing on a copy keeps the antialiasing hint and colour out of g, which
		// super.paintComponent then uses.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(this.backgroundColor);
		if (true == this.roundCorners) {
			g2.fillRoundRect(0, 0, getWidth(), getHeight(), ARC, ARC);
		} else {
			g2.fillRect(0, 0, getWidth(), getHeight());
		}
		g2.dispose();
		super.paintComponent(g);
	}
}
