/*
 * Shows a dialog that explains what a license unlocks and how to get one, and offers two buttons:
 * one writes a machine ID file for the user to send in, the other installs a returned license
 * file. createContent stacks labels, a workflow image and the two buttons with absolute positions,
 * each placed below the previous one. actionPerformed sends button clicks by action command to one
 * of two handlers. Generating wraps a temporary ID file into a single-entry zip at a user-chosen
 * path. Loading checks the chosen file against a bundled public key, copies it into the
 * application config folder and fires a configuration event with the stored path.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XButton;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassDialog;
import space.universe.galaxy.solarsystem.earth.commons.designx.XHtmlLabel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.license.LicenseHandler;
import space.universe.galaxy.solarsystem.earth.commons.license.error.LicenseVerifyError;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.SimpleDialogHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.SpecialFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemAppConfigHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.ConfigurationChangedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

public class XLicenseDialog extends XGlassDialog implements ActionListener {
	private static final long serialVersionUID = -3094958825041852377L;
	private static final CommonLogger logger = CommonLogger.getLogger(XLicenseDialog.class.getName());
		
	/**
	 * Action commands tying the buttons to actionPerformed; they are compared with equals, so only
	 * their text matters.
	 */
	private static String GENERATE_ID_FILE_AC = new String("GENERATE_ID_FILE_AC");
	private static String LOAD_LICENSE_FILE = new String("LOAD_LICENSE_FILE_AC");
			
	/**
	 * Vertical gap in pixels put before each section heading; it is also added to the workflow
	 * image's width.
	 */
	private static int MAJOR_SPACE = 20;
	private EventFramework<EventListener,Class<?>> eventFramework = null;

	public XLicenseDialog(int aWidth, int aHeight, int alocationX, int alocationY) {
		super(aWidth, aHeight, alocationX, alocationY, null, "What is the license for:", XDesignHelper.getBigFont().deriveFont(Font.BOLD), ThemeHelper.getHeadingColor(),ThemeHelper.getFrameIconImageURLExit());
		this.eventFramework = EventFramework.getInstance();

		super.setBackground(ThemeHelper.getBackgroundImageURL("license.png"));
	}

	/**
	 * Every y coordinate is taken from the component above (its y plus its height), so moving or
	 * resizing one label shifts everything below it.
	 */
	protected Container createContent(Rectangle aContentPaneBounds, Object data) {
		JXPanel contentPane = new JXPanel();
		// With a null layout each child keeps only the bounds set on it, so any component added
		// without setBounds stays zero-sized and invisible.
		contentPane.setLayout(null);//absolute positioning FTW ;-)
		
		XLabel label = factory.getLabel(" - prevents the \u201cGeoTagged with GeoNamesTagger\u2026\u201d tag to be written");
		label.setFont(XDesignHelper.getNormalFont());
		label.setBounds(10, 10, label.getTextWidth(), label.getTextHeight());
		contentPane.add(label);
		
		XLabel label2 = factory.getLabel(" - Status indicator / log window");
		label2.setFont(XDesignHelper.getNormalFont());
		label2.setBounds(10, label.getY()+label.getHeight(), label2.getTextWidth(), label2.getTextHeight());
		contentPane.add(label2);
		
		XLabel label3 = factory.getLabel(" - grants access to all functions (for future releases)");
		label3.setFont(XDesignHelper.getNormalFont());
		label3.setBounds(10, label2.getY()+label2.getHeight(), label3.getTextWidth(), label3.getTextHeight());
		contentPane.add(label3);

		XLabel label4 = factory.getLabel("License for donators:");
		label4.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
		label4.setForeground(ThemeHelper.getHeadingColor());
		// Section headings sit MAJOR_SPACE below the previous block, e.g. a label3 ending at y 60
		// puts this heading at y 80.
		label4.setBounds(10, label3.getY()+label3.getHeight()+MAJOR_SPACE, label4.getTextWidth(), label4.getTextHeight());
		contentPane.add(label4);

		XHtmlLabel label5 = factory.getHtmlLabel("<p>If you have donated, just <a href=\"mailto:contact@mail.example?SUBJECT=Donation%20License%20request\" style=\"color:#"+ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor())+"\">email me</a> your ID file and I will send you back the license. Please make sure you use the same email address as you used for the donation!</p>");		
		label5.setFont(XDesignHelper.getSmallFont());
		// Paragraph labels get a fixed 600 px width and two line heights, leaving room for the
		// HTML text to wrap onto a second line.
		label5.setBounds(10, label4.getY()+label4.getHeight(), 600, label5.getTextHeight()*2);
		contentPane.add(label5);

		XLabel label6 = factory.getLabel("Free license for the press:");
		label6.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
		label6.setForeground(ThemeHelper.getHeadingColor());
		// This heading uses a reduced gap of MAJOR_SPACE-10, i.e. 10 px.
		label6.setBounds(10, label5.getY()+label5.getHeight()+MAJOR_SPACE-10, label6.getTextWidth(), label6.getTextHeight());
		contentPane.add(label6);

		XHtmlLabel label7 = factory.getHtmlLabel("<p>I love to read articles about GeoNamesTagger. Journalists and bloggers who plan to review it are able to <a href=\"mailto:contact@mail.example?subject=Press%20License%20request\" style=\"color:#"+ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor())+"\">receive a license</a> in exchange.</p>");		
		label7.setFont(XDesignHelper.getSmallFont());
		label7.setBounds(10, label6.getY()+label6.getHeight(), 600, label7.getTextHeight()*2);
		contentPane.add(label7);

		XLabel label8 = factory.getLabel("I will grant a free license to everyone who meets any of these criteria:");
		label8.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
		label8.setForeground(ThemeHelper.getHeadingColor());
		label8.setBounds(10, label7.getY()+label7.getHeight()+MAJOR_SPACE, label8.getTextWidth(), label8.getTextHeight());
		contentPane.add(label8);
		
		XHtmlLabel label9 = factory.getHtmlLabel(""
				+"<ol>"
				+"<li><strong>helped directly</strong> in GeoNamesTagger development (e.g. translators or testers)</li>"
				+"<li>created or significantly <strong>contributed to an open-source project</strong> I've used</li>"
				+"<li>develops and provides <strong>other free photography/image processing software</strong></li>"
				+"<li>has an <strong>informative website for photographers</strong> that provides guidance in the art, process, equipment and experience of capturing moments in photos.</li>"
				+"<li>is an employee of Apple, Mercedes Benz or Nikon (needs to validate with <code>someone@company.com</code> such as <code>someone@apple.com</code> email address)</li>"
				+"<li>feels that he/she should get a free license for <strong>some other reason</strong> and convinces me</li>"
				+"</ol>"
				+"");
		label9.setFont(XDesignHelper.getNormalFont());
		// The list starts at x 0 and reserves eight text-line heights for its six items.
		label9.setBounds(0, label8.getY()+label8.getHeight()+5, 600, label9.getTextHeight()*8);
		contentPane.add(label9);

		
		XHtmlLabel freeLicenseHint = factory.getHtmlLabel("<p>Please <a href=\"mailto:contact@mail.example?subject=Free%20License%20request\" style=\"color:#"+ThemeHelper.getColorHexCode(ThemeHelper.getLinkColor())+"\">email me</a> your ID file and I will send you a free license if you meet the criteria.</p>");		
		freeLicenseHint.setFont(XDesignHelper.getSmallFont());
		// Indented to x 40 so the hint lines up under the list items.
		freeLicenseHint.setBounds(40, label9.getY()+label9.getHeight(), 600, freeLicenseHint.getTextHeight()*2);
		contentPane.add(freeLicenseHint);
		
		JImagePanel workFlowImageComponent = new JImagePanel();
		try {
			// If the URL is malformed the image panel is neither sized nor added, and the buttons
			// below take their y from its unset bounds.
			workFlowImageComponent.setURL(ThemeHelper.getGUIImageURL("workflow.png"));
			workFlowImageComponent.setBounds(0, freeLicenseHint.getY()+freeLicenseHint.getHeight(), workFlowImageComponent.getImageWidth()+MAJOR_SPACE, workFlowImageComponent.getImageHeight());
			contentPane.add(workFlowImageComponent);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		 
		 int buttonWidth = 230;
		 // Spreads two 230 px buttons across the dialog, e.g. width 800 gives (800-460)/3+10 =
		 // 113+10 = 123, so the buttons start at x 123 and x 476.
		 int buttonMargin = (this.getWidth()-(2*buttonWidth))/3+10;
		 XButton generateIDFileButton = factory.getButton("generate ID file");
		 generateIDFileButton.setActionCommand(GENERATE_ID_FILE_AC);
		 generateIDFileButton.addActionListener(this);
		 generateIDFileButton.setBounds(buttonMargin, workFlowImageComponent.getY()+workFlowImageComponent.getHeight(), buttonWidth, 30);
		 
		 XButton loadLicenseFileButton = factory.getButton("load license file");
		 loadLicenseFileButton.setActionCommand(LOAD_LICENSE_FILE);
		 loadLicenseFileButton.addActionListener(this);
		 loadLicenseFileButton.setBounds(generateIDFileButton.getX()+generateIDFileButton.getWidth()+buttonMargin, workFlowImageComponent.getY()+workFlowImageComponent.getHeight(), buttonWidth, 30);
		 		 
		 contentPane.add(generateIDFileButton);
		 contentPane.add(loadLicenseFileButton);
		 
		return contentPane;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any other action command is ignored.
		if (e.getActionCommand().equals(GENERATE_ID_FILE_AC)) {
			handleGenerateIDFileButtonClicked();
		} else if (e.getActionCommand().equals(LOAD_LICENSE_FILE)) {
			handleloadLicenseFileButtonClicked();
		} 
	}

	/**
	 * Opens a chooser preset to license.dat with a dat filter and does nothing if the user
	 * cancels.
	 */
	private void handleloadLicenseFileButtonClicked() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setSelectedFile(new File("license.dat"));
		fileChooser.setFileFilter(new SpecialFileFilter(
			     new String[] {"dat"}));

		int returnVal = fileChooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File inputFile = fileChooser.getSelectedFile();
			LicenseHandler licenseHandler = new LicenseHandler();
			try {
				// The public key is read as a classpath resource built from GeoTaggerBase
				// constants; validateLicenseFile either returns a status or throws
				// LicenseVerifyError.
				boolean status = licenseHandler.validateLicenseFile(inputFile, new BufferedInputStream(getClass().getResourceAsStream(GeoTaggerBase.PUB_KEY_FILE_STORAGE_PATH+GeoTaggerBase.PUB_KEY_FILE_NAME)));

				// Both a false status and a LicenseVerifyError lead to the same "Invalid license"
				// message.
				if(status == true) {
					logger.print("License file is valid...");
					// Copies the license into the application config folder under the default
					// license name; a null result means the copy did not succeed.
					File storedFile = SystemAppConfigHelper.storeFileToAppConfigPath(GeoTaggerBase.APPLICATION_NAME, inputFile, GeoTaggerBase.LICENSE_FILE_DEFAULT_NAME, true);
					if(null != storedFile) {
						// The event carries the absolute path of the stored copy, not the user's
						// original file, as the new value of the license setting.
						ConfigurationChangedEvent event = new ConfigurationChangedEvent(this, GeoSettingsHandler.LICENSE_FILE_NAME, storedFile.getAbsolutePath());
						eventFramework.fireEventAsynchronously(1, event);

						// The stored license only takes effect after a restart, which the message
						// tells the user.
						SimpleDialogHelper.inform("Sucessfully loaded license file, please restart GeoNamesTagger", "Success", JOptionPane.PLAIN_MESSAGE);
						logger.info("Sucessfully loaded license file, please restart GeoNamesTagger");
					} else {
						SimpleDialogHelper.inform("Failed to add language file to configuration folder", "Failed", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					SimpleDialogHelper.inform("Invalid license", "Invalid license", JOptionPane.ERROR_MESSAGE);
				}
			} catch (LicenseVerifyError licenseVerifyError) {
				logger.fine("License could not be verified");
				SimpleDialogHelper.inform("Invalid license", "Invalid license", JOptionPane.ERROR_MESSAGE);
			} catch (FileNotFoundException e) {
				// FileNotFoundException and runtime exceptions are only printed, so the user sees
				// no dialog in those cases.
				e.printStackTrace();
			}catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens a save chooser preset to gntid.zip; if the file exists and the user declines to
	 * overwrite, the method returns without writing anything.
	 */
	private void handleGenerateIDFileButtonClicked() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setSelectedFile(new File("gntid.zip"));

		int returnVal = fileChooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File outputFile = fileChooser.getSelectedFile();
			if(outputFile.exists()==true) {
				if(false == SimpleDialogHelper.ask("File already exists, overwrite?", "overwrite?",  JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)) {
					return;
				}
			}
			
			String configFileTargetFolder = SystemPropertiesProvider.getApplicationConfigFileTargetFolder(GeoTaggerBase.APPLICATION_NAME);
			// The folder string is joined directly with "tmp/gntid.dat", so it must end with a
			// path separator.
			File tempOut = new File(configFileTargetFolder+"tmp/gntid.dat");
			
			LicenseHandler licenseHandler = new LicenseHandler();
			 
			try {
				// The ID file is first written to the temporary location using the public key
				// resource at this fixed path.
				licenseHandler.generateIDFile(tempOut, new BufferedInputStream(getClass().getResourceAsStream("/resources/license/pubring.gpg")));
				
				logger.print("Generation of temp ID file succeed: "+tempOut.getName());
				 FileInputStream in = new FileInputStream(tempOut);
				 
				 ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outputFile));
				 // The entry name inside the zip is always gntid.dat, whatever name the user chose
				 // for the archive.
				 ZipEntry entry = new ZipEntry("gntid.dat");
	             out.putNextEntry(entry);
	             
	             byte[] buf = new byte[1024];
	             int len;
	             // Copies the temporary file in 1024-byte chunks until read returns -1 at end of
	             // file.
	             while ((len = in.read(buf)) > 0) {
	                 out.write(buf, 0, len);
	             }
	             // Closing the ZipOutputStream finishes the archive; without it the zip would lack
	             // its trailing directory and be unreadable.
	             out.close();
	             in.close();
				 
				 logger.print("Generation of ID file succeed: "+outputFile.getName());
			} catch (IOException e) {
				logger.warning("Generation of ID file failed:");
			}
		}
	}
}
