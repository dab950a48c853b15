/*
 * Base for modal or modeless dialogs whose content a subclass builds in createContent. Every
 * constructor funnels into init, which sizes and places the window, builds the content pane once
 * and adds a close image that disposes the dialog when clicked. On Mac OS X the window is
 * undecorated and transparent. There, paint clears it, draws a background image or a rounded fill
 * and a white rounded border, then paints the content container again on top. The container is
 * cached in contentPaneContainer, so createContentPane builds it only on its first call and paint
 * reuses it afterwards.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JDialog;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.MouseClickHandler;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseClickEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.MouseClickEventListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.ResourceUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public abstract class XGlassDialog extends JDialog implements MouseClickEventListener {

	/**
	 * Factory for OS-specific components kept for subclasses; the heading labels here come from a
	 * fresh factory on each call instead.
	 */
	protected GUIFactory factory = GUIFactoryProvider.createOsSpecificFactory();

	private static final long serialVersionUID = 7859901273966325314L;

	/**
	 * Margin subtracted from width and height for the content container; half of it, 12 after
	 * integer division, becomes the left and top inset.
	 */
	private static final int FRAME_SIZE = 25;
	/**
	 * Extra vertical space above the content for the heading, while the content's height loses a
	 * second FRAME_SIZE.
	 */
	private static final int CONTENT_Y_OFFSET = 25;

	protected static final Color HEADING_COLOR = new Color(0x3650A5);

	protected int bordersize = 3;
	protected int arc = 30;

	JXPanel contentPaneContainer;

	JImagePanel exit;

	/**
	 * Handed unchanged to createContent as its ref argument, also when paint has to build the
	 * content pane.
	 */
	Object obj = null;

	public XGlassDialog(int x, int y, int width, int height, Object obj) {
		init(x, y, width, height, obj, true, null, null, null);
	}

	public XGlassDialog(int x, int y, int width, int height, Object obj, String heading, Font heading_font,
			Color heading_color) {
		init(x, y, width, height, obj, true, heading, heading_font, heading_color);
	}

	public XGlassDialog(int x, int y, int width, int height, Object obj, boolean modal, String heading,
			Font heading_font, Color heading_color) {
		init(x, y, width, height, obj, modal, heading, heading_font, heading_color);
	}

	public XGlassDialog(int x, int y, int width, int height, Object obj, boolean modal) {
		init(x, y, width, height, obj, modal, null, null, null);
	}

	/**
	 * Image of the close button; the default one when null.
	 */
	protected URL exitIcon = null;

	public XGlassDialog(int x, int y, int width, int height, Object obj, URL exitIcon) {
		this.exitIcon = exitIcon;
		init(x, y, width, height, obj, true, null, null, null);
	}

	public XGlassDialog(int x, int y, int width, int height, Object obj, String heading, Font heading_font,
			Color heading_color, URL exitIcon) {
		this.exitIcon = exitIcon;
		init(x, y, width, height, obj, true, heading, heading_font, heading_color);
	}

	private void init(int x, int y, int width, int height, Object obj, boolean modal, String heading,
			Font heading_font, Color heading_color) {

		this.obj = obj;

		setModal(modal);

		setResizable(false);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setLayout(null);

		// undecorated, transparent window on Mac OS X
		if (SystemUtils.isMacOSX()) {
			setUndecorated(true);
			setBackground(new Color(0, 0, 0, 0));
		}

		// Size must be set before createContentPane runs, because all container and content bounds
		// are derived from super.getWidth() and super.getHeight().
		setSize(width, height);
		setLocation(x, y);

		// This calls the abstract createContent while the subclass constructor has not yet run, so
		// subclass instance fields still hold their defaults there.
		setContentPane(createContentPane(obj, heading, heading_font, heading_color));

		int exitbtnsize = 35;

		// close button in the upper right corner
		try {
			exit = new JImagePanel(new Dimension(exitbtnsize, exitbtnsize));
			// Placed 3 pixels from the top and from the right edge of the real window width; for a
			// 400-pixel-wide window x is 400 - 38 = 362.
			exit.setLocation(super.getWidth() - (exitbtnsize + 3), 3);
			// If reading fails, the IOException is swallowed below before the panel is added, so
			// no close button appears.
			exit.setImage(ImageIO.read(null != exitIcon ? exitIcon : ResourceUtils.getResource("/resources/images/cross.png")));
			getContentPane().add(exit);
			// Registers this dialog as the click listener of the close panel, so clicks arrive in
			// handleMouseClickEvent.
			new MouseClickHandler(this, exit);

		} catch (IOException ioe) {
			// none
		}
	}

	private Image background_image = null;

	/**
	 * Overloads the inherited setBackground(Color); the image is drawn only in the Mac OS X branch
	 * of paint, and a failed read keeps the previous image.
	 */
	public void setBackground(URL uri) {
		try {
			background_image = ImageIO.read(uri);
		} catch (IOException ioe) {
			// none
		}
	}

	/**
	 * Unlike the heading built in createContentPane, this one keeps the label's default color and
	 * sits at y 25 on whatever content pane is current.
	 */
	public void setHeading(String heading, Font heading_font) {

		XLabel text_heading = GUIFactoryProvider.createOsSpecificFactory().getLabel(heading);
		text_heading.setFont(heading_font);
		text_heading.setBounds(FRAME_SIZE, FRAME_SIZE, text_heading.getTextWidth(), 25);
		getContentPane().add(text_heading);
	}

	private Container createContentPane(Object obj, String heading, Font heading_font, Color heading_color) {

		// Built only once; later calls return the cached container and ignore their arguments,
		// including the heading.
		if (null == this.contentPaneContainer) {

			this.contentPaneContainer = new JXPanel(null);
			if (SystemUtils.isMacOSX()) {
				this.contentPaneContainer.putClientProperty("Window.alpha", new Float(0.0f));
			}

			this.contentPaneContainer.setOpaque(true);

			this.contentPaneContainer.setPreferredSize(new Dimension(super.getWidth() - FRAME_SIZE,
					super.getHeight() - FRAME_SIZE));

			this.contentPaneContainer.setLocation((getX() + (FRAME_SIZE / 2)), (FRAME_SIZE / 2));
			// For a 400 x 300 window the container gets bounds (12, 12, 375, 275).
			this.contentPaneContainer.setBounds((FRAME_SIZE / 2), (FRAME_SIZE / 2), super.getWidth() - FRAME_SIZE,
					super.getHeight() - FRAME_SIZE);

			// the content starts below the heading area
			Container contentpane = createContent(new Rectangle((FRAME_SIZE / 2), (FRAME_SIZE / 2)
					+ CONTENT_Y_OFFSET, super.getWidth() - FRAME_SIZE, super.getHeight() - FRAME_SIZE), obj);

			contentpane.setPreferredSize(new Dimension(super.getWidth() - FRAME_SIZE, super.getHeight() - FRAME_SIZE
					- FRAME_SIZE));

			contentpane.setLocation((getX() + (FRAME_SIZE / 2)), (FRAME_SIZE / 2) + CONTENT_Y_OFFSET);
			// For 400 x 300 the content gets (12, 37, 375, 250), and these coordinates are
			// relative to the container it is added to.
			contentpane.setBounds((FRAME_SIZE / 2), (FRAME_SIZE / 2) + CONTENT_Y_OFFSET, super.getWidth()
					- FRAME_SIZE, super.getHeight() - FRAME_SIZE - FRAME_SIZE);

			this.contentPaneContainer.add(contentpane);

			if (null != heading && null != heading_font) {

				XLabel text_heading = GUIFactoryProvider.createOsSpecificFactory().getLabel(heading);
				text_heading.setFont(heading_font);
				text_heading.setForeground(heading_color);
				// The heading sits at y 22 on Mac OS X and at y 12 elsewhere, in container
				// coordinates, and is exactly as wide as its measured text.
				if (SystemUtils.isMacOSX()) {
					text_heading.setBounds(FRAME_SIZE, FRAME_SIZE - 3, text_heading.getTextWidth(), 25);
				} else {
					text_heading.setBounds(FRAME_SIZE, FRAME_SIZE - 13, text_heading.getTextWidth(), 25);
				}
				this.contentPaneContainer.add(text_heading);
			}
		}

		return this.contentPaneContainer;
	}

	public void paint(Graphics g) {

		// Children are painted by super.paint first; the background and border drawn next cover
		// them, which is why the content container is painted once more at the end.
		super.paint(g);

		int rectwidth = super.getWidth();
		int rectheight = super.getHeight();

		Graphics2D g2 = (Graphics2D) g;
		Composite org_composite = g2.getComposite();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (SystemUtils.isMacOSX()) {

			// clear to full transparency before drawing the background
			g2.setComposite(AlphaComposite.Clear);
			g2.fillRect(0, 0, super.getWidth(), super.getHeight());
			g2.setComposite(org_composite);

			if (null != this.background_image) {
				g2.drawImage(this.background_image, 0, 0, null);
			} else {
				g2.setColor(XDesignHelper.getBrightBackgroundColor());
				g2.fillRoundRect(0, 0, super.getWidth(), super.getHeight(), arc + 10, arc + 10);
			}

			// white rounded border
			g2.setStroke(new BasicStroke(bordersize));
			g2.setColor(Color.white);
			// For 400 x 300 with bordersize 3 the border rectangle is (5, 5, 389, 289), inset so
			// the 3-pixel stroke stays inside the window.
			g2.drawRoundRect(2 + bordersize, 2 + bordersize, rectwidth - 2 * bordersize - 5, rectheight - 2
					* bordersize - 5, arc, arc);
		} else {
			g2.setColor(XDesignHelper.getBackgroundColor());
			g2.fillRect(0, 0, super.getWidth(), super.getHeight());
		}

		if (null != contentPaneContainer) {
			contentPaneContainer.paint(g2);
		} else {
			// Reached only if paint runs before the container exists; it is then built without a
			// heading.
			createContentPane(obj, null, null, null).paint(g2);
		}
	}

	@Override
	public void handleMouseClickEvent(MouseClickEvent event) {

		// Only clicks on the close panel close the dialog; any other source is ignored.
		if (event.getSource().equals(exit)) {
			this.dispose();
		}
	}

	public int getHeight() {
		return super.getHeight();
	}

	/**
	 * On Mac OS X the reported width is 50 pixels less than the window width.
	 */
	public int getWidth() {
		// Layout and painting in this class call super.getWidth(), so only outside callers of
		// getWidth see the reduced value.
		if (SystemUtils.isMacOSX()) {
			return (super.getWidth() - 50);
		} else {
			return super.getWidth();
		}
	}

	/**
	 * Called once from createContentPane with the content bounds, shifted down for the heading,
	 * and the object given to the constructor; the caller then replaces the returned container's
	 * size and bounds.
	 */
	protected abstract Container createContent(Rectangle bounds, Object ref);
}
