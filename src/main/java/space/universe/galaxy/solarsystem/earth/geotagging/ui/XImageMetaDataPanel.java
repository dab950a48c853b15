package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;

import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.ImageFileData;
import space.universe.galaxy.solarsystem.earth.commons.utils.CompareUtils;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;

/**
 * The Class XImageMetaDataPanel.
 */
public class XImageMetaDataPanel extends XGeoTaggingPanel
{
	private static final long serialVersionUID = -6503770003454980639L;

	/**
	 * Centred caption above the grid, spanning the panel width less padding on both sides.
	 */
	private JXLabel titleLabel;

	/** The name label. */
	private JXLabel nameLabel;

	/** The file name text field. */
	private JTextField nameTextField;

	/** The size label. */
	private JXLabel sizeLabel;

	/** The image width text field. */
	private JTextField imageWidthTextField;

	/** The image height text field. */
	private JTextField imageHeightTextField;

	/** The res label. */
	private JXLabel resolutionLabel;

	/** The res x text field. */
	private JTextField resolutionJTextField;

	/** The res y text field. */
	private JTextField resolutionYTextField;

	/** The gps label. */
	private JXLabel gpsLabel;

	/** The gps latitude text field. */
	private JTextField gpsLatitudeTextField;

	/** The gps longitude text field. */
	private JTextField gpsLongitudeTextField;

	/** The date time original label. */
	private JXLabel dateTimeOriginalLabel;

	/** The date time original text field. */
	private JTextField dateTimeOriginalTextField;

	/** The create date label. */
	private JXLabel createDateLabel;

	/** The create date text field. */
	private JTextField createDateTextField;

	/** The make label. */
	private JXLabel makeLabel;

	/** The make text field. */
	private JTextField makeTextField;

	/** The current country label */
	private JXLabel currentCountryLabel;

	/** The current country text field. */
	private JTextField currentCountryTextField;

	/** The current country code text field. */
	private JTextField currentCountryCodeTextField;

	/** The current state label */
	private JXLabel currentStateLabel;

	/** The current state text field. */
	private JTextField currentStateTextField;

	/** The current state code text field. */
	private JTextField currentStateCodeTextField;

	/** The current city label. */
	private JXLabel currentCityLabel;

	/** The current city text field. */
	private JTextField currentCityTextField;

	/**
	 * Label of the neighbourhood line, which also holds the postal code field.
	 */
	private JXLabel currentCityNeighborhoodLabel;

	/** The current city neighborhood text field. */
	private JTextField currentCityNeighborhoodTextField;

	/**
	 * One-column field beside the neighbourhood field, text centred.
	 */
	private JTextField currentPostalCodeTextField;

	/** The current street label. */
	private JXLabel currentStreetLabel;

	/** The current street text field. */
	private JTextField currentStreetTextField;

	/**
	 * One-column field beside the street field, text centred.
	 */
	private JTextField currentHouseNoTextField;

	/** The initialised tag. */
	private boolean initialised = false;

	/**
	 * Left edge of the grid, recomputed on each setBounds from the widest label.
	 */
	private int baseGridOffsetX = 0;

	/**
	 * Top edge of the grid, recomputed on each setBounds from the title height.
	 */
	private int baseGridOffsetY = 0;

	/**
	 * Fixed height of every row, independent of the panel height.
	 */
	int COMP_HEIGHT = 22;

	int PADDING_X = 5;

	int PADDING_Y = 5;
	
	/**
	 * Number of grid columns across the field area. Lines span 4, 2+2 or 3+1 of them.
	 */
	int ROW_COUNT = 4;

	/**
	 * Instantiates a new x image meta data panel.
	 */
	public XImageMetaDataPanel()
	{
		// Width and height are not applied in the constructor; the actual size comes from
		// setBounds.
		this(300, 300);
	}

	/**
	 * Instantiates a new x image meta data panel.
	 *
	 * @param width the width
	 * @param height the height
	 */
	public XImageMetaDataPanel(int width, int height)
	{
		super();
		// No layout manager; all children are positioned by setComponents when setBounds is
		// called.
		setLayout(null);

		int labelAlignment;

		labelAlignment = SwingConstants.LEADING;

		this.titleLabel = getGUIFactory().getLabel("Title:", SwingConstants.CENTER);

		this.nameLabel = getGUIFactory().getLabel("Name:", labelAlignment);
		this.nameTextField = getGUIFactory().getTextField("");
		this.sizeLabel = getGUIFactory().getLabel("Size:", labelAlignment);
		this.imageWidthTextField = getGUIFactory().getTextField("");
		this.imageHeightTextField = getGUIFactory().getTextField("");
		this.resolutionLabel = getGUIFactory().getLabel("Res:", labelAlignment);
		this.resolutionJTextField = getGUIFactory().getTextField("");
		this.resolutionYTextField = getGUIFactory().getTextField("");
		this.gpsLabel = getGUIFactory().getLabel("GPS:", labelAlignment);
		this.gpsLatitudeTextField = getGUIFactory().getTextField("");
		this.gpsLongitudeTextField = getGUIFactory().getTextField("");
		this.dateTimeOriginalLabel = getGUIFactory().getLabel("DateTime:", labelAlignment);
		this.dateTimeOriginalTextField = getGUIFactory().getTextField("");
		this.createDateLabel = getGUIFactory().getLabel("CreateDate:", labelAlignment);
		this.createDateTextField = getGUIFactory().getTextField("");

		this.currentCountryLabel = getGUIFactory().getLabel("Country:", labelAlignment);
		this.currentCountryTextField = getGUIFactory().getTextField("");
		this.currentCountryCodeTextField = getGUIFactory().getTextField("");
		// Short codes are centred in their one-column field.
		this.currentCountryCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);

		this.currentStateLabel = getGUIFactory().getLabel("State:", labelAlignment);
		this.currentStateTextField = getGUIFactory().getTextField("");
		this.currentStateCodeTextField = getGUIFactory().getTextField("");
		this.currentStateCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);

		this.currentCityLabel = getGUIFactory().getLabel("City:", labelAlignment);
		this.currentCityTextField = getGUIFactory().getTextField("");

		this.currentCityNeighborhoodLabel = getGUIFactory().getLabel("Neighborhood:", labelAlignment);
		this.currentCityNeighborhoodTextField = getGUIFactory().getTextField("");
		this.currentPostalCodeTextField = getGUIFactory().getTextField("");
		this.currentPostalCodeTextField.setHorizontalAlignment(SwingConstants.CENTER);

		this.currentStreetLabel = getGUIFactory().getLabel("Street/No:", labelAlignment);
		this.currentStreetTextField = getGUIFactory().getTextField("");

		this.currentHouseNoTextField = getGUIFactory().getTextField("");
		this.currentHouseNoTextField.setHorizontalAlignment(SwingConstants.CENTER);

		add(this.titleLabel);

		add(this.nameLabel);
		add(this.nameTextField);
		add(this.sizeLabel);
		add(this.imageWidthTextField);
		add(this.imageHeightTextField);
		add(this.resolutionLabel);
		add(this.resolutionJTextField);
		add(this.resolutionYTextField);
		add(this.gpsLabel);
		add(this.gpsLatitudeTextField);
		add(this.gpsLongitudeTextField);
		add(this.dateTimeOriginalLabel);
		add(this.dateTimeOriginalTextField);
		add(this.createDateLabel);
		add(this.createDateTextField);

		add(this.currentCountryLabel);
		add(this.currentCountryTextField);
		add(this.currentCountryCodeTextField);

		add(this.currentStateLabel);
		add(this.currentStateTextField);
		add(this.currentStateCodeTextField);

		add(this.currentCityLabel);
		add(this.currentCityTextField);
		add(this.currentCityNeighborhoodLabel);
		add(this.currentCityNeighborhoodTextField);
		add(this.currentPostalCodeTextField);
		add(this.currentStreetLabel);
		add(this.currentStreetTextField);
		add(this.currentHouseNoTextField);

		// Attributes are applied only to labels; text fields keep the factory defaults.
		setComponentAttributes(this.titleLabel);

		setComponentAttributes(this.nameLabel);
		setComponentAttributes(this.sizeLabel);
		setComponentAttributes(this.resolutionLabel);

		setComponentAttributes(this.gpsLabel);

		setComponentAttributes(this.dateTimeOriginalLabel);
		setComponentAttributes(this.createDateLabel);

		setComponentAttributes(this.currentCountryLabel);
		setComponentAttributes(this.currentStateLabel);
		setComponentAttributes(this.currentCityLabel);
		setComponentAttributes(this.currentCityNeighborhoodLabel);
		setComponentAttributes(this.currentStreetLabel);

		// All child components exist from here on, so setComponents can position them.
		this.initialised = true;
	}

	private int getStartX(int column)
	{
		// Left edge of a column. Fields start one padding right of the label area. With offset 80
		// and column width 48, columns 0, 2 and 3 start at 85, 191 and 244.
		return this.baseGridOffsetX + this.PADDING_X + (column * (getSingleRowWidth() + this.PADDING_X));
	}

	private int getRowWidth(int columnSpan)
	{
		// Width spanning several columns, including the inner gaps between them. With a column
		// width of 48: one column is 48, three are 154, four are 207.
		return (columnSpan * getSingleRowWidth()) + ((columnSpan - 1) * this.PADDING_X);
	}

	private int getStartY(int row)
	{

		// Top edge of a row: each row takes COMP_HEIGHT plus one padding. With a title offset of
		// 26, row 0 starts at 31 and row 1 at 58.
		return this.baseGridOffsetY + this.PADDING_Y + (row * (getSingleColHeight() + this.PADDING_Y));

	}

	private int getSingleRowWidth()
	{
		// Width of one grid column; ROW_COUNT is the number of columns. The left offset, the
		// leading padding and one padding per column are removed before dividing, and integer
		// division drops the remainder. Example: width 300, offset 80: (300 - 80 - 5 - 4 * 5) / 4
		// = 195 / 4 = 48.
		return (getWidth() - this.baseGridOffsetX - this.PADDING_X - this.ROW_COUNT * (this.PADDING_X)) / this.ROW_COUNT;
	}

	private int getSingleColHeight()
	{
		return this.COMP_HEIGHT;
	}

	/**
	 * Sets the bounds.
	 *
	 * @param x the x
	 * @param y the y
	 * @param width the width
	 * @param height the height
	 */
	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		// The panel size must be set first, because the grid helpers read getWidth() instead of
		// the width argument.
		super.setBounds(x, y, width, height);
		this.initialised = true;

		setComponents(width, height);
	}

	/**
	 * Places every child by absolute bounds, because the layout manager is null. The height
	 * argument is not used; rows have the fixed height COMP_HEIGHT and are stacked from the top.
	 */
	private void setComponents(int width, int height)
	{
		if (this.initialised)
		{
			// The widest label text sets the shared label column, so every field starts right of
			// all labels. This runs only on setBounds, so label texts changed through the label
			// setters are not measured until the next setBounds.
			int maxInt = CompareUtils.maxInt(getTextWidth(this.nameLabel.getText()),
				getTextWidth(this.sizeLabel.getText()),
				new int[] { getTextWidth(this.resolutionLabel.getText()), getTextWidth(this.gpsLabel.getText()),
					getTextWidth(this.dateTimeOriginalLabel.getText()), getTextWidth(this.createDateLabel.getText()),
					getTextWidth(this.currentCountryLabel.getText()),
					getTextWidth(this.currentStateLabel.getText()), getTextWidth(this.currentCityLabel.getText()),
					getTextWidth(this.currentCityNeighborhoodLabel.getText()),
					getTextWidth(this.currentStreetLabel.getText()) });

			// Title height plus padding above and below. The title is placed at PADDING_Y with
			// this height, so row 0, which starts one more padding down, begins exactly where the
			// title ends.
			this.baseGridOffsetY = getTextHeight(this.titleLabel.getText(), this.titleLabel.getFont()) + 2 * this.PADDING_Y;

			// Label column: leading padding plus the widest label. Labels are placed at PADDING_X
			// with width maxInt, so they end here.
			this.baseGridOffsetX = this.PADDING_X + maxInt;

			this.titleLabel.setBounds(this.PADDING_X, this.PADDING_Y, getWidth() - 2 * this.PADDING_X, this.baseGridOffsetY);

			int row = 0;
			
			this.nameLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			// The last component of each line reads the row with row++. Java evaluates arguments
			// left to right, so this call still uses the current row and the next line moves down.
			// Earlier components on the same line must use plain row.
			this.nameTextField.setBounds(getStartX(0), getStartY(row++), getRowWidth(4), getSingleColHeight());

			this.sizeLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.imageWidthTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(2), getSingleColHeight());
			this.imageHeightTextField.setBounds(getStartX(2), getStartY(row++), getRowWidth(2), getSingleColHeight());
			
			this.resolutionLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.resolutionJTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(2), getSingleColHeight());
			this.resolutionYTextField.setBounds(getStartX(2), getStartY(row++), getRowWidth(2), getSingleColHeight());
			
			this.gpsLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.gpsLatitudeTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(2), getSingleColHeight());
			this.gpsLongitudeTextField.setBounds(getStartX(2), getStartY(row++), getRowWidth(2), getSingleColHeight());
			
			this.dateTimeOriginalLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.dateTimeOriginalTextField.setBounds(getStartX(0), getStartY(row++), getRowWidth(4), getSingleColHeight());
			
			this.createDateLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.createDateTextField.setBounds(getStartX(0), getStartY(row++), getRowWidth(4), getSingleColHeight());
			
			// Skips one empty row to separate the image data from the location block.
			row++;
			this.currentCountryLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.currentCountryTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(3), getSingleColHeight());
			this.currentCountryCodeTextField.setBounds(getStartX(3), getStartY(row++), getRowWidth(1), getSingleColHeight());
			
			this.currentStateLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.currentStateTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(3), getSingleColHeight());
			this.currentStateCodeTextField.setBounds(getStartX(3), getStartY(row++), getRowWidth(1), getSingleColHeight());
			
			this.currentCityLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.currentCityTextField.setBounds(getStartX(0), getStartY(row++), getRowWidth(4), getSingleColHeight());
			
			this.currentCityNeighborhoodLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.currentCityNeighborhoodTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(3), getSingleColHeight());
			this.currentPostalCodeTextField.setBounds(getStartX(3), getStartY(row++), getRowWidth(1), getSingleColHeight());

			this.currentStreetLabel.setBounds(this.PADDING_X, getStartY(row), maxInt, getSingleColHeight());
			this.currentStreetTextField.setBounds(getStartX(0), getStartY(row), getRowWidth(3), getSingleColHeight());
			this.currentHouseNoTextField.setBounds(getStartX(3), getStartY(row++), getRowWidth(1), getSingleColHeight());


		}
	}

	/**
	 * Gets the file name.
	 *
	 * @return the file name
	 */
	public String getFileName()
	{
		return this.nameTextField.getText();
	}

	/**
	 * Sets the file name.
	 *
	 * @param value the new file name
	 */
	public void setFileName(String value)
	{
		this.nameTextField.setText(value);
	}

	/**
	 * Gets the image width.
	 *
	 * @return the image width
	 */
	public String getImageWidth()
	{
		return this.imageWidthTextField.getText();
	}

	/**
	 * Sets the image width.
	 *
	 * @param value the new image width
	 */
	public void setImageWidth(String value)
	{
		this.imageWidthTextField.setText(value);
	}

	/**
	 * Gets the image height.
	 *
	 * @return the image height
	 */
	public String getImageHeight()
	{
		return this.imageHeightTextField.getText();
	}

	/**
	 * Sets the image height.
	 *
	 * @param value the new image height
	 */
	public void setImageHeight(String value)
	{
		this.imageHeightTextField.setText(value);
	}

	/**
	 * Gets the resolution X.
	 *
	 * @return the resolution X
	 */
	public String getResolutionX()
	{
		return this.resolutionJTextField.getText();
	}

	/**
	 * Sets the resolution X.
	 *
	 * @param value the new resolution X
	 */
	public void setResolutionX(String value)
	{
		this.resolutionJTextField.setText(value);
	}

	/**
	 * Gets the resolution Y.
	 *
	 * @return the resolution Y
	 */
	public String getResolutionY()
	{
		return this.resolutionYTextField.getText();
	}

	/**
	 * Sets the resolution Y.
	 *
	 * @param value the new resolution Y
	 */
	public void setResolutionY(String value)
	{
		this.resolutionYTextField.setText(value);
	}

	/**
	 * Gets the gps latitude.
	 *
	 * @return the gps latitude
	 */
	public String getGpsLatitude()
	{
		return this.gpsLatitudeTextField.getText();
	}

	/**
	 * Sets the gps latitude.
	 *
	 * @param value the new gps latitude
	 */
	public void setGpsLatitude(String value)
	{
		this.gpsLatitudeTextField.setText(value);
	}

	/**
	 * Gets the gps longitude.
	 *
	 * @return the gps longitude
	 */
	public String getGpsLongitude()
	{
		return this.gpsLongitudeTextField.getText();
	}

	/**
	 * Sets the gps longitude.
	 *
	 * @param value the new gps longitude
	 */
	public void setGpsLongitude(String value)
	{
		this.gpsLongitudeTextField.setText(value);
	}

	/**
	 * Gets the date time original.
	 *
	 * @return the date time original
	 */
	public String getDateTimeOriginal()
	{
		return this.dateTimeOriginalTextField.getText();
	}

	/**
	 * Sets the date time original.
	 *
	 * @param value the new date time original
	 */
	public void setDateTimeOriginal(String value)
	{
		this.dateTimeOriginalTextField.setText(value);
	}

	/**
	 * Gets the create date.
	 *
	 * @return the create date
	 */
	public String getCreateDate()
	{
		return this.createDateTextField.getText();
	}

	/**
	 * Sets the create date.
	 *
	 * @param value the new create date
	 */
	public void setCreateDate(String value)
	{
		this.createDateTextField.setText(value);
	}

	public String getCurrentCountry()
	{
		return this.currentCountryTextField.getText();
	}

	public void setCurrentCountry(String value)
	{
		this.currentCountryTextField.setText(value);
	}
	
	
	public String getCurrentCountryCode()
	{
		return this.currentCountryCodeTextField.getText();
	}

	public void setCurrentCountryCode(String value)
	{
		this.currentCountryCodeTextField.setText(value);
	}

	public String getCurrentState()
	{
		return this.currentStateTextField.getText();
	}

	public void setCurrentState(String value)
	{
		this.currentStateTextField.setText(value);
	}

	public String getCurrentStateCode()
	{
		return this.currentStateCodeTextField.getText();
	}

	public void setCurrentStateCode(String value)
	{
		this.currentStateCodeTextField.setText(value);
	}

	public String getCurrentCity()
	{
		return this.currentCityTextField.getText();
	}

	public void setCurrentCity(String value)
	{
		this.currentCityTextField.setText(value);
	}

	public String getCurrentCityNeighborhood()
	{
		return this.currentCityNeighborhoodTextField.getText();
	}

	public void setCurrentCityNeighborhood(String value)
	{
		this.currentCityNeighborhoodTextField.setText(value);
	}
	
	public String getCurrentPostalCode()
	{
		return this.currentPostalCodeTextField.getText();
	}

	public void setCurrentPostalCode(String value)
	{
		this.currentPostalCodeTextField.setText(value);
	}

	public String getCurrentStreet()
	{
		return this.currentStreetTextField.getText();
	}

	public void setCurrentStreet(String value)
	{
		this.currentStreetTextField.setText(value);
	}
	
	public String getCurrentHouseNo()
	{
		return this.currentHouseNoTextField.getText();
	}

	public void setCurrentHouseNo(String value)
	{
		this.currentHouseNoTextField.setText(value);
	}

	public String getCurrentCountryLabel()
	{
		return this.currentCountryLabel.getText();
	}

	public void setCurrentCountryLabel(String value)
	{
		this.currentCountryLabel.setText(value);
	}

	public String getCurrentStateLabel()
	{
		return this.currentStateLabel.getText();
	}

	public void setCurrentStateLabel(String value)
	{
		this.currentStateLabel.setText(value);
	}

	public String getCurrentCityLabel()
	{
		return this.currentCityLabel.getText();
	}

	public void setCurrentCityLabel(String value)
	{
		this.currentCityLabel.setText(value);
	}

	public String getCurrentCityNeighborhoodLabel()
	{
		return this.currentCityNeighborhoodLabel.getText();
	}

	public void setCurrentCityNeighborhoodLabel(String value)
	{
		this.currentCityNeighborhoodLabel.setText(value);
	}

	public String getCurrentStreetLabel()
	{
		return this.currentStreetLabel.getText();
	}

	public void setCurrentStreetLabel(String value)
	{
		this.currentStreetLabel.setText(value);
	}

	
	/**
	 * Copies only the IPTC location fields from the metadata. Postal code, street and house number
	 * are left as they are. A null data leaves every field unchanged.
	 */
	public void updateTextFields(ImageFileData<ImageMetaData> data)
	{
		if (null != data)
		{
			setCurrentCountry(data.getMetaData().getIptcCountryPrimaryLocationName());
			setCurrentCountryCode(data.getMetaData().getIptcCountryPrimaryLocationCode());
			setCurrentState(data.getMetaData().getIptcProvinceState());
			setCurrentStateCode(data.getMetaData().getIptcProvinceStateCode());
			setCurrentCity(data.getMetaData().getIptcCity());
			setCurrentCityNeighborhood(data.getMetaData().getIptcSublocation());
		}

	}
}
