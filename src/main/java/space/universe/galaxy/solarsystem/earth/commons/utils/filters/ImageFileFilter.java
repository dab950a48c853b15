package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts common image files by their extension, and XMP sidecar files when asked to.
 */
public class ImageFileFilter implements FileFilter {

  /** Whether XMP sidecar files are accepted too. */
  protected boolean acceptSidecarFiles;

  public ImageFileFilter(boolean acceptSidecarFiles) {
    this.acceptSidecarFiles = acceptSidecarFiles;
  }

  @Override
  public boolean accept(File f) {
    String name = f.getName().toUpperCase();
    return name.endsWith(".JPG") || name.endsWith(".JPEG") || name.endsWith(".TIF")
        || name.endsWith(".TIFF") || name.endsWith(".PNG") || name.endsWith(".GIF")
        || (true == this.acceptSidecarFiles && name.endsWith(".XMP"));
  }
}
