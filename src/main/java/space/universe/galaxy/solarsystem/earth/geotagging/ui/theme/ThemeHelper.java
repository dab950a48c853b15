package space.universe.galaxy.solarsystem.earth.geotagging.ui.theme;

import java.awt.Color;
import java.net.URL;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.ResourceUtils;

/**
 * Class for common design helper functions.
 */
public class ThemeHelper {
	/**
	 * Shared by every instance and static getter; each constructor call replaces it for the whole
	 * class, so the last theme constructed wins.
	 */
	private static Themes theme;
	
	// Sets "flat" as default theme.
	public static ThemeHelper DEFAULT = new ThemeHelper(Themes.FLAT_BLUE);
	
	/**
	 * @param theme
	 */
	public ThemeHelper(Themes theme) {
		// Any static method first triggers class initialisation, which runs the DEFAULT
		// initializer. So theme is already FLAT_BLUE before any getter reads it.
		ThemeHelper.theme = theme;
		// Overwrite default frame color.
		XDesignHelper.setFrameColor(theme.getFrameColor());
	}
	
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getBackgroundImageURL(String fileName) {
		return getImageURL("background", fileName);
	}
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getFrameIconImageURL(String fileName) {
		return getImageURL("frameicons", fileName);
	}
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getMenuIconImageURL(String fileName) {
		return getImageURL("menuicons", fileName);
	}
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getButtonImageURL(String fileName) {
		return getImageURL("buttons", fileName);
	}
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getGUIImageURL(String fileName) {
		return getImageURL("guiimages", fileName);
	}
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getLogoImageURL(String fileName) {
		return getImageURL("logos", fileName);
	}
	/**
	 * @param category
	 * @param fileName
	 * @return URL
	 */
	private static URL getImageURL(String category, String fileName) {
		// Looks in the current theme's folder first and then in the SILVER folder. It still
		// returns null when neither has the file. With SILVER active, the same path is tried
		// twice.
		URL imageURL = getImageURL(theme.getFolderName(), category, fileName);
		if (null != imageURL) {
			// image found, return it.
			return imageURL;
		}
		else {
			// image not found, use theme "silver" for fallback return it.
			return getImageURL(Themes.SILVER.getFolderName(), category, fileName);
		}
	}
	/**
	 * @param folderName
	 * @param category
	 * @param fileName
	 * @return URL
	 */
	private static URL getImageURL(String folderName, String category, String fileName) {
		return ResourceUtils.getResource("/resources/images/themes/" + folderName + "/" + category + "/" + fileName);
	}
	/**
	 * @return URL
	 */
	public static URL getFrameIconImageURLMove() {
		return getFrameIconImageURL("move.png");
	}
	/**
	 * @return URL
	 */
	public static URL getFrameIconImageURLExit() {
		return getFrameIconImageURL("cross.png");
	}
	/**
	 * @return URL
	 */
	public static URL getMenuIconImageURLAbout() {
		return getMenuIconImageURL("about.png");
	}
	/**
	 * @return URL
	 */
	public static URL getMenuIconImageURLInfo() {
		return getMenuIconImageURL("info.png");
	}
	/**
	 * @return URL
	 */
	public static URL getMenuIconImageURLLicense() {
		return getMenuIconImageURL("license.png");
	}
	/**
	 * @return URL
	 */
	public static URL getMenuIconImageURLConfig() {
		return getMenuIconImageURL("config.png");
	}
	
	/**
	 * @return Color
	 */
	public static Color getDarkFontColor() {
		return theme.getDarkFontColor();
	}
	/**
	 * @return Color
	 */
	public static Color getBrightFontColor() {
		return theme.getBrightFontColor();
	}
	/**
	 * @return Color
	 */
	public static Color getNormalFontColor() {
		return theme.getNormalFontColor();
	}
	/**
	 * @return Color
	 */
	public static Color getLinkColor() {
		return theme.getLinkColor();
	}
	/**
	 * @return Color
	 */
	public static Color getHeadingColor() {
		return theme.getHeadingColor();
	}
	/**
	 * @return Color
	 */
	public static Color getBackgroundColor() {
		return theme.getBackgroundColor();
	}
	/**
	 * @param c
	 * @return the six-digit hex code of the color's RGB value
	 */
	public static String getColorHexCode(Color c) {
		// getRGB() carries alpha in the top byte; the mask keeps only the low 24 bits, so the
		// result is always six lowercase digits. Example: Color(0x3e6498) gives 0xff3e6498, which
		// is masked to "3e6498"; Color(0x0000ff) gives "0000ff".
		return String.format("%06x", c.getRGB()&0xffffff);
	}

	
	/**
	 * @param fileName
	 * @return URL
	 */
	public static URL getCommonIconURL(String fileName) {
		return getCommonIconURL(null, fileName);
	}
	
	/**
	 * @param subFolder
	 * @param fileName
	 * @return URL
	 */
	public static URL getCommonIconURL(String subFolder, String fileName) {
		// Unlike the category images, common icons have no SILVER fallback: a file missing from
		// the current theme yields whatever the lookup returns for that path.
		if (null != subFolder) {
			return ResourceUtils.getResource("/resources/images/themes/" + theme.getFolderName() + "/icons/" + subFolder + "/" + fileName);
		}
		return ResourceUtils.getResource("/resources/images/themes/" + theme.getFolderName() + "/icons/" + fileName);
	}
	
	
	public enum Themes {
		/**
		 * Argument order: folder name, dark font, normal font, bright font, heading, link,
		 * background, frame color. The folder name is the subdirectory under
		 * /resources/images/themes/.
		 */
		SILVER			("silver",	new Color(0x515151), new Color(0x515151), new Color(0x515151), new Color(0x3650a5), new Color(0x045fb4), new Color(0x717171), null),
		GRUNGE			("grunge",	new Color(0xffffff), new Color(0xffffff), new Color(0xffffff), new Color(0x80bfff), new Color(0x80bfff), new Color(0x323232), null),
		FLAT_BLUE		("flat",	new Color(0x3e6498), new Color(0xffffff), new Color(0xffffff), new Color(0xffffff), new Color(0x80bfff), new Color(0xffffff), new Color(0xffffff));
		
		private final String folderName;
		private final Color darkFontColor;
		private final Color normalFontColor;
		private final Color brightFontColor;
		private final Color headingColor;
		private final Color linkColor;
		private final Color backgroundColor;
		private final Color frameColor;
		
		Themes(String folderName, Color darkFontColor, Color normalFontColor, Color brightFontColor, Color headingColor, Color linkColor, Color backgroundColor, Color frameColor) {
			this.folderName = folderName;
			this.darkFontColor = darkFontColor;
			this.normalFontColor = normalFontColor;
			this.brightFontColor = brightFontColor;
			this.headingColor = headingColor;
			this.linkColor = linkColor;
			this.backgroundColor = backgroundColor;
			// Constants are built when Themes is first used, which is inside the DEFAULT
			// initializer and before its constructor calls setFrameColor. SILVER and GRUNGE
			// therefore keep the frame color XDesignHelper held before FLAT_BLUE overwrote it.
			if (null != frameColor) {
				this.frameColor = frameColor;
			}
			else {
				// apply default frame title color.
				this.frameColor = XDesignHelper.getFrameColor();
			}
		}

		/**
		 * valueOf(Object) matches on this string, so folder names must stay unique across
		 * constants.
		 */
		public String toString() {
			return getFolderName();
		}

		/**
		 * @return the theme's folder name
		 */
		public String getFolderName() {
			return folderName;
		}
		
		/**
		 * @return the theme's dark font color
		 */
		public Color getDarkFontColor() {
			return darkFontColor;
		}
		
		/**
		 * @return the theme's bright font color
		 */
		public Color getBrightFontColor() {
			return brightFontColor;
		}
		
		/**
		 * @return the theme's frame color
		 */
		public Color getFrameColor() {
			return frameColor;
		}
		
		/**
		 * @return the theme's normal font color
		 */
		public Color getNormalFontColor() {
			return normalFontColor;
		}
		
		/**
		 * @return the theme's default link color
		 */
		public Color getLinkColor() {
			return linkColor;
		}
		
		/**
		 * @return the theme's default heading color
		 */
		public Color getHeadingColor() {
			return headingColor;
		}
		
		/**
		 * @return the theme's background-color
		 */
		public Color getBackgroundColor() {
			return backgroundColor;
		}
		
		/**
		 * @param value
		 * @return Themes
		 */
		public static Themes valueOf(Object value) {
			// Matches by folder name ("flat"), not constant name (FLAT_BLUE), and returns null
			// when nothing matches. value must be non-null.
			for (Themes themes : values()) {
				if (themes.toString().equals(value.toString())) {
					return themes;
				}
			}
			return null;
		}
	}
	
}
