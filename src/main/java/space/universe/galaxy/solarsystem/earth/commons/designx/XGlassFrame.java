/*
 * Base for the application's main window, whose content a subclass supplies through createContent.
 * init sets the window up, builds the content container once and shows the window. On Mac OS X the
 * frame is undecorated and transparent and gets a move handle whose drag events shift the window;
 * elsewhere the look-and-feel decorations are used. setVisible records every real change of
 * visibility, which hasVisibleStateChanged reports once and then clears.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.MouseDragHandler;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragEndEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragMouseMovedEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragStartEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.MouseDragEventListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.ResourceUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public abstract class XGlassFrame extends JFrame implements MouseDragEventListener {

	protected GUIFactory factory = GUIFactoryProvider.createOsSpecificFactory();

	private static final long serialVersionUID = -2617181265983706784L;

	/**
	 * Margin subtracted from the content size on Mac OS X only; half of it, 5, becomes the left
	 * and top inset.
	 */
	private static final int FRAME_SIZE = 10;

	protected int bordersize = 3;
	protected int arc = 30;

	/**
	 * Screen position of the previous drag event; null when no drag is in progress, which makes
	 * move events be ignored.
	 */
	Point start_drag = null;
	Point cur_drag = null;

	JXPanel contentPaneContainer;

	private boolean visibleStateChanged = false;

	/**
	 * Remembers that the visibility changed, see {@link #hasVisibleStateChanged()}.
	 */
	public void setVisible(boolean visible) {
		// Only a real change sets the flag, so setVisible(true) on a visible window leaves it
		// alone; init itself calls setVisible(true), so a freshly shown frame reports a change.
		if (super.isVisible() != visible) {
			this.visibleStateChanged = true;
		}
		super.setVisible(visible);
	}

	/**
	 * Image of the handle that moves the undecorated window; the default one when null.
	 */
	protected URL moveIcon = null;

	public XGlassFrame(int x, int y, int width, int height) {
		init(x, y, width, height);
	}

	public XGlassFrame(int x, int y, int width, int height, URL moveIcon) {
		this.moveIcon = moveIcon;
		init(x, y, width, height);
	}

	/**
	 * Builds nothing but the move handle's image; the subclass must call init itself.
	 */
	public XGlassFrame(URL moveIcon) {
		this.moveIcon = moveIcon;
	}

	public XGlassFrame() {
		// none
	}

	/**
	 * Ends by packing and showing the window and, with EXIT_ON_CLOSE, closing it ends the JVM;
	 * everything createContent relies on must be ready before this runs.
	 */
	protected void init(int x, int y, int width, int height) {

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// undecorated, transparent window on Mac OS X
		if (SystemUtils.isMacOSX()) {
			setUndecorated(true);
			setBackground(new Color(0, 0, 0, 0));
			getRootPane().putClientProperty("apple.awt.draggableWindowBackground", Boolean.FALSE);
		} else {
			// This is a static setting that applies to JFrames created afterwards.
			JFrame.setDefaultLookAndFeelDecorated(true);
		}

		setPreferredSize(new Dimension(width, height));
		setLocation(x, y);
		// Bounds must be set before createContentPane, which derives every size from getWidth and
		// getHeight.
		setBounds(x, y, width, height);

		Container contentPane = createContentPane();
		setContentPane(contentPane);

		// the undecorated Mac OS X window gets a handle for moving it
		if (SystemUtils.isMacOSX()) {
			try {
				JImagePanel move = new JImagePanel(new Dimension(33, 33));
				// The 33-pixel handle sits 37 pixels from the right edge and 4 from the top.
				move.setLocation(getWidth() - 37, 4);
				// A failed read is swallowed below before the handle is added, leaving the
				// undecorated window without a move handle.
				move.setImage(ImageIO.read(null != moveIcon ? moveIcon : ResourceUtils.getResource("/resources/images/move.png")));
				getContentPane().add(move);
				// Registers this frame as the drag listener of the handle, so drags arrive in
				// handleMouseDragEvent.
				new MouseDragHandler(this, move);

			} catch (IOException ioe) {
				// none
			}
		}

		setResizable(false);
		pack();
		setVisible(true);
	}

	private Image background_image = null;

	/**
	 * Overloads setBackground(Color); a failed read prints the stack trace and keeps the previous
	 * image, which is drawn only on Mac OS X.
	 */
	public void setBackground(URL uri) {
		try {
			this.background_image = ImageIO.read(uri);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {

		super.paint(g);

		int rectwidth = getWidth();
		int rectheight = getHeight();

		Graphics2D g2 = (Graphics2D) g;

		if (SystemUtils.isMacOSX()) {

			// Without a background image nothing is cleared or drawn here, so only what
			// super.paint and the content container render is visible.
			if (null != this.background_image) {

				// clear to full transparency before drawing the background
				Composite org_composite = g2.getComposite();
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setComposite(AlphaComposite.Clear);
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.setComposite(org_composite);

				g2.drawImage(this.background_image, 0, 0, null);

				g2.setStroke(new BasicStroke(bordersize));
				g2.setColor(XDesignHelper.getFrameColor());
				// Drawn in the design frame color; for 800 x 600 with bordersize 3 the rectangle
				// is (5, 5, 789, 589).
				g2.drawRoundRect(2 + bordersize, 2 + bordersize, rectwidth - 2 * bordersize - 5, rectheight - 2
						* bordersize - 5, arc, arc);
			}

		} else {
			g2.setColor(XDesignHelper.getBackgroundColor());
			g2.fillRect(0, 0, getWidth(), getHeight());
		}

		if (null != contentPaneContainer) {
			contentPaneContainer.paint(g2);
		} else {
			// Reached only if paint runs before the container exists.
			createContentPane().paint(g2);
		}
	}

	private Container createContentPane() {

		// Built only once; later calls return the cached container.
		if (null == this.contentPaneContainer) {

			this.contentPaneContainer = new JXPanel(null);

			if (SystemUtils.isMacOSX()) {

				this.contentPaneContainer.putClientProperty("Window.alpha", new Float(0.0f));

				this.contentPaneContainer.setOpaque(true);

				this.contentPaneContainer.setPreferredSize(new Dimension(getWidth() - FRAME_SIZE, getHeight()
						- FRAME_SIZE));

				this.contentPaneContainer.setLocation((getX() + (FRAME_SIZE / 2)), (FRAME_SIZE / 2));
				// For 800 x 600 the container and the content both get (5, 5, 790, 590), the
				// content's bounds being relative to the container.
				this.contentPaneContainer.setBounds((FRAME_SIZE / 2), (FRAME_SIZE / 2), getWidth() - FRAME_SIZE,
						getHeight() - FRAME_SIZE);

				Container contentpane = createContent(new Rectangle((FRAME_SIZE / 2), (FRAME_SIZE / 2), getWidth()
						- FRAME_SIZE, getHeight() - FRAME_SIZE));

				contentpane.setPreferredSize(new Dimension(getWidth() - FRAME_SIZE, getHeight() - FRAME_SIZE));

				contentpane.setLocation((getX() + (FRAME_SIZE / 2)), (FRAME_SIZE / 2));
				contentpane.setBounds((FRAME_SIZE / 2), (FRAME_SIZE / 2), getWidth() - FRAME_SIZE, getHeight()
						- FRAME_SIZE);

				this.contentPaneContainer.add(contentpane);

			} else {

				// Off Mac OS X there is no margin: container and content both cover (0, 0, width,
				// height).
				this.contentPaneContainer.setOpaque(true);

				this.contentPaneContainer.setPreferredSize(new Dimension(getWidth(), getHeight()));

				this.contentPaneContainer.setLocation(getX(), 0);
				this.contentPaneContainer.setBounds(0, 0, getWidth(), getHeight());

				Container contentpane = createContent(new Rectangle(0, 0, getWidth(), getHeight()));

				contentpane.setPreferredSize(new Dimension(getWidth(), getHeight()));

				contentpane.setLocation(getX(), 0);
				contentpane.setBounds(0, 0, getWidth(), getHeight());

				this.contentPaneContainer.add(contentpane);
			}
		}

		return this.contentPaneContainer;
	}

	@Override
	public void setResizable(boolean resizable) {
		super.setResizable(resizable);
	}

	/**
	 * Moves the frame along with the mouse while the move handle is dragged.
	 */
	@Override
	public void handleMouseDragEvent(MouseDragEvent event) {

		if (event instanceof MouseDragStartEvent) {
			this.start_drag = event.getMouseEvent().getLocationOnScreen();
		} else if (event instanceof MouseDragMouseMovedEvent) {
			if (null != this.start_drag) {

				this.cur_drag = event.getMouseEvent().getLocationOnScreen();

				Point frame_pos = getLocationOnScreen();

				// Delta since the previous event; whatever its signs, each of the four branches
				// below moves the frame by exactly (x, y). For a move from (100, 100) to (103,
				// 98), x is 3, y is -2 and the frame shifts 3 right and 2 up.
				int x = this.cur_drag.x - this.start_drag.x;
				int y = this.cur_drag.y - this.start_drag.y;

				if ((x >= 0) && (y >= 0)) {
					setLocation(frame_pos.x + Math.abs(x), frame_pos.y + Math.abs(y));
				} else if ((x <= 0) && (y <= 0)) {
					setLocation(frame_pos.x - Math.abs(x), frame_pos.y - Math.abs(y));
				} else if ((x >= 0) && (y <= 0)) {
					setLocation(frame_pos.x + Math.abs(x), frame_pos.y - Math.abs(y));
				} else {
					setLocation(frame_pos.x - Math.abs(x), frame_pos.y + Math.abs(y));
				}

				// The reference point advances to this event, so each move applies only the
				// distance since the last one instead of the total since the drag began.
				this.start_drag = event.getMouseEvent().getLocationOnScreen();
			}
		} else if (event instanceof MouseDragEndEvent) {

			// Clearing both points makes stray move events after the drag do nothing.
			this.start_drag = null;
			this.cur_drag = null;
		}
	}

	/**
	 * Called once, from createContentPane during init, with bounds equal to the window minus the
	 * Mac margin; the caller then replaces the returned container's size and bounds.
	 */
	protected abstract Container createContent(Rectangle bounds);

	/**
	 * Returns whether the visibility changed since the last call and resets the flag.
	 */
	public boolean hasVisibleStateChanged() {

		// Two calls in a row after one change return true and then false.
		if (true == this.visibleStateChanged) {
			this.visibleStateChanged = false;
			return true;
		}

		return false;
	}

	public void setVisibleStateChanged(boolean stateChanged) {
		// Lets callers set or clear the flag without any change of visibility.
		this.visibleStateChanged = stateChanged;
	}
}
