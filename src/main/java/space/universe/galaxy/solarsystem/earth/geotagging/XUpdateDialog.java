/*
 * Builds an update-notice dialog. createContent asks a new GNTVersionRetriever for the remote
 * version and lays out labels on a panel with no layout manager. A null remote version gives a
 * single error label. Otherwise the layout depends on whether release notes exist: with notes it
 * adds a themed logo and an HTML notes area, and without notes it uses a classpath logo and wider
 * gaps. Each component is centred horizontally and placed below the previous one, so positions
 * chain from top to bottom.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.net.MalformedURLException;

import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassDialog;
import space.universe.galaxy.solarsystem.earth.commons.designx.XHtmlLabel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JLinkLabel;
import space.universe.galaxy.solarsystem.earth.commons.utils.ResourceUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersionRetriever;

public class XUpdateDialog extends XGlassDialog {
	
	private static final long serialVersionUID = -4138419314635451007L;

	public XUpdateDialog(int x, int y, int width, int height) {
		super(x, y, width, height, null, ThemeHelper.getFrameIconImageURLExit());

		// On Mac OS X the background is a themed image; every other platform gets a plain
		// background colour, opaque, as a decorated dialog only takes an opaque one.
		if (true == SystemUtils.isMacOSX()) {
			super.setBackground(ThemeHelper.getBackgroundImageURL("update.png"));
		} else
			super.setBackground(new Color(XDesignHelper.getBackgroundColor().getRGB()));
	}
	
	/**
	 * Each call builds a new panel and queries the retriever again; nothing is cached here.
	 */
	protected Container createContent(Rectangle rect, Object postCreationHook) {
		
		// A null layout manager means no automatic layout: every component needs explicit
		// setBounds, or it keeps the default zero-size bounds and does not show.
		final JXPanel panel = new JXPanel(null);
		// Width and height are read from the dialog itself, so its size must already be set when
		// this runs.
		final int width = this.getWidth();
		final int height = this.getHeight();
		
		// lade remotes Update
		GNTVersionRetriever versionRetriever = new GNTVersionRetriever();
		// A null result is the only failure this method checks for; it selects the error branch at
		// the end.
		GNTVersion remoteVersion = versionRetriever.getRemoteVersion(null, null, null);
		if (null != remoteVersion) {
			if (null != remoteVersion.getReleaseNotes()) {
				
				// Logo
				JImagePanel logo = new JImagePanel();
				try {
					logo.setURL(ThemeHelper.getLogoImageURL("GeoNamesTagger_icon_update_200x200.png"));
					// Centring formula used for every element: x = 10 + width/2 - elementWidth/2.
					// For width 400 and a logo 200 wide, x = 10 + 200 - 100 = 110, which is
					// centred and then shifted 10 px right.
					logo.setBounds(10 + width/2 - logo.getImageWidth()/2, 0, logo.getImageWidth(), logo.getImageHeight());
					
					panel.add(logo);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				
				XLabel label = factory.getLabel("Update available!");
				label.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
				// The title's y is the logo height minus 20, so it overlaps the lower 20 px of the
				// logo's bounds; a 200 px logo puts the title at y=180.
				label.setBounds(10 + width/2 - label.getTextWidth()/2, logo.getHeight() - 20, label.getTextWidth(), label.getTextHeight());
				
				panel.add(label);
								
				XLabel installedVersion = factory.getLabel("Installed version: "+GNTVersion.getAppVersion());
				installedVersion.setFont(XDesignHelper.getNormalFont());
				// Each following element starts at the previous element's y plus its height plus a
				// gap (10 here, 4 next, 5 before the notes), so resizing or reordering one element
				// shifts everything below it.
				installedVersion.setBounds(10 + width/2 - installedVersion.getTextWidth()/2, label.getY() + label.getHeight() + 10, installedVersion.getTextWidth(), installedVersion.getTextHeight());
				
				panel.add(installedVersion);
				
				XLabel newVersion = factory.getLabel("New Version: "+remoteVersion.toString());
				newVersion.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
				newVersion.setBounds(10 + width/2 - newVersion.getTextWidth()/2, installedVersion.getY() + installedVersion.getHeight() + 4, newVersion.getTextWidth(), newVersion.getTextHeight());				
				
				panel.add(newVersion);
				
				// Turns the plain-text notes into HTML: a newline becomes <br>, the two characters
				// backslash-l become one &nbsp;, a tab becomes three &nbsp;. E.g. "a\n\tb" becomes
				// "a<br>&nbsp;&nbsp;&nbsp;b".
				String releaseNotesHTML = remoteVersion.getReleaseNotes().replace("\n", "<br>").replace("\\l", "&nbsp;").replace("\t", "&nbsp;&nbsp;&nbsp;");

				XHtmlLabel releaseNotes = factory.getHtmlLabel(releaseNotesHTML);		
				
				releaseNotes.setFont(XDesignHelper.getSmallFont());
				// The notes area spans the dialog width minus a 10 px margin on each side and is
				// fixed at three text lines tall, however long the notes are.
				releaseNotes.setBounds(10, newVersion.getY() + newVersion.getHeight() + 5, width - 20, releaseNotes.getTextHeight() * 3);
							
				panel.add(releaseNotes);
				
				XLabel label2 = factory.getLabel("Grab it from:");
				label2.setFont(XDesignHelper.getNormalFont());
				label2.setBounds(10 + width/2 - label2.getTextWidth()/2, releaseNotes.getY() + releaseNotes.getHeight() + 10, label2.getTextWidth(), label2.getTextHeight());
				
				panel.add(label2);
				
				// The link text is an HTML anchor coloured with the theme link colour, converted
				// to a hex code.
				JLinkLabel link = new JLinkLabel("<a style=\"color:#"+ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor())+"\">http://www.geotagger.example/gnt</a>",
						null, SwingConstants.CENTER);
				link.setFont(XDesignHelper.getSmallFont().deriveFont(Font.BOLD));
				link.setBounds(10 + width/2 - link.getTextWidth()/2, label2.getY() + label2.getHeight() + 3, link.getTextWidth(), link.getTextHeight());
				
				panel.add(link);
			} else {
				// Logo
				JImagePanel logo = new JImagePanel();
				try {
					// Without release notes the logo comes from a classpath resource path rather
					// than through ThemeHelper, and it sits 10 px from the top.
					logo.setURL(ResourceUtils.getResource("/resources/images/GeoNamesTagger_icon_update_200x200.png"));
					logo.setBounds(10 + width/2 - logo.getImageWidth()/2, 10, logo.getImageWidth(), logo.getImageHeight());
					
					panel.add(logo);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				
				XLabel label = factory.getLabel("Update available!");
				label.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
				// Here the title starts 7 px below the logo's height, so it does not overlap the
				// logo.
				label.setBounds(10 + width/2 - label.getTextWidth()/2, logo.getHeight() + 7, label.getTextWidth(), label.getTextHeight());
				
				panel.add(label);
								
				XLabel label1 = factory.getLabel("Installed version: "+GNTVersion.getAppVersion());
				label1.setFont(XDesignHelper.getNormalFont());
				label1.setBounds(10 + width/2 - label1.getTextWidth()/2, label.getY() + label.getHeight() + 10, label1.getTextWidth(), label1.getTextHeight());
				
				panel.add(label1);
				
				XLabel label2 = factory.getLabel("New Version: "+remoteVersion.toString());
				label2.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
				label2.setBounds(10 + width/2 - label2.getTextWidth()/2, label1.getY() + label1.getHeight() + 4, label2.getTextWidth(), label2.getTextHeight());				
				
				panel.add(label2);
				
				XLabel label3 = factory.getLabel("Grab it from:");
				label3.setFont(XDesignHelper.getNormalFont());
				// The larger 25 px gap here takes the place of the space the notes area fills in
				// the other branch.
				label3.setBounds(10 + width/2 - label3.getTextWidth()/2, label2.getY() + label2.getHeight() + 25, label3.getTextWidth(), label3.getTextHeight());
				
				panel.add(label3);
				
				JLinkLabel link = new JLinkLabel("<a style=\"color:#"+ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor())+"\">http://www.geotagger.example/gnt</a>",
						null, SwingConstants.CENTER);
				link.setFont(XDesignHelper.getSmallFont().deriveFont(Font.BOLD));
				link.setBounds(10 + width/2 - link.getTextWidth()/2, label3.getY() + label3.getHeight() + 5, link.getTextWidth(), link.getTextHeight());
				
				panel.add(link);
			}
		} else {
			XLabel label = factory.getLabel("Error during Update checking :(");
			label.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
			// The error label is sized to the dialog minus 20 px in each dimension and starts 10
			// px from the top.
			label.setBounds(10 + label.getWidth()/2, 10, width - 20, height - 20);
			
			panel.add(label);
		}
		
		return panel;
	}
	
}
