package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXLabel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.ui.ImageButton;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

/**
 * The class XConfigurationPanel.
 */
public class XConfigurationPanel extends XGeoTaggingPanel implements ActionListener
{
	/**
	 * Holds serialVersionUID
	 */
	private static final long serialVersionUID = 1648714856101858288L;

	/**
	 * Holds the event framework.
	 */
	protected EventFramework<EventListener, Class<?>> eventFramework;

	private JXLabel addressLanguageLabel;

	private JXComboBox addressLanguageComboBox;

	private String noAddressLanguageString;

	private ImageButton licenseButton;

	private ImageButton configButton;

	private ImageButton statusButton;

	private ImageButton aboutButton;

	/**
	 * This is both the row height and the side length of each square icon button.
	 */
	private int HEIGHT = 40;

	/**
	 * Instantiates a new x configuration panel.
	 */
	public XConfigurationPanel()
	{
		eventFramework = EventFramework.getInstance();

		// Placeholder text until setNoaddressLanguageString replaces it.
		noAddressLanguageString = new String("none");

		// Address-language-label
		addressLanguageLabel = getGUIFactory().getLabel(JLabel.RIGHT, true);
		XDesignHelper.setComponentAttributes(addressLanguageLabel, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());

		// Address-language-combo-box
		addressLanguageComboBox = getGUIFactory().getComboBox();
		// actionPerformed uses this command to tell language changes apart from the button clicks.
		addressLanguageComboBox.setActionCommand(ConfigurationChangedEvent.PROPERTY_KEY_LANGUAGE);
		addressLanguageComboBox.addActionListener(this);

		// Set-Layout
		this.setLayout(null);

		// Add Address-language-label
		this.add(addressLanguageLabel);

		// Add Address-language-combo-box
		add(false, addressLanguageComboBox);

		// Set it up
		int alcbHeight = 25;
		addressLanguageLabel.setBounds(0, 0, 190, HEIGHT);
		// The combo box starts 10 px right of the label: 0 + 190 + 10 = 200. It is centred
		// vertically: (40 - 25) / 2 = 7 with integer division.
		addressLanguageComboBox.setBounds(addressLanguageLabel.getX() + addressLanguageLabel.getWidth() + 10, (HEIGHT - alcbHeight) / 2, 200, alcbHeight);
		addressLanguageComboBox.setFont(XDesignHelper.getFont().deriveFont(Font.PLAIN));
		// Buttons are created in this order. An IOException while reading an icon leaves that
		// button and every later one null, and their tool-tip setters then throw
		// NullPointerException.
		try
		{
			licenseButton = new ImageButton(null, ImageIO.read(ThemeHelper.getMenuIconImageURLLicense()), new Dimension(40, 40));
			licenseButton.setActionCommand(UIEvent.PROPERTY_KEY_SHOW_LICENSE_DIALOG);
			licenseButton.addActionListener(this);
			// The license button sits at 200 + 200 + 25 = 425, and each following button is placed
			// 40 px further: 465, 505 and 545.
			licenseButton.setBounds(addressLanguageComboBox.getX() + addressLanguageComboBox.getWidth() + 25, 0, HEIGHT, HEIGHT);
			this.add(licenseButton);

			configButton = new ImageButton(null, ImageIO.read(ThemeHelper.getMenuIconImageURLConfig()), new Dimension(40, 40));
			configButton.setActionCommand(UIEvent.PROPERTY_KEY_SHOW_CONFIG_DIALOG);
			configButton.addActionListener(this);
			configButton.setBounds(licenseButton.getX() + licenseButton.getWidth(), 0, HEIGHT, HEIGHT);
			this.add(configButton);

			statusButton = new ImageButton(null, ImageIO.read(ThemeHelper.getMenuIconImageURLInfo()), new Dimension(40, 40));
			statusButton.setActionCommand(UIEvent.PROPERTY_KEY_SHOW_STATUS_DIALOG);
			statusButton.addActionListener(this);
			statusButton.setBounds(configButton.getX() + configButton.getWidth(), 0, HEIGHT, HEIGHT);
			this.add(statusButton);

			aboutButton = new ImageButton(null, ImageIO.read(ThemeHelper.getMenuIconImageURLAbout()), new Dimension(40, 40));
			aboutButton.setActionCommand(UIEvent.PROPERTY_KEY_SHOW_ABOUT_DIALOG);
			aboutButton.addActionListener(this);
			aboutButton.setBounds(statusButton.getX() + statusButton.getWidth(), 0, HEIGHT, HEIGHT);
			this.add(aboutButton);
		}
		catch (IOException e)
		{
		}
		
		addressLanguageComboBox.putClientProperty("JComboBox.isSquare", Boolean.TRUE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		if (event.getActionCommand().equals(ConfigurationChangedEvent.PROPERTY_KEY_LANGUAGE))
		{
			// The new state is null when the placeholder entry is selected.
			eventFramework.fireEventAsynchronously(0, new ConfigurationChangedEvent(this, ConfigurationChangedEvent.PROPERTY_KEY_LANGUAGE, getAddressLanguage()));
		}
		else if (event.getActionCommand().equals(UIEvent.PROPERTY_KEY_SHOW_CONFIG_DIALOG))
		{
			eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_SHOW_CONFIG_DIALOG, null));
		}
		else if (event.getActionCommand().equals(UIEvent.PROPERTY_KEY_SHOW_STATUS_DIALOG))
		{
			eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_SHOW_STATUS_DIALOG, null));
		}
		else if (event.getActionCommand().equals(UIEvent.PROPERTY_KEY_SHOW_ABOUT_DIALOG))
		{
			eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_SHOW_ABOUT_DIALOG, null));
		}
		else if (event.getActionCommand().equals(UIEvent.PROPERTY_KEY_SHOW_LICENSE_DIALOG))
		{
			eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_SHOW_LICENSE_DIALOG, null));
		}
	}

	/**
	 * Builds the address language display string.
	 * 
	 * @param locale
	 *            contains locale to display.
	 * 
	 * @return the address language display string.
	 */
	private String buildAddressLanguageDisplayString(Locale locale)
	{
		if (null == locale)
		{
			return noAddressLanguageString;
		}

		// Country and language are shown in the locale's own language, for example Locale.GERMANY
		// gives "Deutschland (Deutsch)". This must stay the same text that getAddressLanguage
		// compares against.
		return locale.getDisplayCountry(locale) + " (" + locale.getDisplayLanguage(locale) + ")";
	}

	/**
	 * Gets the address language label.
	 * 
	 * @return the address language label.
	 */
	public String getAddressLanguageLabel()
	{
		return addressLanguageLabel.getText();
	}
	
	/**
	 * Sets the address language label.
	 * 
	 * @param text
	 *            contains the new address language label.
	 */
	public void setAddressLanguageLabel(String text)
	{
		addressLanguageLabel.setText(text);
	}
	
	/**
	 * Sets the address language label tool tip.
	 * 
	 * @param toolTip
	 *            contains the new address language label tool tip.
	 */
	public void setAddressLanguageLabelToolTip(String toolTip)
	{
		addressLanguageLabel.setToolTipText(toolTip);
	}

	/**
	 * Sets the license button tool tip.
	 * 
	 * @param toolTip
	 *            contains the new license button tool tip.
	 */
	public void setLicenseButtonToolTip(String toolTip)
	{
		licenseButton.setToolTipText(toolTip);
	}

	/**
	 * Sets the config button tool tip.
	 * 
	 * @param toolTip
	 *            contains the new config button tool tip.
	 */
	public void setConfigButtonToolTip(String toolTip)
	{
		configButton.setToolTipText(toolTip);
	}

	/**
	 * Sets the status button tool tip.
	 * 
	 * @param toolTip
	 *            contains the new status button tool tip.
	 */
	public void setStatusButtonToolTip(String toolTip)
	{
		statusButton.setToolTipText(toolTip);
	}

	/**
	 * Sets the about button tool tip.
	 * 
	 * @param toolTip
	 *            contains the new about button tool tip.
	 */
	public void setAboutButtonToolTip(String toolTip)
	{
		aboutButton.setToolTipText(toolTip);
	}

	/**
	 * Gets the address language for processing of addresses.
	 * 
	 * @return the address language. If addresses should not be processed a <code>null</code> value will be returned.
	 */
	public Locale getAddressLanguage()
	{
		Locale currentAddressLanguage = null;

		// The cast assumes that only String items are ever added to the combo box.
		String selectedAlcbItem = (String) addressLanguageComboBox.getSelectedItem();

		// Every available locale is checked and the last match wins, so if two locales render the
		// same text, the later one is returned. If nothing matches, null is returned.
		for (Locale addressLanguage : Locale.getAvailableLocales())
		{
			if (buildAddressLanguageDisplayString(addressLanguage).equals(selectedAlcbItem))
			{
				currentAddressLanguage = addressLanguage;
			}
		}

		return currentAddressLanguage;
	}

	/**
	 * Sets the address language.
	 * 
	 * @param addressLanguage
	 *            contains the address language to set.
	 */
	public void setAddressLanguage(Locale addressLanguage)
	{
		// The leading space makes the placeholder sort ahead of entries that start with a letter.
		// The prefix must be added before the list is built and before the final selection, so
		// that both use the same text.
		if (false == noAddressLanguageString.startsWith(" "))
		{
			noAddressLanguageString = new String(" " + noAddressLanguageString);
		}

		List<String> addressLanguageList = new ArrayList<String>();
		addressLanguageList.add(noAddressLanguageString);

		for (Locale locale : Locale.getAvailableLocales())
		{
			// Locales without a country are left out. The filter uses the display country in the
			// default locale, but the entry text uses the locale's own language.
			if (false == locale.getDisplayCountry().equals(""))
			{
				addressLanguageList.add(buildAddressLanguageDisplayString(locale));
			}
		}

		Collections.sort(addressLanguageList);

		// If the combo box does not exist yet, it is built from the list; otherwise it is refilled
		// in place so that its action listener is kept. Only the final selection can notify that
		// listener and so fire a language event.
		if (null == addressLanguageComboBox)
		{
			addressLanguageComboBox = getGUIFactory().getComboBox(addressLanguageList.toArray());
		}
		else
		{
			addressLanguageComboBox.removeActionListener(this);
			addressLanguageComboBox.removeAllItems();

			for (String item : addressLanguageList)
			{
				addressLanguageComboBox.addItem(item);
			}

			addressLanguageComboBox.addActionListener(this);
		}

		// A null language selects the placeholder entry added above.
		addressLanguageComboBox.setSelectedItem(buildAddressLanguageDisplayString(addressLanguage));
	}

	/**
	 * Sets the no address language string.
	 * 
	 * @param noAddressLanguageString
	 *            contains the new no address language string.
	 */
	public void setNoaddressLanguageString(String noAddressLanguageString)
	{
		// getAddressLanguage only builds text for non-null locales, so it does not depend on this
		// field. A real language therefore stays selected, and the placeholder selection maps to
		// null and then to the new placeholder.
		this.noAddressLanguageString = noAddressLanguageString;

		// Set ALCB
		setAddressLanguage(getAddressLanguage());
	}
}
