package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;

import javax.swing.ImageIcon;

public class ImageFileUtils {

  /**
   * Returns a scaled instance of the provided {@code BufferedImage} with in the given Dimension (this method keeps aspect ratio)
   * 
   * @param img           the original image to be scaled [not null]
   * @param targetSize    the desired dimension of the scaled instance [not null]
   * @return a scaled version of the original {@code BufferedImage} [not null]
   */
  public static BufferedImage scale(BufferedImage img, Dimension targetSize) {
    // Only shrinks: a side already smaller than the target keeps factor 1. The smaller factor wins
    // so both sides fit, e.g. 800x600 into 400x400 gives 0.5 and 0.667, so 0.5 and 400x300.
    int targetWidth = targetSize.width;
    int targetHeight = targetSize.height;
    double sx = 1;
    double sy = 1;
    if (img.getWidth() >= targetWidth) {
      sx = (double) targetWidth / img.getWidth();
    }

    if (img.getHeight() >= targetHeight) {
      sy = (double) targetHeight / img.getHeight();
    }

    double factor = Math.min(sx, sy);

    return ImageFileUtils.scale(img, factor);
  }


  public static BufferedImage scale(BufferedImage img, double factor) {
    // Sizes are truncated, not rounded, e.g. 333 * 0.5 gives 166.
    int width = (int) (img.getWidth() * factor);
    int height = (int) (img.getHeight() * factor);
    BufferedImage scaledImg = getCompatibleImage(width, height);
    Graphics2D g2d = scaledImg.createGraphics();
    // The scale comes from the truncated sizes, not the raw factor, so the drawn image fills the
    // target exactly.
    AffineTransform at = AffineTransform.getScaleInstance((double) width / img.getWidth(), (double) height / img.getHeight());
    g2d.drawRenderedImage(img, at);
    g2d.dispose();
    return scaledImg;
  }


  private static BufferedImage getCompatibleImage(int width, int height) {
    // getDefaultScreenDevice throws HeadlessException without a display. Unlike toBufferedImage,
    // there is no fallback here.
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gd = ge.getDefaultScreenDevice();
    GraphicsConfiguration gc = gd.getDefaultConfiguration();
    return gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
  }


  /**
   * This method returns a buffered image with the contents of an image
   * 
   * @param image Image to be converted
   * @return a buffered image with the contents of image [not null]
   */
  public static BufferedImage toBufferedImage(Image image) {
    // A BufferedImage is returned as is, not copied.
    if (image instanceof BufferedImage) {
      return (BufferedImage) image;
    }

    // This code ensures that all the pixels in the image are loaded.
    image = new ImageIcon(image).getImage();

    // Determine if the image has transparent pixels
    boolean hasAlpha = hasAlpha(image);

    // Create a buffered image with a format that's compatible with the screen
    BufferedImage bimage = null;
    // Everything that needs a screen stays inside the try, so a headless system falls through to
    // the plain BufferedImage below.
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    try {
      // Determine the type of transparency of the new buffered image
      int transparency = Transparency.OPAQUE;
      if (hasAlpha) {
        transparency = Transparency.TRANSLUCENT;
      }

      // Create the buffered image
      GraphicsDevice gs = ge.getDefaultScreenDevice();
      GraphicsConfiguration gc = gs.getDefaultConfiguration();
      // The size is read after the ImageIcon load above, so it is not -1 for an image still
      // loading.
      bimage = gc.createCompatibleImage(image.getWidth(null), image.getHeight(null), transparency);
    } catch (HeadlessException e) {
      // The system does not have a screen
    }

    // Still null only when the screen path threw.
    if (bimage == null) {
      // Create a buffered image using the default color model
      int type = BufferedImage.TYPE_INT_RGB;
      if (hasAlpha) {
        type = BufferedImage.TYPE_INT_ARGB;
      }
      bimage = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
    }

    // Copy image to buffered image
    Graphics g = bimage.createGraphics();

    // Paint the image onto the buffered image
    g.drawImage(image, 0, 0, null);
    g.dispose();

    return bimage;
  }


  /**
   * This method returns true if the specified image has transparent pixels
   * 
   * @param image The Image which should be examined
   * @return True, if the image has transparent pixels
   */
  public static boolean hasAlpha(Image image) {
    // If buffered image, the color model is readily available
    if (image instanceof BufferedImage) {
      BufferedImage bimage = (BufferedImage) image;
      return bimage.getColorModel().hasAlpha();
    }

    // Use a pixel grabber to retrieve the image's color model;
    // grabbing a single pixel is usually sufficient
    PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
    try {
      pg.grabPixels();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }

    // Get the image's color model
    ColorModel cm = pg.getColorModel();
    // Only the color model is checked, so an alpha-capable model counts as transparent even when
    // every pixel is opaque.
    return cm == null || cm.hasAlpha();
  }
}
