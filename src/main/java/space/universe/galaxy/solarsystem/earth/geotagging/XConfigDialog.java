/*
 * Builds a settings dialog for the geotagger and keeps it in step with a GeoTaggerSettings object.
 * createContent lays out rows of themed icons, check boxes and radio-button groups on a panel
 * positioned by hand, fills the controls from the settings, and swaps the built-in English texts
 * for localised ones wherever a lookup key exists. Every choice is written back to the same
 * settings object only when the window is closed. While the dialog is open, actionPerformed
 * repaints on each registered toggle. For the theme combo box it fires an asynchronous
 * ConfigurationChangedEvent when the pick differs from the stored theme. The public getters and
 * setters let other code read or replace each control's text and tool tip.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.MissingResourceException;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JSeparator;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XCheckBox;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassDialog;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XRadioButton;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JLinkLabel;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization.StringValueKeys;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.ConfigurationChangedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

/**
 * Serves as its own ActionListener. The theme combo box and every control passed to
 * registerForRepaintAction report to actionPerformed, which tells them apart only by their action
 * command.
 */
public class XConfigDialog extends XGlassDialog implements ActionListener
{
    private static final long serialVersionUID = -7217115493057517960L;
    
    /**
     * Shared event dispatcher, fetched from the singleton accessor. actionPerformed uses it to
     * announce a theme change.
     */
    protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();
    
    /**
     * Action command given to every control registered for repainting. actionPerformed matches it
     * with equals, so using a separate String instance does not affect matching.
     */
    private final static String ACTION_COMMAND_REPAINT = new String("ACTION_COMMAND_REPAINT");
    
    /**
     * Settings passed to the constructor. Only actionPerformed reads this field, to compare the
     * combo box pick with the stored theme; createContent works from its own settingsObject
     * argument instead. Nothing in this class writes a theme while the dialog is open, so the
     * comparison is against the theme the dialog opened with.
     */
    private GeoTaggerSettings setting;
    
    /**
     * Theme chooser. Its items are the Themes values added as strings, and its action command
     * sends its events to the theme branch of actionPerformed rather than the repaint branch.
     */
    private JXComboBox currentThemeCB;
    /**
     * Hint placed to the right of the combo box. It is visible only while the chosen theme differs
     * from the stored one.
     */
    private XLabel currentThemeLabel;
    
    /**
     * General options. The close handler saves each of them through its own boolean setter.
     */
    private XCheckBox recursiveDirHandling;
    private XCheckBox skipFilesWithExistingGPSData;
    private XCheckBox trashBackupFilesOnSuccess;
    
    /**
     * Three GPS handling choices. getRadioButtonPanel puts them in one ButtonGroup, and the close
     * handler maps the selected one to a GPSPositionHandlingSetting value.
     */
    private XRadioButton gpsHandlingSkipRB;
    private XRadioButton gpsHandlingAutoRetrieveRB;
    private XRadioButton gpsHandlingOverwriteRB;
    
    /**
     * Keep/overwrite choice for GPS location tags. The close handler stores it as a
     * TwoStateSetting, plus an independent altitude flag.
     */
    private XRadioButton writeTagGpsLocationKeepRB;
    private XRadioButton writeTagGpsLocationOverwriteRB;
    private XCheckBox writeTagGpsAltitude;

    /**
     * Keep/overwrite pair for IPTC tags, grouped together and saved as a TwoStateSetting.
     */
    private XRadioButton writeTagIPTCKeepRB;
    private XRadioButton writeTagIPTCOverwriteRB;

    /**
     * Keep/overwrite/merge choice for IPTC keywords, grouped together and saved as a
     * ThreeStateSetting.
     */
    private XRadioButton writeTagIPTCKeywordKeepRB;
    private XRadioButton writeTagIPTCKeywordOverwriteRB;
    private XRadioButton writeTagIPTCKeywordMergeRB;

    /**
     * Keep/overwrite pair for XMP tags. Unlike the IPTC pair, it is saved with a plain else
     * branch.
     */
    private XRadioButton writeTagXMPKeepRB;
    private XRadioButton writeTagXMPOverwriteRB;

    /**
     * Keep/overwrite/merge choice for XMP keywords, saved as a ThreeStateSetting.
     */
    private XRadioButton writeTagXMPKeywordKeepRB;
    private XRadioButton writeTagXMPKeywordOverwriteRB;
    private XRadioButton writeTagXMPKeywordMergeRB;

    /**
     * Four choices for how an image and its XMP sidecar file are tagged, saved as an
     * XMPSidecarFileSetting value.
     */
    private XRadioButton xmpHandlingImageOnlySkipXmpRB;
    private XRadioButton xmpHandlingSkipImageXmpOnlyRB;
    private XRadioButton xmpHandlingImageIfSingleXmpIfAvailableRB;
    private XRadioButton xmpHandlingBothRB;
    
    /**
     * Receives the assistance text when setFaqLabelText runs before faqLinkLabel has been built.
     */
    private String needFurtherAssistance = "Need further assistance?";
    /**
     * Stays null until createContent builds it. setFaqLabelText uses this to decide where the text
     * goes. No initialiser: createContent runs in the super constructor, before the initialisers.
     */
    JLinkLabel faqLinkLabel;
    
    /**
     * Constructor
     * @param x
     * @param y
     * @param w
     * @param h
     * @param setting
     */
    public XConfigDialog(int x, int y, int w, int h, GeoTaggerSettings setting)
    {
    	// The base dialog receives the bounds, the settings object, and the title text, font,
    	// colour and icon. The field assignment below runs only after this call returns.
    	super(x,y,w,h,setting,"Configuration:",
    	        XDesignHelper.getBigFont().deriveFont(Font.BOLD),
    	        ThemeHelper.getHeadingColor(),
    	        ThemeHelper.getFrameIconImageURLExit());
    	
    	// The background image is resolved through the current theme from the config image name.
    	super.setBackground(ThemeHelper.getBackgroundImageURL("config.png"));
		// Kept for actionPerformed, which compares the combo box selection against this object's
		// stored theme.
		this.setting = setting;
    }

    
    /**
     * Builds the whole content in one pass, in this order: register the close handler, create the
     * controls with English defaults, load the icons, and place each section by hand from top to
     * bottom. Each section takes its y from the component above it. Then it styles the controls,
     * loads their values from the settings, registers them for repaint and localises their texts.
     * The returned panel has a null layout, so every child must be given explicit bounds.
     */
    @Override
    protected Container createContent(Rectangle windowRect, final Object settingsObject)
    {
        // The locale comes from the settings. This cast requires settingsObject to be a
        // GeoTaggerSettings; any other type throws ClassCastException before anything is built.
        final Internationalization I18n = new Internationalization(((GeoTaggerSettings)settingsObject).getCurApplicationLocalisation());
        
        //store the configuration setting changes when the dialog gets closed
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Settings are saved only from windowClosed, which runs after the window is disposed;
        // DISPOSE_ON_CLOSE above makes a frame close do that. The handler reads every control
        // field directly, so all of them must exist by the time the window can close. They are
        // created further down in this same method.
        this.addWindowListener(new WindowAdapter() {
            // The theme is converted back with Themes.valueOf on the selected string. The combo
            // items come from Themes.toString(), and valueOf matches constant names, so the two
            // must agree or valueOf throws IllegalArgumentException. The GPS location state is
            // KEEP when the keep button is selected and OVERWRITE otherwise.
            @Override
            public void windowClosed(WindowEvent e) 
            {
                ((GeoTaggerSettings)settingsObject).setUserSelectedTheme(ThemeHelper.Themes.valueOf(currentThemeCB.getSelectedItem()));
                ((GeoTaggerSettings)settingsObject).setRecursiveDirHandlingSetting(recursiveDirHandling.isSelected());
                ((GeoTaggerSettings)settingsObject).setTrashBackupFilesOnSuccessSetting(trashBackupFilesOnSuccess.isSelected());
                ((GeoTaggerSettings)settingsObject).setSkipFilesWithExistingGPSDataSetting(skipFilesWithExistingGPSData.isSelected());
                
                ((GeoTaggerSettings)settingsObject).getMetaDataGPSLocationHandling().setState(
                        writeTagGpsLocationKeepRB.isSelected() ? 
                        TwoStateSetting.TwoStateSettingValues.KEEP : 
                        TwoStateSetting.TwoStateSettingValues.OVERWRITE);

                // Only a selected button changes the stored GPS handling; if none of the three is
                // selected, the old value stays. For example, with the middle button selected the
                // second branch stores
                // WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS.
                // The altitude flag is saved just after, independently of this choice.
                if (gpsHandlingSkipRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getGpsDataHandling().setState(
                            GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
                } else if (gpsHandlingAutoRetrieveRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getGpsDataHandling().setState(
                            GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS);
                } else if (gpsHandlingOverwriteRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getGpsDataHandling().setState(
                            GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO);
                }
                ((GeoTaggerSettings)settingsObject).setWriteGPSAltitudeSetting(writeTagGpsAltitude.isSelected());

                // Same pattern for IPTC tags: KEEP or OVERWRITE according to the selected button,
                // and no change when neither is selected.
                if (writeTagIPTCKeepRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataIPTCTagHandling().setState(
                            TwoStateSetting.TwoStateSettingValues.KEEP);
                } else if (writeTagIPTCOverwriteRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataIPTCTagHandling().setState(
                            TwoStateSetting.TwoStateSettingValues.OVERWRITE);
                }               
                // The three keyword buttons map one to one onto the ThreeStateSetting values. The
                // first selected one in the order keep, overwrite, merge decides.
                if (writeTagIPTCKeywordKeepRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataIPTCKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.KEEP);
                } else if (writeTagIPTCKeywordOverwriteRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataIPTCKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.OVERWRITE);
                } else if (writeTagIPTCKeywordMergeRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataIPTCKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.MERGE);
                }
                
                // Here any state other than the keep button being selected is saved as OVERWRITE,
                // so this setting is always written, unlike the IPTC pair above.
                if (writeTagXMPKeepRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataXMPTagHandling().setState(
                            TwoStateSetting.TwoStateSettingValues.KEEP);
                } else {
                    ((GeoTaggerSettings)settingsObject).getMetaDataXMPTagHandling().setState(
                            TwoStateSetting.TwoStateSettingValues.OVERWRITE);
                }
                // Same three-way mapping as the IPTC keywords, written to the XMP keyword setting.
                if (writeTagXMPKeywordKeepRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataXMPKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.KEEP);
                } else if (writeTagXMPKeywordOverwriteRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataXMPKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.OVERWRITE);
                } else if (writeTagXMPKeywordMergeRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getMetaDataXMPKeywordHandling().setState(
                            ThreeStateSetting.ThreeStateSettingValues.MERGE);
                }
                
                // The four sidecar buttons map one to one onto XMPSidecarFileSetting values, and
                // nothing is written if none is selected.
                if (xmpHandlingImageOnlySkipXmpRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getXmpsidecarFileHandling().setState(
                            XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_ONLY_SKIP_XMP);
                } else if (xmpHandlingSkipImageXmpOnlyRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getXmpsidecarFileHandling().setState(
                            XMPSidecarFileSetting.XMPSidecarFileSettingValues.SKIP_IMAGE_XMP_ONLY);
                } else if (xmpHandlingImageIfSingleXmpIfAvailableRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getXmpsidecarFileHandling().setState(
                            XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
                } else if (xmpHandlingBothRB.isSelected()) {
                    ((GeoTaggerSettings)settingsObject).getXmpsidecarFileHandling().setState(
                            XMPSidecarFileSetting.XMPSidecarFileSettingValues.BOTH);
                }
            }
        });

        //create UI components
        currentThemeCB = GeoTaggerBase.factory.getComboBox();
        // actionPerformed detects theme events by this exact constant, so the combo box must carry
        // it and must not be passed to registerForRepaintAction, which would overwrite it.
        currentThemeCB.setActionCommand(ConfigurationChangedEvent.PROPERTY_KEY_THEME);
        // Created hidden; actionPerformed switches its visibility as the selection moves away from
        // or back to the stored theme.
        currentThemeLabel = GeoTaggerBase.factory.getLabel("New Theme is active after restart");
        currentThemeLabel.setVisible(false);

        // The texts and initial states given here are only defaults. The settings loaded later in
        // this method set the real states, and localised labels replace the texts when their keys
        // exist.
        recursiveDirHandling = new XCheckBox("Tag sub folders recursively", false);
        trashBackupFilesOnSuccess = new XCheckBox("Move backup file(s) to trash", false);
        skipFilesWithExistingGPSData = new XCheckBox("Skip files with existing GPS data (recommended)", true);

        // Each radio group starts with its first button selected. This holds until the settings
        // are applied further down.
        writeTagGpsLocationKeepRB = new XRadioButton("Keep");
        writeTagGpsLocationKeepRB.setSelected(true);
        writeTagGpsLocationOverwriteRB = new XRadioButton("Overwrite");
        writeTagGpsLocationOverwriteRB.setSelected(false);

        gpsHandlingSkipRB = new XRadioButton("Skip files with existing GPS data (recommended)");
        gpsHandlingSkipRB.setSelected(true);
        gpsHandlingAutoRetrieveRB = new XRadioButton("Skip files with GPS, auto retrieve for files w/o GPS data");
        gpsHandlingAutoRetrieveRB.setSelected(false);
        gpsHandlingOverwriteRB = new XRadioButton("Overwrite existing GPS & location data");
        gpsHandlingOverwriteRB.setSelected(false);

        writeTagGpsAltitude = new XCheckBox("Write GPS altitude", true);

        writeTagIPTCKeepRB = new XRadioButton("Keep");
        writeTagIPTCKeepRB.setSelected(true);
        writeTagIPTCOverwriteRB = new XRadioButton("Overwrite (recommended)");
        writeTagIPTCOverwriteRB.setSelected(false);

        writeTagIPTCKeywordKeepRB = new XRadioButton("Keep");
        writeTagIPTCKeywordKeepRB.setSelected(true);
        writeTagIPTCKeywordOverwriteRB = new XRadioButton("Overwrite");
        writeTagIPTCKeywordOverwriteRB.setSelected(false);
        writeTagIPTCKeywordMergeRB = new XRadioButton("Merge (recommended)");
        writeTagIPTCKeywordMergeRB.setSelected(false);

        writeTagXMPKeepRB = new XRadioButton("Keep");
        writeTagXMPKeepRB.setSelected(true);
        writeTagXMPOverwriteRB = new XRadioButton("Overwrite (recommended)");
        writeTagXMPOverwriteRB.setSelected(false);

        writeTagXMPKeywordKeepRB = new XRadioButton("Keep");
        writeTagXMPKeywordKeepRB.setSelected(true);
        writeTagXMPKeywordOverwriteRB = new XRadioButton("Overwrite");
        writeTagXMPKeywordOverwriteRB.setSelected(false);
        writeTagXMPKeywordMergeRB = new XRadioButton("Merge (recommended)");
        writeTagXMPKeywordMergeRB.setSelected(false);

        xmpHandlingImageOnlySkipXmpRB = new XRadioButton("Tag image only / Skip XMP sidecar file");
        xmpHandlingImageOnlySkipXmpRB.setSelected(true);
        xmpHandlingSkipImageXmpOnlyRB = new XRadioButton("Skip image / Tag XMP sidecar file only");
        xmpHandlingSkipImageXmpOnlyRB.setSelected(false);
        xmpHandlingImageIfSingleXmpIfAvailableRB = new XRadioButton("Tag image if single, XMP sidecar file if existing (recommended)");
        xmpHandlingImageIfSingleXmpIfAvailableRB.setSelected(false);
        xmpHandlingBothRB = new XRadioButton("Tag both, image and XMP sidecar file");
        xmpHandlingBothRB.setSelected(false);

        // The icon column is 60 pixels wide, so every control panel starts at x = 60. Regular
        // icons are 50×50 (60 − 10), and the theme icon is 60×40.
        final int widthOfIcons = 60,heightOfIcons=60;
        
        final Dimension iconDimension   = new Dimension(widthOfIcons - 10,heightOfIcons - 10);
        final Dimension themeIconDimension   = new Dimension(widthOfIcons ,heightOfIcons-20);

        // With no layout manager, each child added below is shown only where its setBounds call
        // puts it.
        JXPanel panel = new JXPanel(null);
        
        // Declared outside the try so the layout code after it can use them.
        JImagePanel imageThemePanel = null;
        JImagePanel imageGeneralPanel = null; 
        JImagePanel imageGPSDataPanel = null; 
        JImagePanel imageCopyGPSAltPanel = null; 
        JImagePanel imageTagIPTCPanel = null; 
        JImagePanel imageTagIPTCKeywordsPanel = null; 
        JImagePanel imageTagXMPPanel = null; 
        JImagePanel imageTagXMPKeywordsPanel = null; 
        JImagePanel imageXMPSidecarFilePanel = null;
        
        // All nine images load inside one try. An IOException from any read skips the remaining
        // loads, and the catch only prints the stack trace.
        try {
            imageThemePanel = new JImagePanel(themeIconDimension);
            imageThemePanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_theme"+".png")));

            imageGeneralPanel = new JImagePanel(iconDimension);
            imageGeneralPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_general"+".png")));

            imageGPSDataPanel = new JImagePanel(iconDimension);
            imageGPSDataPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_GPS"+".png")));

            imageCopyGPSAltPanel = new JImagePanel(iconDimension);
            imageCopyGPSAltPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_Altitude"+".png")));

            imageTagIPTCPanel = new JImagePanel(iconDimension);
            imageTagIPTCPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_tag_IPTC"+".png")));

            imageTagIPTCKeywordsPanel = new JImagePanel(iconDimension);
            imageTagIPTCKeywordsPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_keywords_IPTC"+".png")));

            imageTagXMPPanel = new JImagePanel(iconDimension);
            imageTagXMPPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_tag_XMP"+".png")));

            imageTagXMPKeywordsPanel = new JImagePanel(iconDimension);
            imageTagXMPKeywordsPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_keywords_XMP"+".png")));

            imageXMPSidecarFilePanel = new JImagePanel(iconDimension);
            imageXMPSidecarFilePanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("settings_handling_XMP"+".png")));

        } catch (IOException e) {
            e.printStackTrace();
        }        
        
        //controls themes, combobox etc
        int xPos=0;
        // Gap in pixels between a separator's bottom and the top of a padded row.
        int yPadding = 7;
        
        //headline for current part
        final JSeparator separator = new JSeparator();
        separator.setForeground(Color.gray);
        // The first separator spans the dialog width at y = 12 and is 5 high, so the theme row
        // starts at y = 17.
        separator.setBounds(0,12,getWidth(),5);
        panel.add(separator);

        //add icon for theme settings
        imageThemePanel.setBounds(xPos+5,separator.getY()+separator.getHeight(),imageThemePanel.getWidth(),imageThemePanel.getHeight());
        panel.add(imageThemePanel);

        //add combo box to set theme
        int cbWidth = 25;
        // Centres the 25-pixel combo box on the theme icon, then moves it down 5. If the icon is
        // 40 high, the combo top is 17 + (40 − 25) / 2 + 5 = 17 + 7 + 5 = 29, using integer
        // division.
        currentThemeCB.setBounds(xPos+imageThemePanel.getWidth()+5,imageThemePanel.getY()+(imageThemePanel.getHeight()-cbWidth)/2+5,200,cbWidth);
        currentThemeCB.setFont(XDesignHelper.getFont().deriveFont(Font.PLAIN));
        panel.add(currentThemeCB);
        // The restart hint sits 5 pixels right of the 200-pixel combo box, with the same top and
        // height.
        currentThemeLabel.setBounds(currentThemeCB.getX()+currentThemeCB.getWidth()+5,currentThemeCB.getY(),200,cbWidth);
        currentThemeLabel.setFont(XDesignHelper.getSmallFont().deriveFont(Font.PLAIN));
        panel.add(currentThemeLabel);

        //headline for current part
        final JSeparator separator4 = new JSeparator();
        separator4.setForeground(Color.gray);
        // Continuing the example, this separator sits at 29 + 25 + 5 = 59.
        separator4.setBounds(0,currentThemeCB.getY()+currentThemeCB.getHeight()+5,getWidth(),5);
        panel.add(separator4);

        //general settings
        //add images for general
        imageGeneralPanel.setBounds(xPos+5,separator4.getY()+separator4.getHeight()+yPadding,widthOfIcons-10,heightOfIcons-10);
        panel.add(imageGeneralPanel);
        
        //two columns
        //left: checkboxes for general settings
        Component checkBoxPanel = getCheckBoxPanel(recursiveDirHandling,trashBackupFilesOnSuccess);
        // The check box panel starts at the same y as the icon and is 60 − 7 = 53 high. Its bottom
        // in the example is therefore 124, where the next separator goes.
        checkBoxPanel.setBounds(xPos+widthOfIcons,separator4.getY()+separator4.getHeight()+yPadding,getWidth()-widthOfIcons,heightOfIcons-yPadding);
        panel.add(checkBoxPanel);

        //headline for current part
        final JSeparator separator0 = new JSeparator();
        separator0.setForeground(Color.gray);
        separator0.setBounds(0,checkBoxPanel.getY()+checkBoxPanel.getHeight(),getWidth(),5);
        panel.add(separator0);

        //GPS
        //add images for write GPS tags
        imageGPSDataPanel.setBounds(xPos+5,separator0.getY()+separator0.getHeight()+7,widthOfIcons-10,heightOfIcons-10);
        panel.add(imageGPSDataPanel);
        
        //left: radiobuttons for GPS data handling
        Component gpsDataRadioButtonPanel = getRadioButtonPanel(false,
                gpsHandlingSkipRB,
                gpsHandlingAutoRetrieveRB,
                gpsHandlingOverwriteRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator0.getY()+separator0.getHeight(),getWidth()-widthOfIcons,heightOfIcons);
        panel.add(gpsDataRadioButtonPanel);

        //AutoCopy
        //headline for current part
        final JSeparator separator1 = new JSeparator();
        separator1.setForeground(Color.gray);
        separator1.setBounds(0,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight(),getWidth(),5);
        panel.add(separator1);

        //add images for write GPS tags
        imageCopyGPSAltPanel.setBounds(xPos+5,separator1.getY()+separator1.getHeight()+7,widthOfIcons-10,heightOfIcons-10);
        panel.add(imageCopyGPSAltPanel);
        
        //left: checkboxes for GPS auto write
        checkBoxPanel = getCheckBoxPanel(writeTagGpsAltitude);
        checkBoxPanel.setBounds(xPos+widthOfIcons,separator1.getY()+separator1.getHeight(),getWidth()-widthOfIcons,heightOfIcons);
        panel.add(checkBoxPanel);

        //write IPTC info
        //headline for current part
        final JSeparator separator2 = new JSeparator();
        separator2.setForeground(Color.gray);
        separator2.setBounds(0,checkBoxPanel.getY()+checkBoxPanel.getHeight(),getWidth(),5);
        panel.add(separator2);

        //add images for write GPS tags
        imageTagIPTCPanel.setBounds(xPos+5,separator2.getY()+separator2.getHeight()+7,widthOfIcons-10,heightOfIcons-10);
        panel.add(imageTagIPTCPanel);

        //radiobuttons for GPS auto write
        gpsDataRadioButtonPanel = getRadioButtonPanel(true,
                writeTagIPTCKeepRB,
                writeTagIPTCOverwriteRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator2.getY()+separator2.getHeight()+yPadding,getWidth()-widthOfIcons,heightOfIcons-yPadding);
        panel.add(gpsDataRadioButtonPanel);

        //write IPTC keyword info
        //headline for current part
        final JSeparator separator3 = new JSeparator();
        separator3.setForeground(Color.gray);
        separator3.setBounds(xPos,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight(),getWidth(),5);
        panel.add(separator3);

        //add images for write GPS tags
        imageTagIPTCKeywordsPanel.setBounds(xPos+5,separator3.getY()+separator3.getHeight()+7,widthOfIcons-10,heightOfIcons-10);
        panel.add(imageTagIPTCKeywordsPanel);

        //radiobuttons for GPS auto write
        gpsDataRadioButtonPanel = getRadioButtonPanel(false,
        		writeTagIPTCKeywordKeepRB,
        		writeTagIPTCKeywordOverwriteRB,
        		writeTagIPTCKeywordMergeRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator3.getY()+separator3.getHeight(),getWidth()-widthOfIcons,heightOfIcons);
        panel.add(gpsDataRadioButtonPanel);

        //write XMP info
        //headline for current part
        final JSeparator separator6 = new JSeparator();
        separator6.setForeground(Color.gray);
        separator6.setBounds(0,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight(),getWidth(),5);
        panel.add(separator6);

        //add images for write GPS tags
        imageTagXMPPanel.setBounds(xPos+5,separator6.getY()+separator6.getHeight()+7,widthOfIcons,heightOfIcons);
        panel.add(imageTagXMPPanel);

        //radiobuttons for GPS auto write
        gpsDataRadioButtonPanel = getRadioButtonPanel(true,
                writeTagXMPKeepRB,
                writeTagXMPOverwriteRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator6.getY()+separator6.getHeight()+yPadding,getWidth()-widthOfIcons,heightOfIcons-yPadding);
        panel.add(gpsDataRadioButtonPanel);

        //write XMP keyword info
        //headline for current part
        final JSeparator separator7 = new JSeparator();
        separator7.setForeground(Color.gray);
        separator7.setBounds(xPos,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight(),getWidth(),5);
        panel.add(separator7);

        //add images for write GPS tags
        imageTagXMPKeywordsPanel.setBounds(xPos+5,separator7.getY()+separator7.getHeight()+7,widthOfIcons,heightOfIcons);
        panel.add(imageTagXMPKeywordsPanel);

        //radiobuttons for GPS auto write
        gpsDataRadioButtonPanel = getRadioButtonPanel(false,
        		writeTagXMPKeywordKeepRB,
        		writeTagXMPKeywordOverwriteRB,
        		writeTagXMPKeywordMergeRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator7.getY()+separator7.getHeight(),getWidth()-widthOfIcons,heightOfIcons);
        panel.add(gpsDataRadioButtonPanel);

        //XMP sidecar file handling
        //headline for current part
        final JSeparator separator8 = new JSeparator();
        separator8.setForeground(Color.gray);
        separator8.setBounds(0,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight(),getWidth(),5);
        panel.add(separator8);

        //add images for write GPS tags
        imageXMPSidecarFilePanel.setBounds(xPos+5,separator8.getY()+separator8.getHeight()+15,widthOfIcons,heightOfIcons);
        panel.add(imageXMPSidecarFilePanel);

        //radiobuttons for XMP sidecar file handling
        gpsDataRadioButtonPanel = getRadioButtonPanel(false,
        		xmpHandlingImageOnlySkipXmpRB,
        		xmpHandlingSkipImageXmpOnlyRB,
        		xmpHandlingImageIfSingleXmpIfAvailableRB,
        		xmpHandlingBothRB
                );

        //add radio buttons to panel manually positioned
        gpsDataRadioButtonPanel.setBounds(xPos+widthOfIcons,separator8.getY()+separator8.getHeight(),getWidth()-30,heightOfIcons+yPadding+6);
        panel.add(gpsDataRadioButtonPanel);

        //line separator before FAQ link
        final JSeparator separator9 = new JSeparator();
        separator9.setForeground(Color.gray);
        // The last separator sits 5 pixels below the sidecar panel.
        separator9.setBounds(0,gpsDataRadioButtonPanel.getY()+gpsDataRadioButtonPanel.getHeight()+5,getWidth(),5);
        panel.add(separator9);
        
        //and finally the FAQ link
		faqLinkLabel = new JLinkLabel
	        (
	            "http://www.geotagger.example/gnt/faq",
	            I18n.getString(StringValueKeys.DIALOG_TEXT_NEED_FURTHER_ASSISTANCE) + 
	            "&nbsp;&nbsp;&nbsp;<a style=\"color:#80BFFF\">http://www.geotagger.example/gnt/FAQ</a>",
	            null, 
	            0
	        );
		faqLinkLabel.setFont(XDesignHelper.getNormalFont());
		faqLinkLabel.setForeground(Color.white);
		// Centred on the dialog, shifted 7 pixels right. With a 500-pixel dialog and 300-pixel
		// text, x = 7 + 250 − 150 = 107. It sits 17 pixels below the last separator.
		faqLinkLabel.setBounds(7+this.getWidth()/2-faqLinkLabel.getTextWidth()/2,separator9.getY()+separator9.getHeight()+17,faqLinkLabel.getTextWidth(),faqLinkLabel.getTextHeight());
		panel.add(faqLinkLabel);
   		
        // A look-and-feel hint asking for square combo box corners. Look-and-feels that do not
        // read this property ignore it.
        currentThemeCB.putClientProperty("JComboBox.isSquare", Boolean.TRUE);

        // Every check box and radio button gets a bold font in the theme's bright font colour.
        final Color fontColor = ThemeHelper.getBrightFontColor();
        
        XDesignHelper.setComponentAttributes(recursiveDirHandling, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(trashBackupFilesOnSuccess, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(skipFilesWithExistingGPSData, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(gpsHandlingSkipRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(gpsHandlingAutoRetrieveRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(gpsHandlingOverwriteRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagGpsLocationKeepRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagGpsLocationOverwriteRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagGpsAltitude, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagIPTCKeepRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagIPTCOverwriteRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagIPTCKeywordKeepRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagIPTCKeywordOverwriteRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagIPTCKeywordMergeRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagXMPKeepRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagXMPOverwriteRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(writeTagXMPKeywordKeepRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagXMPKeywordOverwriteRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(writeTagXMPKeywordMergeRB, Font.BOLD, fontColor);

        XDesignHelper.setComponentAttributes(xmpHandlingImageOnlySkipXmpRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(xmpHandlingSkipImageXmpOnlyRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(xmpHandlingImageIfSingleXmpIfAvailableRB, Font.BOLD, fontColor);
        XDesignHelper.setComponentAttributes(xmpHandlingBothRB, Font.BOLD, fontColor);
        
        // set the initial values from the settings
        if (null != settingsObject && settingsObject instanceof GeoTaggerSettings)
        {
            final GeoTaggerSettings settings = (GeoTaggerSettings) settingsObject;
            for (ThemeHelper.Themes theme : ThemeHelper.Themes.values()) {
                currentThemeCB.addItem(theme.toString());
            }
            // The stored theme is compared by its toString form, matching the strings added as
            // items.
            currentThemeCB.setSelectedItem(settings.getUserSelectedTheme().toString());
            // The listener is attached only after the items are added and the stored theme is
            // selected. Those calls therefore reach no listener and cannot trigger a
            // ConfigurationChangedEvent.
            currentThemeCB.addActionListener(this);
            
            recursiveDirHandling.setSelected(settings.getRecursiveDirHandlingSetting());
            trashBackupFilesOnSuccess.setSelected(settings.getTrashBackupFilesOnSuccessSetting());
            skipFilesWithExistingGPSData.setSelected(settings.getSkipFilesWithExistingGPSDataSetting());
            
            // Each button gets the boolean answer for its own value. Inside a ButtonGroup,
            // selecting one button clears the others in that group. The groups were built earlier,
            // so the last true answer wins.
            gpsHandlingSkipRB.setSelected(settings.getGpsDataHandling().SKIP_FILES_WITH_EXISTING_GPS());
            gpsHandlingAutoRetrieveRB.setSelected(settings.getGpsDataHandling().WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS());
            gpsHandlingOverwriteRB.setSelected(settings.getGpsDataHandling().OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO());

            writeTagGpsLocationKeepRB.setSelected(settings.getMetaDataGPSLocationHandling().keep());
            writeTagGpsLocationOverwriteRB.setSelected(settings.getMetaDataGPSLocationHandling().overwrite());

            writeTagGpsAltitude.setSelected(settings.getWriteGPSAltitudeSetting());

            writeTagIPTCKeepRB.setSelected(settings.getMetaDataIPTCTagHandling().keep());
            writeTagIPTCOverwriteRB.setSelected(settings.getMetaDataIPTCTagHandling().overwrite());

            writeTagIPTCKeywordKeepRB.setSelected(settings.getMetaDataIPTCKeywordHandling().keep());
            writeTagIPTCKeywordOverwriteRB.setSelected(settings.getMetaDataIPTCKeywordHandling().overwrite());
            writeTagIPTCKeywordMergeRB.setSelected(settings.getMetaDataIPTCKeywordHandling().merge());
            
            writeTagXMPKeepRB.setSelected(settings.getMetaDataXMPTagHandling().keep());
            writeTagXMPOverwriteRB.setSelected(settings.getMetaDataXMPTagHandling().overwrite());

            writeTagXMPKeywordKeepRB.setSelected(settings.getMetaDataXMPKeywordHandling().keep());
            writeTagXMPKeywordOverwriteRB.setSelected(settings.getMetaDataXMPKeywordHandling().overwrite());
            writeTagXMPKeywordMergeRB.setSelected(settings.getMetaDataXMPKeywordHandling().merge());

            xmpHandlingImageOnlySkipXmpRB.setSelected(settings.getXmpsidecarFileHandling().IMAGE_ONLY_SKIP_XMP());
            xmpHandlingSkipImageXmpOnlyRB.setSelected(settings.getXmpsidecarFileHandling().SKIP_IMAGE_XMP_ONLY());
            xmpHandlingImageIfSingleXmpIfAvailableRB.setSelected(settings.getXmpsidecarFileHandling().IMAGE_IF_SINGLE_XMP_IF_AVAILABLE());
            xmpHandlingBothRB.setSelected(settings.getXmpsidecarFileHandling().BOTH());
        }

        // After this, each click on a listed control fires ACTION_COMMAND_REPAINT and
        // actionPerformed repaints the dialog.
        registerForRepaintAction(recursiveDirHandling);
        registerForRepaintAction(trashBackupFilesOnSuccess);
        registerForRepaintAction(skipFilesWithExistingGPSData);
        registerForRepaintAction(writeTagGpsLocationKeepRB);
        registerForRepaintAction(writeTagGpsLocationOverwriteRB);
        registerForRepaintAction(gpsHandlingSkipRB);
        registerForRepaintAction(gpsHandlingAutoRetrieveRB);
        registerForRepaintAction(gpsHandlingOverwriteRB);
        registerForRepaintAction(writeTagGpsAltitude);
        registerForRepaintAction(writeTagIPTCKeepRB);
        registerForRepaintAction(writeTagIPTCOverwriteRB);
        registerForRepaintAction(writeTagIPTCKeywordKeepRB);
        registerForRepaintAction(writeTagIPTCKeywordOverwriteRB);
        registerForRepaintAction(writeTagIPTCKeywordMergeRB);
        registerForRepaintAction(writeTagXMPKeepRB);
        registerForRepaintAction(writeTagXMPOverwriteRB);
        registerForRepaintAction(writeTagXMPKeywordKeepRB);
        registerForRepaintAction(writeTagXMPKeywordOverwriteRB);
        registerForRepaintAction(writeTagXMPKeywordMergeRB);
        registerForRepaintAction(xmpHandlingImageOnlySkipXmpRB);
        registerForRepaintAction(xmpHandlingSkipImageXmpOnlyRB);
        registerForRepaintAction(xmpHandlingImageIfSingleXmpIfAvailableRB);
        registerForRepaintAction(xmpHandlingBothRB);

        // The localised label and tool tip replace the English defaults. A missing key leaves the
        // default text in place.
        setLabel(recursiveDirHandling,I18n,StringValueKeys.LABEL_RECURSIVE_DIRHANDLING);
        setToolTipText(recursiveDirHandling,I18n,StringValueKeys.TOOLTIP_RECURSIVE_DIRHANDLING);
        
        setLabel(trashBackupFilesOnSuccess,I18n,StringValueKeys.LABEL_TRASH_BACKUP_FILES);
        setToolTipText(trashBackupFilesOnSuccess,I18n,StringValueKeys.TOOLTIP_TRASH_BACKUP_FILES);
        
        setLabel(skipFilesWithExistingGPSData,I18n,StringValueKeys.LABEL_SKIP_FILES_WITH_EXISTING_GPS);
        setToolTipText(skipFilesWithExistingGPSData,I18n,StringValueKeys.TOOLTIP_SKIP_FILES_WITH_EXISTING_GPS);
        
        setLabel(gpsHandlingSkipRB,I18n,StringValueKeys.LABEL_GPS_HANDLING_SKIP);
        setLabel(gpsHandlingAutoRetrieveRB,I18n,StringValueKeys.LABEL_GPS_HANDLING_AUTO);
        setLabel(gpsHandlingOverwriteRB,I18n,StringValueKeys.LABEL_GPS_HANDLING_OVERWRITE);
        setToolTipText(gpsHandlingSkipRB,I18n,StringValueKeys.TOOLTIP_GPS_HANDLING_SKIP);
        setToolTipText(gpsHandlingAutoRetrieveRB,I18n,StringValueKeys.TOOLTIP_GPS_HANDLING_AUTO);
        setToolTipText(gpsHandlingOverwriteRB,I18n,StringValueKeys.TOOLTIP_GPS_HANDLING_OVERWRITE);
        
        setLabel(writeTagGpsAltitude,I18n,StringValueKeys.LABEL_WRITE_GPS_ALTITUDE);
        setToolTipText(writeTagGpsAltitude,I18n,StringValueKeys.TOOLTIP_WRITE_GPS_ALTITUDE);
        
        setLabel(xmpHandlingImageOnlySkipXmpRB,I18n,StringValueKeys.LABEL_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP);
        setToolTipText(xmpHandlingImageOnlySkipXmpRB,I18n,StringValueKeys.TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP);
        setLabel(xmpHandlingSkipImageXmpOnlyRB,I18n,StringValueKeys.LABEL_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY);
        setToolTipText(xmpHandlingSkipImageXmpOnlyRB,I18n,StringValueKeys.TOOLTIP_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY);
        setLabel(xmpHandlingImageIfSingleXmpIfAvailableRB,I18n,StringValueKeys.LABEL_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
        setToolTipText(xmpHandlingImageIfSingleXmpIfAvailableRB,I18n,StringValueKeys.TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
        setLabel(xmpHandlingBothRB,I18n,StringValueKeys.LABEL_XMP_SIDECAR_HANDLING_BOTH);
        setToolTipText(xmpHandlingBothRB,I18n,StringValueKeys.TOOLTIP_XMP_SIDECAR_HANDLING_BOTH);
        
        // The Keep, Overwrite and Merge keys are shared by every group, and these buttons get no
        // localised tool tips.
        setLabel(writeTagGpsLocationKeepRB,I18n,StringValueKeys.KEEP);
        setLabel(writeTagGpsLocationOverwriteRB,I18n,StringValueKeys.OVERWRITE);
        
        setLabel(writeTagIPTCKeepRB,I18n,StringValueKeys.KEEP);
        setLabel(writeTagIPTCOverwriteRB,I18n,StringValueKeys.OVERWRITE);
        setLabel(writeTagIPTCKeywordKeepRB,I18n,StringValueKeys.KEEP);
        setLabel(writeTagIPTCKeywordOverwriteRB,I18n,StringValueKeys.OVERWRITE);
        setLabel(writeTagIPTCKeywordMergeRB,I18n,StringValueKeys.MERGE);
        
        setLabel(writeTagXMPKeepRB,I18n,StringValueKeys.KEEP);
        setLabel(writeTagXMPOverwriteRB,I18n,StringValueKeys.OVERWRITE);
        setLabel(writeTagXMPKeywordKeepRB,I18n,StringValueKeys.KEEP);
        setLabel(writeTagXMPKeywordOverwriteRB,I18n,StringValueKeys.OVERWRITE);
        setLabel(writeTagXMPKeywordMergeRB,I18n,StringValueKeys.MERGE);
        
        // This lookup is not wrapped like the setLabel helpers, so the key must exist or
        // MissingResourceException leaves createContent.
        setNeedFurtherAssistanceDialogText(I18n.getString(StringValueKeys.DIALOG_TEXT_NEED_FURTHER_ASSISTANCE));
        
        // The base dialog receives the finished panel as its content.
        return panel;
    }
    
    /**
     * Sets the radio button's label from the localisation. A MissingResourceException is
     * swallowed, so the text given at construction remains.
     */
    private void setLabel(XRadioButton rbutton,Internationalization I18n,StringValueKeys theKey)
    {
        try
        {
            rbutton.setLabel(I18n.getString(theKey));
        }
        catch (MissingResourceException e)
        {
            //do nothing in case the given key is not found to let the defaults work
        }
    }
    
    /**
     * Same lookup-or-keep-default rule as the radio button overload, for check boxes.
     */
    private void setLabel(XCheckBox rbutton,Internationalization I18n,StringValueKeys theKey)
    {
        try
        {
            rbutton.setLabel(I18n.getString(theKey));
        }
        catch (MissingResourceException e)
        {
            //do nothing in case the given key is not found to let the defaults work
        }
    }
    
    /**
     * Sets the tool tip from the localisation. When the key is missing, the control keeps whatever
     * tool tip it already had.
     */
    private void setToolTipText(XRadioButton rbutton,Internationalization I18n,StringValueKeys theKey)
    {
        try
        {
            rbutton.setToolTipText(I18n.getString(theKey));
        }
        catch (MissingResourceException e)
        {
            //do nothing in case the given key is not found to let the defaults work
        }
    }
    
    /**
     * Check box version of the tool tip lookup, with the same fallback on a missing key.
     */
    private void setToolTipText(XCheckBox rbutton,Internationalization I18n,StringValueKeys theKey)
    {
        try
        {
            rbutton.setToolTipText(I18n.getString(theKey));
        }
        catch (MissingResourceException e)
        {
            //do nothing in case the given key is not found to let the defaults work
        }
    }
    
    /**
     * Replaces any earlier action command. A control registered here can only reach the repaint
     * branch of actionPerformed.
     */
    private void registerForRepaintAction(XRadioButton radioButton)
    {
    	radioButton.setActionCommand(ACTION_COMMAND_REPAINT);
    	radioButton.addActionListener(this);
    }
    
    /**
     * Check box version of the repaint registration.
     */
    private void registerForRepaintAction(XCheckBox checkbox)
    {
    	checkbox.setActionCommand(ACTION_COMMAND_REPAINT);
    	checkbox.addActionListener(this);
    }
    
    /**
     * GridLayout(0, 1) gives one column with as many equal-height rows as there are boxes. For
     * example, two boxes in the 53-pixel general panel get about 26 pixels each.
     */
    private Component getCheckBoxPanel(XCheckBox... checkBoxes)
    {
        final JXPanel   panel      = new JXPanel(new GridLayout(0,1));

        for(XCheckBox checkBox:checkBoxes)
        {
        	panel.add(checkBox);
        }
        
        return panel;
    }
    
    /**
     * Once faqLinkLabel exists, the text becomes html followed by the link markup. Before that,
     * the text is only kept in needFurtherAssistance.
     */
    private void setFaqLabelText(String text)
    {
    	if (null != faqLinkLabel)
        {
        	faqLinkLabel.setText("<html>" + text + "&nbsp;&nbsp;&nbsp;<a style=\"color:#80BFFF\">http://www.geotagger.example/gnt/FAQ</a></html>");
        }
        else
        {
            needFurtherAssistance = text;
        }
    }
    
    /**
     * Builds a one-column TableLayout panel and puts all given buttons in a new ButtonGroup. When
     * addSpacer is true, one extra empty row is added below the buttons.
     */
    private Component getRadioButtonPanel(boolean addSpacer,XRadioButton... radioButtons)
    {
        final double W = TableLayout.FILL;
        double[] rows = null;
        
        if (addSpacer)
        {
            // For example, two buttons with a spacer give a rows array of length 3.
            rows = new double[radioButtons.length+1]; //one more row used as spacer
        }
        else
        {
            rows = new double[radioButtons.length];
        }
        // Every row is FILL, so TableLayout splits the panel height equally among all rows,
        // including the spacer.
        for(int idx=0; idx < rows.length; idx++)
        {
        	rows[idx] = W;
        }
        // The first array holds the column sizes and the second the row sizes: one full-width
        // column over the rows built above.
        final double [][] rect = new double[][] { {W}, rows };

        final javax.swing.JComponent panel  = new JXPanel(new TableLayout(rect));

        //create group
        final ButtonGroup buttonGroup = new ButtonGroup();

        //set all radio buttons in group
        int idx1=0;
        for(XRadioButton radioButton:radioButtons)
        {
            // The constraint "0,n" puts the button in column 0, row n. Button n therefore fills
            // row n, and any spacer row stays last and empty.
            panel.add(radioButton  , "0,"   +  (idx1++));
            // Each call makes its own ButtonGroup. Only buttons passed together exclude each
            // other, so separate panels never interfere.
            buttonGroup.add(radioButton);
        }

        return panel;
    }

    /**
     * The public accessors below read or replace a control's text or tool tip directly. They
     * bypass localisation and do not touch the settings.
     */
    public String getRecursiveDirHandlingLabel() {
		return recursiveDirHandling.getText();
	}
	public void setRecursiveDirHandlingLabel(String text) {
		recursiveDirHandling.setText(text);
	}
	public void setRecursiveDirHandlingLabelToolTip(String tooltiptext) {
		recursiveDirHandling.setToolTipText(tooltiptext);
	}

	public String getSkipFilesWithExistingGPSDataLabel() {
		return skipFilesWithExistingGPSData.getText();
	}
	public void setSkipFilesWithExistingGPSDataLabel(String text) {
		skipFilesWithExistingGPSData.setText(text);
	}
	public void setSkipFilesWithExistingGPSDataLabelToolTip(String tooltiptext) {
		skipFilesWithExistingGPSData.setToolTipText(tooltiptext);
	}

	public String getTrashBackupFilesOnSuccessLabel() {
		return trashBackupFilesOnSuccess.getText();
	}
	public void setTrashBackupFilesOnSuccessLabel(String text) {
		trashBackupFilesOnSuccess.setText(text);
	}
	public void setTrashBackupFilesOnSuccessLabelToolTip(String tooltiptext) {
		trashBackupFilesOnSuccess.setToolTipText(tooltiptext);
	}


	/**
	 * Text accessors for the GPS location keep/overwrite pair.
	 */
	public String getWriteTagGpsLocationKeepLabel() {
		return writeTagGpsLocationKeepRB.getText();
	}
	public void setWriteTagGpsLocationKeepLabel(String text) {
		writeTagGpsLocationKeepRB.setText(text);
	}

	public String getWriteTagGpsLocationOverwriteLabel() {
		return writeTagGpsLocationOverwriteRB.getText();
	}
	public void setWriteTagGpsLocationOverwriteLabel(String text) {
		writeTagGpsLocationOverwriteRB.setText(text);
	}


    /**
     * GPS handling accessors. These also expose tool tips, whose values are set in createContent
     * from the TOOLTIP keys.
     */
    public String getGPSHandlingSkipLabel() {
		return gpsHandlingSkipRB.getText();
	}
	public void setGPSHandlingSkipLabel(String text) {
		gpsHandlingSkipRB.setText(text);
	}
	public String getGPSHandlingSkipToolTip() {
        return gpsHandlingSkipRB.getToolTipText();
    }
	public void setGPSHandlingSkipToolTip(String tooltiptext) {
		gpsHandlingSkipRB.setToolTipText(tooltiptext);
	}

	public String getGPSHandlingAutoRetrieveLabel() {
		return gpsHandlingAutoRetrieveRB.getText();
	}
	public void setGPSHandlingAutoRetrieveLabel(String text) {
		gpsHandlingAutoRetrieveRB.setText(text);
	}
	public String getGPSHandlingAutoRetrieveToolTip() {
        return gpsHandlingAutoRetrieveRB.getToolTipText();
    }
	public void setGPSHandlingAutoRetrieveToolTip(String tooltiptext) {
		gpsHandlingAutoRetrieveRB.setToolTipText(tooltiptext);
	}

	public String getGPSHandlingOverwriteLabel() {
		return gpsHandlingOverwriteRB.getText();
	}
	public void setGPSHandlingOverwriteLabel(String text) {
		gpsHandlingOverwriteRB.setText(text);
	}
	public String getGPSHandlingOverwriteToolTip() {
        return gpsHandlingOverwriteRB.getToolTipText();
    }
	public void setGPSHandlingOverwriteToolTip(String tooltiptext) {
		gpsHandlingOverwriteRB.setToolTipText(tooltiptext);
	}

	/**
	 * Altitude check box accessors. The text set here does not change the saved altitude flag,
	 * which the close handler reads from the selection.
	 */
	public String getWriteTagGpsAltitudeLabel() {
		return writeTagGpsAltitude.getText();
	}
	public void setWriteTagGpsAltitudeLabel(String text) {
		writeTagGpsAltitude.setText(text);
	}
	public String getWriteTagGpsAltitudeToolTip() {
        return writeTagGpsAltitude.getToolTipText();
    }
	public void setWriteTagGpsAltitudeToolTip(String tooltiptext) {
		writeTagGpsAltitude.setToolTipText(tooltiptext);
	}

	/**
	 * Text accessors for the IPTC tag and keyword buttons.
	 */
	public String getWriteTagIPTCKeepLabel() {
		return writeTagIPTCKeepRB.getText();
	}
	public void setWriteTagIPTCKeepLabel(String text) {
		writeTagIPTCKeepRB.setText(text);
	}
	public String getWriteTagIPTCOverwriteLabel() {
		return writeTagIPTCOverwriteRB.getText();
	}
	public void setWriteTagIPTCOverwriteLabel(String text) {
		writeTagIPTCOverwriteRB.setText(text);
	}

	public String getWriteTagIPTCKeywordKeepLabel() {
		return writeTagIPTCKeywordKeepRB.getText();
	}
	public void setWriteTagIPTCKeywordKeepLabel(String text) {
		writeTagIPTCKeywordKeepRB.setText(text);
	}
	public String getWriteTagIPTCKeywordOverwriteLabel() {
		return writeTagIPTCKeywordOverwriteRB.getText();
	}
	public void setWriteTagIPTCKeywordOverwriteLabel(String text) {
		writeTagIPTCKeywordOverwriteRB.setText(text);
	}
	public String getWriteTagIPTCKeywordMergeLabel() {
		return writeTagIPTCKeywordMergeRB.getText();
	}
	public void setWriteTagIPTCKeywordMergeLabel(String text) {
		writeTagIPTCKeywordMergeRB.setText(text);
	}

	/**
	 * Text accessors for the XMP tag and keyword buttons.
	 */
	public String getWriteTagXMPKeepLabel() {
		return writeTagXMPKeepRB.getText();
	}
	public void setWriteTagXMPKeepLabel(String text) {
		writeTagXMPKeepRB.setText(text);
	}
	public String getWriteTagXMPOverwriteLabel() {
		return writeTagXMPOverwriteRB.getText();
	}
	public void setWriteTagXMPOverwriteLabel(String text) {
		writeTagXMPOverwriteRB.setText(text);
	}

	public String getWriteTagXMPKeywordKeepLabel() {
		return writeTagXMPKeywordKeepRB.getText();
	}
	public void setWriteTagXMPKeywordKeepLabel(String text) {
		writeTagXMPKeywordKeepRB.setText(text);
	}
	public String getWriteTagXMPKeywordOverwriteLabel() {
		return writeTagXMPKeywordOverwriteRB.getText();
	}
	public void setWriteTagXMPKeywordOverwriteLabel(String text) {
		writeTagXMPKeywordOverwriteRB.setText(text);
	}
	public String getWriteTagXMPKeywordMergeLabel() {
		return writeTagXMPKeywordMergeRB.getText();
	}
	public void setWriteTagXMPKeywordMergeLabel(String text) {
		writeTagXMPKeywordMergeRB.setText(text);
	}

	/**
	 * Label accessors for the four sidecar handling choices.
	 */
	public String getXmpHandlingImageOnlySkipXmpLabel() {
		return xmpHandlingImageOnlySkipXmpRB.getText();
	}
	public void setXmpHandlingImageOnlySkipXmpLabel(String text) {
		xmpHandlingImageOnlySkipXmpRB.setText(text);
	}
	public String getXmpHandlingSkipImageXmpOnlyLabel() {
		return xmpHandlingSkipImageXmpOnlyRB.getText();
	}
	public void setXmpHandlingSkipImageXmpOnlyLabel(String text) {
		xmpHandlingSkipImageXmpOnlyRB.setText(text);
	}
	public String getXmpHandlingImageIfSingleXmpIfAvailableLabel() {
		return xmpHandlingImageIfSingleXmpIfAvailableRB.getText();
	}
	public void setXmpHandlingImageIfSingleXmpIfAvailableLabel(String text) {
		xmpHandlingImageIfSingleXmpIfAvailableRB.setText(text);
	}
	public String getXmpHandlingBothLabel() {
		return xmpHandlingBothRB.getText();
	}
	public void setXmpHandlingBothLabel(String text) {
		xmpHandlingBothRB.setText(text);
	}

	/**
	 * Tool tip accessors for the four sidecar handling choices.
	 */
	public String getXmpHandlingImageOnlySkipXmpToolTip() {
        return xmpHandlingImageOnlySkipXmpRB.getToolTipText();
    }
	public void setXmpHandlingImageOnlySkipXmpToolTip(String tooltiptext) {
		xmpHandlingImageOnlySkipXmpRB.setToolTipText(tooltiptext);
	}

	public String getXmpHandlingSkipImageXmpOnlyToolTip() {
        return xmpHandlingSkipImageXmpOnlyRB.getToolTipText();
    }
	public void setXmpHandlingSkipImageXmpOnlyToolTip(String tooltiptext) {
		xmpHandlingSkipImageXmpOnlyRB.setToolTipText(tooltiptext);
	}

	public String getXmpHandlingImageIfSingleXmpIfAvailableToolTip() {
        return xmpHandlingImageIfSingleXmpIfAvailableRB.getToolTipText();
    }
	public void setXmpHandlingImageIfSingleXmpIfAvailableToolTip(String tooltiptext) {
		xmpHandlingImageIfSingleXmpIfAvailableRB.setToolTipText(tooltiptext);
	}

	public String getXmpHandlingBothToolTip() {
        return xmpHandlingBothRB.getToolTipText();
    }
	public void setXmpHandlingBothToolTip(String tooltiptext) {
		xmpHandlingBothRB.setToolTipText(tooltiptext);
	}

	/**
	 * Public entry point for the assistance text. It delegates to setFaqLabelText, which decides
	 * whether the text goes into the label or is kept.
	 */
	public void setNeedFurtherAssistanceDialogText(String text)
	{
	    setFaqLabelText(text);
	}
    
	/**
	 * Routes events by action command. Any command other than the two checked here is ignored.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals(ACTION_COMMAND_REPAINT))
		{
			// Sent by every registered check box and radio button on each click.
			repaint();
		}
		else if (e.getActionCommand().equals(ConfigurationChangedEvent.PROPERTY_KEY_THEME))
		{
			// Compares the selected string with the theme stored in the constructor's settings.
			// For example, switching from A to B fires the event and shows the hint; switching
			// back to A hides the hint and fires nothing.
			if(!(currentThemeCB.getSelectedItem().toString().equals(setting.getUserSelectedTheme().toString())))
			{
                // Announces the new theme string asynchronously through the shared framework. The
                // dialog itself does not apply the theme.
                eventFramework.fireEventAsynchronously(0,new ConfigurationChangedEvent(this, ConfigurationChangedEvent.PROPERTY_KEY_THEME,currentThemeCB.getSelectedItem()));
                currentThemeLabel.setVisible(true);
			} else {
			    // Back on the stored theme: the hint is hidden and the dialog repainted.
			    currentThemeLabel.setVisible(false);
			    repaint();
			}
		}
	}    

}
