package space.universe.galaxy.solarsystem.earth.commons.navigation.formats;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import space.universe.galaxy.solarsystem.earth.commons.utils.ImageFileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.data.LoadableFileDataContainer;

/**
 * Pairs an image file with its metadata (of type T) and loads its thumbnail lazily, scaled to a
 * 200x200 Dimension.
 */
public class ImageFileData<T>
{
	File source;
	T metadata;

	LoadableFileDataContainer<BufferedImage> imageThumbnailContainer = new LoadableFileDataContainer<>();

	/**
	 * Constructor
	 * 
	 * @param source
	 * @param metadata
	 */
	public ImageFileData(final File source, final T metadata) {
		this.source = source;
		this.metadata = metadata;
	}

	/**
	 * Loads the image once and caches a thumbnail; falls back to the default image.
	 * 
	 * @return the thumbnail
	 */
	public BufferedImage getThumbNail()
	{
		// Loading is attempted only once. After a failed read the fallback stays cached and the
		// file is never read again.
		if (false == imageThumbnailContainer.triedToLoad().booleanValue()) {
			BufferedImage img = null;
			try {
				img = ImageIO.read(source);
				// ImageIO.read returns null when no registered reader handles the file, so that
				// case also falls back.
				if(null != img) {
					imageThumbnailContainer.addData(ImageFileUtils.scale(img, new Dimension(200, 200)));
				} else {
					imageThumbnailContainer.addData(getDefaultImage());
				}
			} catch (IOException e) {
				imageThumbnailContainer.addData(getDefaultImage());
			}
			imageThumbnailContainer.setTriedToLoad(true);
		}
		return imageThumbnailContainer.getFirst();
	}

	/**
	 * Returns null when the resource cannot be read, so the thumbnail itself may be null.
	 */
	private BufferedImage getDefaultImage() {
		try {
			return ImageIO.read(ClassLoader.getSystemResource("resources/images/default_image.png"));
		} catch (final Exception e)	{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the thumbnail, not the full-size image.
	 */
	public BufferedImage getImage()
	{
		return getThumbNail();
	}

	public String getFileName()
	{
		return source.getName();
	}

	public Object getImageMetaData()
	{
		return metadata;
	}

	public T getMetaData()
	{
		return metadata;
	}
}
