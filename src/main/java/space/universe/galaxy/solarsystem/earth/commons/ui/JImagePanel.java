/*
 * Paints one BufferedImage, either set directly or read from a URL. When a maximum size is given,
 * the image is shrunk to fit that area and centred in it. setImage and setURL both store the image
 * and repaint, and paintComponent then scales it by getRatio. getWidth and getHeight report maxDim
 * or the scaled image size in place of the real bounds. setURL keeps the last URL and its decoded
 * image, so asking for the same URL again skips the read.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/** 
 * A simple panel to render an image, scaled down to fit the panel's maximum
 * dimension.
 */
public class JImagePanel extends JPanel {
	private static final long serialVersionUID = -8102448469887139319L;

	// the image to be rendered
	private BufferedImage image = null;
	/**
	 * URL of the last read that did not throw, and its decoded image; the two change together.
	 */
	private URL curUrl = null;
	private BufferedImage curBufferedUrlImage = null;

	/**
	 * Optional area to fit the image into. When null, the image is drawn at natural size and its
	 * size is reported as the component size.
	 */
	Dimension maxDim;

	private Color yellow = new Color(255, 215, 000);

	public JImagePanel(final Dimension maxDim) {
		super();
		this.maxDim = maxDim;
		setSize(this.maxDim);
	}

	public JImagePanel() {
		super();
	}

	@Override
	public void paintComponent(Graphics g) {

		/* do not render the image if the panel isn't shown */
		if (!isShowing())
			return;

		// super.paintComponent, which paints the background, runs only when an image is present.
		// Without one, the area is filled light gray when maxDim is set, and nothing is painted
		// otherwise.
		if (null != this.image) {
			super.paintComponent(g);
			Graphics2D g2d = (Graphics2D) g;

			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

			if (null != this.maxDim) {
				// Example: with maxDim 200x100 and a 400x100 image the ratio is 0.5, so the image
				// is drawn 200x50 at (0, 25), centred.
				if (getRatio() != 1) {
					g2d.drawImage(image, 0 + (int) (maxDim.width / 2 - this.image.getWidth() * getRatio() / 2.), 0
							+ (int) (maxDim.height / 2 - this.image.getHeight() * getRatio() / 2.),
							(int) (this.image.getWidth() * getRatio()), (int) (this.image.getHeight() * getRatio()), null);
				} else {
					// Ratio 1 means the image already fits, so it is drawn unscaled at the top
					// left corner, not centred.
					g2d.drawImage(image, 0, 0, this.image.getWidth(), this.image.getHeight(), null);
				}
			} else {
				g2d.drawImage(image, 0, 0, this.image.getWidth(), this.image.getHeight(), null);
			}

		} else if (null != this.maxDim) {
			g.setColor(Color.LIGHT_GRAY);
			g.fillRect(0, 0, this.maxDim.width, this.maxDim.height);
		}
	}

	/**
	 * Returns the factor that shrinks the image into maxDim, never above 1. A side counts only
	 * when the image is at least as large as maxDim on it, and the smaller factor wins so both
	 * sides fit. Example: 300x600 into 200x200 gives min(0.667, 0.333) = 0.333.
	 */
	private double getRatio() {
		double ratioW = 1.;
		double ratioH = 1.;
		if (null == maxDim || (null == image)) {
			return 1.;
		}
		if (image.getWidth() >= maxDim.width) {
			ratioW = (double) maxDim.width / image.getWidth();
		}
		if (image.getHeight() >= maxDim.height) {
			ratioH = (double) maxDim.height / image.getHeight();
		}

		return Math.min(ratioW, ratioH);
	}

	public boolean setImage(BufferedImage image) {

		if (null != image) {
			// A zero-sized image is only reported on standard error. It is still stored, and the
			// method returns true in every case.
			if (image.getWidth() == 0 || image.getHeight() == 0) {
				System.err.println("image invalid");
			}
		}

		this.image = image;
		this.repaint();
		return true;
	}

	public boolean setURL(String imageURL) throws MalformedURLException {
		if (null != imageURL)
			return setURL(new URL(imageURL));
		else
			return false;
	}

	public boolean setURL(URL imageURL) throws MalformedURLException {
		if (null != imageURL) {
			// An equal URL reuses the cached image without another read. A new URL is read on the
			// calling thread before the method returns.
			if (false == imageURL.equals(this.curUrl)) {
				try {
					this.curBufferedUrlImage = ImageIO.read(imageURL);
					this.curUrl = imageURL;
				} catch (IOException e) {
					/* do not change this.image */
					return false;
				}
			}
			// Like setImage, this assigns and repaints. ImageIO.read returns null when no
			// reader fits, which leaves the image null while still returning true.
			this.image = this.curBufferedUrlImage;
			this.repaint();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The yellow background shows only while an image is painted, since only that branch of
	 * paintComponent paints the background.
	 */
	public void setErrorInformation(String msg) {
		setToolTipText(msg);
		setBackground(yellow);
	}

	public void resetErrorInformation() {
		setToolTipText(null);
		setBackground(Color.WHITE);
	}

	/**
	 * Gives 0 without an image, which getWidth then scales to 0.
	 */
	public int getImageWidth() {
		if (null != this.image) {
			return this.image.getWidth();
		} else {
			return 0;
		}
	}

	public int getImageHeight() {
		if (null != this.image) {
			return this.image.getHeight();
		} else {
			return 0;
		}
	}

	/**
	 * Reports maxDim when set, otherwise the image size, not the component bounds, and gives 0
	 * without an image or maxDim.
	 */
	@Override
	public int getHeight() {
		if (null != this.maxDim) {
			return this.maxDim.height;
		}
		return (int) (this.getImageHeight() * getRatio());
	}

	@Override
	public Dimension getSize(Dimension rv) {
		return super.getSize(rv);
	}

	@Override
	public int getWidth() {
		// Same rule as getHeight, on the horizontal axis.
		if (null != this.maxDim) {
			return this.maxDim.width;
		}
		return (int) (this.getImageWidth() * getRatio());
	}
}
