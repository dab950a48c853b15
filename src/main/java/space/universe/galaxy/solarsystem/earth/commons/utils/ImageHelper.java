/*
 * Stretches a source image to exactly the given width and height with bilinear, quality-oriented
 * rendering, returning a new image.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class ImageHelper {

  public static BufferedImage resize(BufferedImage imgSource, int width, int height) {
    // Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so such sources are
    // drawn into ARGB instead.
    int type = imgSource.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : imgSource.getType();
    BufferedImage imgDestination = new BufferedImage(width, height, type);
    Graphics2D g = imgDestination.createGraphics();
    g.setComposite(AlphaComposite.Src);
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Aspect ratio is not kept: a 200×100 source resized to 50×50 is squeezed horizontally.
    g.drawImage(imgSource, 0, 0, width, height, null);
    g.dispose();
    return imgDestination;
  }

}
