/*
 * Holds one picture entry for a flow view, with the layout values used to draw it. The constructor
 * wraps the data's thumbnail in a crystal case with a reflection. A caller then stores position,
 * size and depth through setDrawingPositions, sorts items with compareTo, and skips any item for
 * which isVisible is false.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.flow;

import java.awt.Image;
import java.awt.image.BufferedImage;

import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.ImageFileData;

public class ImageFlowItem implements Comparable<ImageFlowItem> {

	private BufferedImage image = null;
	private String label;
	ImageFileData data = null;

	private int index;
	private double x;
	private double y;
	private int width;
	private int height;
	private double zOrder;
	private final int MIN_DIM_FOR_DRAWING = 30;
	private final double MIN_ALPHA_FOR_DRAWING = 0.1;

	public void setDrawingPositions(final int anIndex, final double anXPos, final double anYPos, final int aWidth, final int aHeight, final double anAlpha, final double aZOrder) {
		this.index = anIndex;
		this.x = anXPos;
		this.y = anYPos;
		this.width = aWidth;
		this.height = aHeight;
		this.zOrder = aZOrder;
	}

	@Override
	public int compareTo(ImageFlowItem rightObject) {
		// Sorts by descending zOrder: for 2.0 against 1.0 the result is -1, so the deeper item
		// comes first.
		final double rightValue = ((ImageFlowItem) rightObject).zOrder;
		final double leftValue = this.zOrder;
		final int result = (leftValue > rightValue ? -1 : (leftValue < rightValue ? 1
				: 0));
		return result;
	}

	public double getAlpha() {
		final double theAlpha = 1.0f;
		return theAlpha;
	}

	public int getHeight() {
		return height;
	}

	public int getIndex() {
		return index;
	}

	public int getWidth() {
		return width;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
	
	/**
	 * 
	 * This function checks if this item is visible on the screen
	 * @return true if the item is visible, false otherwise
	 */
	public boolean isVisible() {
		// An item of 40 by 20 counts as too small, because its height 20 is below the minimum of
		// 30.
		final boolean tooSmall =
				getHeight() < MIN_DIM_FOR_DRAWING
				||
				getWidth() < MIN_DIM_FOR_DRAWING;
		if (tooSmall) {
			return false;
		}
		final double alpha = getAlpha();
		if (alpha < MIN_ALPHA_FOR_DRAWING) {
			return false;
		}
		return true;
	}

	public ImageFlowItem(ImageFileData data, final String theLabel) {
		this.data = data;
		this.label = theLabel;
		this.x = 0.0d;
		this.y = 0.0d;
		this.width = 0;
		this.height = 0;
		this.zOrder = 0.0d;
		// The picture is built at once, so data must be non-null, or getThumbNail throws a
		// NullPointerException.
		loadImage(data.getThumbNail());
	}

	/**
	 * Wraps the given picture in a crystal case and adds a reflection to it.
	 */
	private void loadImage(BufferedImage img) {
		// The cased picture is made first, and the reflection is then made from it, so the
		// reflection shows the case too.
		final CrystalCaseFactory factory = CrystalCaseFactory.getInstance();
		
		BufferedImage tmpImg = factory.createCrystalCase(img);
		image = factory.createReflectedPicture(tmpImg);
	}

	public Image getImage() {		
		//no image yet, build it again from the thumbnail
		if(image == null){
			// If rebuilding fails, the stack trace is printed and the image stays null, so callers
			// must handle a null result.
			try {
				loadImage(data.getThumbNail());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	public String getLabel() {
		return label;
	}

}
