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

/**
 * Image button with a default image and optional hover and pressed images; listeners are notified
 * on every press.
 */
public class ImageButton extends JPanel implements MouseListener {

	private static final long serialVersionUID = 5162303278235625613L;

	/*
	 * Used ActionListeners
	 */
	private ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

	/*
	 * Images used to varying depending on user actions.
	 */
	protected final BufferedImage defaultImage;

	protected final BufferedImage clickedImage;

	protected final BufferedImage mouseOverImage;

	protected final Color bgdColor;

	/*
	 * Command to execute on mouse click.
	 */
	private String action_command = null;

	/*
	 * User states.
	 */
	private boolean mouseEntered = false;
	private boolean mousePressed = false;

	/**
	 * When set, the component takes this size and images are scaled down and centred in it; when
	 * null, defaultImage sets the size and images draw unscaled at the top-left.
	 */
	Dimension maxDim;

	public ImageButton(final Color bgdColor, final BufferedImage defaultImage) {
		// defaultImage must not be null, since without maxDim the size is read from it.
		this(null, bgdColor, defaultImage, null, null, null);
	}

	public ImageButton(final Color bgdColor, final BufferedImage defaultImage,
			final BufferedImage clickedImage) {
		this(null, bgdColor, defaultImage, clickedImage, null, null);
	}

	public ImageButton(final Color bgdColor, final BufferedImage defaultImage,
			final BufferedImage clickedImage,
			final BufferedImage mouseOverImage) {
		this(null, bgdColor, defaultImage, clickedImage, mouseOverImage, null);
	}

	public ImageButton(final ActionListener listener, final Color bgdColor,
			final BufferedImage defaultImage,
			final BufferedImage clickedImage,
			final BufferedImage mouseOverImage) {
		this(listener, bgdColor, defaultImage, clickedImage, mouseOverImage, null);
	}

	/*
	 * maxDim version only.
	 */
	public ImageButton(final Color bgdColor, final BufferedImage defaultImage,
			final Dimension maxDim) {
		this(null, bgdColor, defaultImage, null, null, maxDim);
	}

	public ImageButton(final Color bgdColor, final BufferedImage defaultImage,
			final BufferedImage clickedImage,
			final Dimension maxDim) {
		this(null, bgdColor, defaultImage, clickedImage, null, maxDim);
	}

	public ImageButton(final Color bgdColor, final BufferedImage defaultImage,
			final BufferedImage clickedImage,
			final BufferedImage mouseOverImage, final Dimension maxDim) {
		this(null, bgdColor, defaultImage, clickedImage, mouseOverImage, maxDim);
	}

	public ImageButton(final ActionListener listener, final Color bgdColor,
			final BufferedImage defaultImage,
			final BufferedImage clickedImage,
			final BufferedImage mouseOverImage,
			final Dimension maxDim) {

		// init
		enableInputMethods(true);
		addMouseListener(this);
		setOpaque(true);

		/*
		 * Determine size to fit to.
		 */
		if (null != maxDim) {
			setSize(maxDim.width, maxDim.height);
		} else {
			setSize(defaultImage.getWidth(), defaultImage.getHeight());
		}

		setFocusable(true);

		// Opaque only with a background colour, so otherwise transparent image parts show the
		// parent.
		if (null == bgdColor) {
			setOpaque(false);
		}

		this.bgdColor = bgdColor;
		this.defaultImage = defaultImage;
		this.clickedImage = clickedImage;
		this.mouseOverImage = mouseOverImage;
		this.maxDim = maxDim;
		addActionListener(listener);
	}

	/*
	 * Renders the image matching the current mouse state, scaled to fit into
	 * maxDim if set.
	 */
	@Override
	public void paintComponent(final Graphics graphics) {

		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics.create();

		/*
		 * Set rendering hints.
		 */
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);

		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
				RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

		/*
		 * Determine the correct image to render.
		 */
		BufferedImage image = null;

		// Pressed wins over hover; missing hover or pressed images fall back to defaultImage.
		if (false == mouseEntered && false == mousePressed) {
			image = defaultImage;
		} else if (true == mouseEntered && false == mousePressed) {
			if (null != mouseOverImage) {
				image = mouseOverImage;
			} else {
				image = defaultImage;
			}
		} else if (true == mousePressed) {
			if (null != clickedImage) {
				image = clickedImage;
			} else {
				image = defaultImage;
			}
		}

		/*
		 * Render the image according to its style.
		 */
		if (null != maxDim) {
			// bgdColor fills transparent pixels, and null leaves them transparent; with maxDim
			// null the helpers yield offset 0 and ratio 1.
			g2.drawImage(image, getImageX(image), getImageY(image),
					getImageWidth(image), getImageHeight(image),
					bgdColor, null);

		} else {
			g2.drawImage(image, getImageX(image), getImageY(image),
					getImageWidth(image), getImageHeight(image),
					bgdColor, null);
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
			// Example: maxDim 100x50 and image 200x80 give ratio min(0.5, 0.625) = 0.5, a 100x40
			// draw at x 0, y 25 - 20 = 5.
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
			// Never enlarges: a 40x20 image in 100x50 keeps ratio 1 and is centred at 30,15.
			// Taking the smaller ratio keeps the whole image visible.
			if (image.getWidth() >= maxDim.width) {
				widthRatio = (double) maxDim.width
						/ (double) (image.getWidth());
			}
			if (image.getHeight() >= maxDim.height) {
				heightRatio = (double) maxDim.height
						/ (double) (image.getHeight());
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

	/* Intentionally a no-op. */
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
		// repaint() is a no-op here, so the hover image shows only when Swing repaints the
		// component for another reason.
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

		// Listeners fire on press, before the pressed state is set; the command is null until
		// setActionCommand() is called.
		notifyListeners(e);

		this.mousePressed = true;

		this.repaint();
	}

	// Mandatory
	public void mouseReleased(final MouseEvent e) {

		this.mousePressed = false;

		this.repaint();
	}

	public void addActionListener(final ActionListener listener) {
		if (null != listener) {
			listeners.add(listener);
		}
	}

	private void notifyListeners(final MouseEvent mouseEvent) {

		// create event
		ActionEvent event = new ActionEvent(this,
				ActionEvent.ACTION_PERFORMED,
				getActionCommand(), mouseEvent.getWhen(),
				mouseEvent.getModifiers());

		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				ActionListener current = listeners.get(i);
				if (null != current) {
					current.actionPerformed(event);
				}
			}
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
		// All three size hints return the current size set by the constructor, so layouts that
		// honour them keep the button at that size.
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

}
