/*
 * Draws a clickable image as a Swing panel. The image is chosen from an active and an inactive
 * default image plus optional hover and pressed images. The panel is its own MouseListener: the
 * mouse callbacks set the hover and pressed flags, and paintComponent reads those flags and the
 * active flag to pick an image. When maxDim is given, the image is shrunk to fit inside it and
 * centred. Action listeners fire on mouse press, and only while the button is active. The size is
 * fixed at construction and reported as the preferred, minimum and maximum size.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

public class DualStateImageButton extends JPanel implements MouseListener {

	private static final long serialVersionUID = 5162303278235625613L;

	/*
	 * Used ActionListeners
	 */
	private ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

	/*
	 * Images used to varying depending on user actions and active statuses.
	 */
	protected final BufferedImage defaultImageActive;

	/**
	 * Replaces defaultImageActive as the fallback image whenever active is false.
	 */
	protected final BufferedImage defaultImageInactive;

	/**
	 * May be null, in which case the pressed state falls back to the current default image.
	 */
	protected final BufferedImage clickedImage;

	/**
	 * May be null, in which case hovering falls back to the current default image.
	 */
	protected final BufferedImage mouseOverImage;

	/**
	 * Passed to drawImage to fill transparent pixels; null also makes the panel non-opaque.
	 */
	protected final Color bgdColor;

	/**
	 * Starts true and changes only through setActive and setInactive; it gates listener
	 * notification and picks the default image.
	 */
	private boolean active = true;

	/*
	 * Command to execute on mouse click.
	 */
	private String action_command = null;

	/*
	 * User states.
	 */
	private boolean mouseEntered = false;

	/**
	 * Set on press and cleared on release; while set it takes precedence over hover when choosing
	 * the image.
	 */
	private boolean mousePressed = false;

	/**
	 * Optional bounding box; when null the panel takes the active default image's size and draws
	 * images unscaled at the origin.
	 */
	Dimension maxDim;

	/**
	 * Every shorter constructor delegates to the seven-argument one, passing null for each omitted
	 * argument.
	 */
	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, null, null, null);
	}

	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final BufferedImage clickedImage) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, clickedImage, null, null);
	}

	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final BufferedImage clickedImage,
			final BufferedImage mouseOverImage) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, clickedImage, mouseOverImage, null);
	}

	public DualStateImageButton(final ActionListener listener, final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final BufferedImage clickedImage,
			final BufferedImage mouseOverImage) {
		this(listener, bgdColor, defaultImageActive, defaultImageInactive, clickedImage, mouseOverImage, null);
	}

	/*
	 * maxDim version only.
	 */
	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final Dimension maxDim) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, null, null, maxDim);
	}

	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final BufferedImage clickedImage,
			final Dimension maxDim) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, clickedImage, null, maxDim);
	}

	public DualStateImageButton(final Color bgdColor, final BufferedImage defaultImageActive,
			final BufferedImage defaultImageInactive, final BufferedImage clickedImage,
			final BufferedImage mouseOverImage, final Dimension maxDim) {
		this(null, bgdColor, defaultImageActive, defaultImageInactive, clickedImage, mouseOverImage, maxDim);
	}

	public DualStateImageButton(final ActionListener listener, final Color bgdColor,
			final BufferedImage defaultImageActive, final BufferedImage defaultImageInactive,
			final BufferedImage clickedImage, final BufferedImage mouseOverImage,
			final Dimension maxDim) {

		// init
		enableInputMethods(true);
		// The panel handles its own mouse events, so the same instance is both source and handler.
		addMouseListener(this);
		// addActionListener skips null, so constructors without a listener register nothing.
		addActionListener(listener);
		setOpaque(true);

		/*
		 * Determine size to fit to.
		 */
		if (null != maxDim) {
			setSize(maxDim.width, maxDim.height);
		} else {
			// Without maxDim, defaultImageActive must not be null because its size is read here.
			setSize(defaultImageActive.getWidth(), defaultImageActive.getHeight());
		}

		setFocusable(true);

		// A null colour turns opacity back off, so whatever lies behind the panel shows through
		// transparent pixels.
		if (null == bgdColor) {
			setOpaque(false);
		}

		this.bgdColor = bgdColor;
		this.defaultImageActive = defaultImageActive;
		this.defaultImageInactive = defaultImageInactive;
		this.clickedImage = clickedImage;
		this.mouseOverImage = mouseOverImage;
		this.maxDim = maxDim;
	}

	/*
	 * Renders the image matching the current mouse and active state, scaled
	 * to fit into maxDim if set.
	 */
	@Override
	public void paintComponent(final Graphics graphics) {

		super.paintComponent(graphics);
		// Draws on a copy so the rendering hints set below do not leak into the caller's Graphics;
		// the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) graphics.create();

		/*
		 * Set rendering hints.
		 */
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

		/*
		 * Determine the correct image to render.
		 */
		BufferedImage image = null;

		// Priority is pressed, then hover, then default; active only chooses between the two
		// default images. For example, hovering with mouseOverImage null and active false draws
		// defaultImageInactive.
		if (false == mouseEntered && false == mousePressed) {
			if (active) {
				image = defaultImageActive;
			} else {
				image = defaultImageInactive;
			}
		} else if (true == mouseEntered && false == mousePressed) {
			if (null != mouseOverImage) {
				image = mouseOverImage;
			} else {
				if (active) {
					image = defaultImageActive;
				} else {
					image = defaultImageInactive;
				}
			}
		} else if (true == mousePressed) {
			if (null != clickedImage) {
				image = clickedImage;
			} else {
				if (active) {
					image = defaultImageActive;
				} else {
					image = defaultImageInactive;
				}
			}
		}

		/*
		 * Render the image according to its style.
		 */
		if (null != maxDim) {
			// Both branches make the same call; the helpers already return offset 0 and ratio 1
			// when maxDim is null.
			g2.drawImage(image, getImageX(image), getImageY(image), getImageWidth(image), getImageHeight(image), bgdColor, null);

		} else {
			g2.drawImage(image, getImageX(image), getImageY(image), getImageWidth(image), getImageHeight(image), bgdColor, null);
		}

		/*
		 * Dispose all Graphics2D instances.
		 */
		g2.dispose();
	}

	/**
	 * Get the X offset of the image to render.
	 */
	private int getImageX(final BufferedImage image) {
		/*
		 * Determine shift value.
		 */
		if (null != maxDim) {
			// Centres the scaled image, with integer division on the half width. For example,
			// maxDim 100x50 and image 200x80 give ratio 0.5 and X = 50 - 50 = 0. An image 40x30
			// keeps ratio 1 and gets X = 50 - 20 = 30.
			return (int) (((maxDim.width) / 2) - ((image.getWidth() * getRatio(image)) / 2));
		} else {
			return 0;
		}
	}

	/**
	 * Get the Y offset of the image to render.
	 */
	private int getImageY(final BufferedImage image) {
		/*
		 * Determine shift value.
		 */
		if (null != maxDim) {
			return (int) (((maxDim.height) / 2) - ((image.getHeight() * getRatio(image)) / 2));
		} else {
			return 0;
		}
	}

	/**
	 * Determines the width to fit the image to in the maxDim space, or (if not
	 * set) the unmodified original.
	 */
	private int getImageWidth(final BufferedImage image) {

		// The cast truncates, so a 75-pixel image at ratio 0.5 is drawn 37 pixels wide.
		return (int) (image.getWidth() * getRatio(image));
	}

	/**
	 * Determines the height to fit the image to in the maxDim space, or (if not
	 * set) the unmodified original.
	 */
	private int getImageHeight(final BufferedImage image) {

		return (int) (image.getHeight() * getRatio(image));
	}

	/**
	 * Scale factor that fits the image into maxDim, 1 if maxDim is not set.
	 */
	private double getRatio(final BufferedImage image) {

		double widthRatio = 1;
		double heightRatio = 1;

		if (null != maxDim) {
			// Each side is only ever shrunk; images smaller than maxDim keep ratio 1 and are not
			// enlarged.
			if (image.getWidth() >= maxDim.width) {
				widthRatio = (double) maxDim.width / (double) (image.getWidth());
			}
			if (image.getHeight() >= maxDim.height) {
				heightRatio = (double) maxDim.height / (double) (image.getHeight());
			}

			/*
			 * return the smallest ratio from both providing access to the whole
			 * image for slightly smaller maxDims.
			 */
			return Math.min(widthRatio, heightRatio);

		} else {
			return 1;

		}

	}

	/* Intentionally a no-op; explicit repaints go through repaint(long). */
	@Override
	public void repaint() {
	}

	// Mandatory
	public void mouseClicked(final MouseEvent e) {
	}

	// Mandatory
	public void mouseEntered(final MouseEvent e) {
		this.mouseEntered = true;
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// This resolves to the empty repaint() override, so only the flag changes here and the new
		// image appears on the next paint.
		this.repaint();
	}

	// Mandatory
	public void mouseExited(final MouseEvent e) {
		this.mouseEntered = false;
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.repaint();
	}

	// Mandatory
	public void mousePressed(final MouseEvent e) {

		// Listeners fire before the pressed flag is set and on press, not on release or click.
		notifyListeners(e);

		this.mousePressed = true;

		this.repaint();
	}

	// Mandatory
	public void mouseReleased(final MouseEvent e) {
		this.mousePressed = false;
		this.repaint();
	}

	private void notifyListeners(final MouseEvent mouseEvent) {

		/*
		 * Only active.
		 */
		if (!active) {
			// An inactive button notifies no one but still shows its pressed image.
			return;
		}

		// create event
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(),
				mouseEvent.getWhen(), mouseEvent.getModifiers());

		// The event carries the action command (null until setActionCommand is called) plus the
		// press's timestamp and modifiers.
		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				ActionListener current = listeners.get(i);
				if (null != current) {
					current.actionPerformed(event);
				}
			}
		}
	}

	public void addActionListener(final ActionListener listener) {
		if (null != listener) {
			// Duplicates are not filtered, so a listener added twice is notified twice per press.
			listeners.add(listener);
		}
	}

	public String getActionCommand() {
		return action_command;
	}

	public void setActionCommand(final String text) {
		action_command = text;
	}

	@Override
	public Dimension getPreferredSize() {
		// Reports the size set in the constructor, so layouts keep the button at exactly that
		// size.
		return new Dimension(this.getWidth(), this.getHeight());
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public void setActive() {

		// Repaints only when the flag actually changes, using repaint(long) because repaint() does
		// nothing here.
		final boolean active = this.active;

		this.active = true;

		if (!active) {
			repaint(0);
		}
	}

	public void setInactive() {

		final boolean active = this.active;

		this.active = false;

		// Same change check as setActive, repainting only when the button was active before.
		if (active) {
			repaint(0);
		}
	}

}
