package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Container;
import java.awt.Rectangle;
import java.net.MalformedURLException;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassDialog;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JLinkLabel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;

/**
 *
 * class :: XAboutDialog
 * This class builds an about window for the GNT application.
 *
 */
public class XAboutDialog extends XGlassDialog
{
	/**
	 * These stay "unknown" when the matching system property is not set. They are static, so they
	 * hold their value already when the super constructor calls createContent.
	 */
	private static String gntBuildString = "unknown";
	private static String gntCodeNameString = "unknown";

	private static final long serialVersionUID = -7200771203646561696L;

	/**
	 * Constructor, just generates the layout and all that boring stuff.
	 * @param x	Window x position
	 * @param y Window y position
	 * @param width Window width
	 * @param height Window height
	 */
	public XAboutDialog (
			final int x,
			final int y,
			final int width,
			final int height
			) 
	{
		super(x, y, width, height, null, ThemeHelper.getFrameIconImageURLExit());
		super.setBackground(ThemeHelper.getBackgroundImageURL("about.png"));
	}//End about dialog constructor
	
	/**
	 * This method is called by the parent class to create the display area.
	 * @param bd
	 * @param arg1
	 * @return The panel that has been created with all the content.
	 */
	protected Container createContent(
			Rectangle bd,
			Object arg1
			)
	{
		// With a null layout, every child is placed only by its own setBounds call. A child added
		// without bounds keeps a zero size.
		JXPanel bP = new JXPanel(null);
		
		// Shifts every centred element 10 px to the right of the true centre.
		int orgX = 10;
		
		int dialogWidth = getWidth();
		
		// insert image
		JImagePanel img = new JImagePanel();
		// If setURL throws, the logo is neither sized nor added, and the version row below still
		// takes its y from img.getHeight().
		try
		{
			img.setURL(ThemeHelper.getLogoImageURL("GeoNamesTagger_icon_150x150.png"));
			// Centring, for example: dialogWidth 400 and a 150 px image give x = 10 + 200 - 75 =
			// 135.
			img.setBounds(orgX + dialogWidth/2 - img.getImageWidth()/2, 0, img.getImageWidth(), img.getImageHeight());
			bP.add(img);
		}
		catch (MalformedURLException e1) 
		{
			e1.printStackTrace();
		}

		// Read fresh each time the content is created, so a property set later is picked up by the
		// next dialog.
		if(null != System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.build"))
		{
			gntBuildString = System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.build");
		}

		if(null != System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.codename"))
		{
			gntCodeNameString = System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.codename");
		}

		XLabel version = factory.getLabel(new String("Version: " + space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion.getAppVersion() + " (" + gntCodeNameString + ")"));
		version.setFont(XDesignHelper.getNormalFont());
		// Each row's y is the previous row's y plus its height plus a gap. Reordering rows means
		// rewiring this chain.
		version.setBounds(orgX+dialogWidth/2-version.getTextWidth()/2, img.getHeight()+10, version.getTextWidth(), version.getTextHeight());
		bP.add(version);

		XLabel build = factory.getLabel(new String("Build: " + gntBuildString));
		build.setFont(XDesignHelper.getSmallFont());
		build.setBounds(orgX+dialogWidth/2-build.getTextWidth()/2, version.getY() + version.getHeight(), build.getTextWidth(), build.getTextHeight());
		bP.add(build);

		XLabel copyrightYear = factory.getLabel("\u00A9 by Sample Developer");
		copyrightYear.setFont(XDesignHelper.getNormalFont());
		copyrightYear.setBounds(orgX+dialogWidth/2-copyrightYear.getTextWidth()/2, build.getY() + build.getHeight() + 12, copyrightYear.getTextWidth(), copyrightYear.getTextHeight());
		bP.add(copyrightYear);

		// The theme link colour is inserted as a hex code into the inline style of the anchor.
		JLinkLabel gntLink = new JLinkLabel("<a style=\"color:#" + ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor()) + "\">http://www.sample-developer.example/gnt</a>", null, 0);
		gntLink.setFont(XDesignHelper.getSmallFont());
		gntLink.setBounds(orgX+dialogWidth/2-gntLink.getTextWidth()/2, copyrightYear.getY() + copyrightYear.getHeight() + 5, gntLink.getTextWidth(), gntLink.getTextHeight());
		bP.add(gntLink);

		XLabel mapReference = factory.getLabel("Map data \u00A9 OpenStreetMap contributors, CC-BY-SA");
		mapReference.setFont(XDesignHelper.getSmallFont());
		// The gaps in pixels are 12, 5, 30, 5, 5, 10 and 5; the 30 separates the map credits from
		// the application block.
		mapReference.setBounds(orgX+dialogWidth/2-mapReference.getTextWidth()/2, gntLink.getY() + gntLink.getHeight() + 30, mapReference.getTextWidth(), mapReference.getTextHeight());
		bP.add(mapReference);

		JLinkLabel mapLink = new JLinkLabel("<a style=\"color:#" + ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor()) + "\">http://www.openstreetmap.org/</a>", null, 0);
		mapLink.setFont(XDesignHelper.getSmallFont());
		mapLink.setBounds(orgX + dialogWidth/2-mapLink.getTextWidth()/2, mapReference.getY() + mapReference.getHeight() + 5, mapLink.getTextWidth(), mapLink.getTextHeight());
		bP.add(mapLink);

		JLinkLabel licenseLink = new JLinkLabel("<a style=\"color:#" + ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor()) + "\">http://creativecommons.org/licenses/by-sa/2.0/</a>", null, 0);
		licenseLink.setFont(XDesignHelper.getSmallFont());
		licenseLink.setBounds(orgX+dialogWidth/2-licenseLink.getTextWidth()/2, mapLink.getY() + mapLink.getHeight() + 5, licenseLink.getTextWidth(), licenseLink.getTextHeight());
		bP.add(licenseLink);

		XLabel thanksPSD = factory.getLabel("Thanks to psdGraphics.com for some of the nice images");
		thanksPSD.setFont(XDesignHelper.getSmallFont());
		thanksPSD.setBounds(orgX+dialogWidth/2-thanksPSD.getTextWidth()/2, licenseLink.getY() + licenseLink.getHeight() + 10, thanksPSD.getTextWidth(), thanksPSD.getTextHeight());
		bP.add(thanksPSD);

		JLinkLabel psdGraphics = new JLinkLabel("<a style=\"color:#" + ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor()) + "\">http://www.psdgraphics.com/</a>", null, 0);
		psdGraphics.setFont(XDesignHelper.getSmallFont());
		psdGraphics.setBounds(orgX+dialogWidth/2-psdGraphics.getTextWidth()/2, thanksPSD.getY() + thanksPSD.getHeight() + 5, psdGraphics.getTextWidth(), psdGraphics.getTextHeight());
		bP.add(psdGraphics);
		
		return bP;
	}
}
