package space.universe.galaxy.solarsystem.earth.commons.xmp;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.properties.XMPProperty;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import space.universe.galaxy.solarsystem.earth.commons.xmp.datatype.XMPDataType;

/**
 * 
 * A class that models an XMP tag and its datatype.<br/>
 * <br/>
 * The class offers predefined XMP tags that are attached to their defined namespaces,<br/>
 * so that tag strings and namespaces are managed centrally here.
 *
 */
public class XMPTag {

    /* Private Properties */
    private final String schemaNS;
    private final String propName;
    private final XMPDataType type;
    private final XMPTagFormatter formatter;

    /**
     * Parses only yyyy-MM-dd'T'HH:mm:ss with an offset. For example, "2012-05-01T10:20:30+02:00"
     * parses, but a value with fractional seconds or without an offset does not.
     */
    private static DateTimeFormatter dateParser = ISODateTimeFormat.dateTimeNoMillis();

    /* Predefined constants for well known xmp namespaces, names and tags */
    private static String ADOBE_EXIF_NS = "http://ns.adobe.com/exif/1.0/";
    private static String ADOBE_PHOTOSHOP_NS = "http://ns.adobe.com/photoshop/1.0/";
    private static String ADOBE_XMP_NS = "http://ns.adobe.com/xap/1.0/"; 
    private static String Iptc4xmpCore_NS = "http://iptc.org/std/Iptc4xmpCore/1.0/xmlns/";
    private static String ADOBE_AUX_NS = "http://ns.adobe.com/exif/1.0/aux/";
    private static String PURL_ELEMENTS_DC = "http://purl.org/dc/elements/1.1/";
    private static String ADOBE_TIFF_NS = "http://ns.adobe.com/tiff/1.0/";
    private static String ADOBE_XMPMM_NS = "http://ns.adobe.com/xap/1.0/mm/";
    private static String ADOBE_STEVT_NS = "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#";
    private static String ADOBE_CRS_NS = "http://ns.adobe.com/camera-raw-settings/1.0/";
    private static String ADOBE_LIGHTROOM_NS = "http://ns.adobe.com/lightroom/1.0/";
    
    /**
     * These names and the namespaces above must stay declared before the tag constants below.
     * Static fields initialize in textual order, so a later declaration would leave the tags
     * holding null.
     */
    private static String DATETIMEORIGINAL = "DateTimeOriginal";
    private static String CREATEDATE = "CreateDate";
    private static String DATECREATED = "DateCreated";
    private static String METADATADATE = "MetadataDate";
    private static String MODIFYDATE = "ModifyDate";
    private static String LOCATION = "Location";
    private static String RAWFILENAME = "RawFileName";


	/* Predefined static members for well known xmp tags */
    public static XMPTag XMP_TAG_EXIF_DATETIMEORIGINAL          = new XMPTag( ADOBE_EXIF_NS, DATETIMEORIGINAL, XMPDataType.DATETIME );
    /**
     * All predefined tags use the constructor without a formatter, so setProperty writes their
     * values unchanged.
     */
    public static XMPTag XMP_TAG_PHOTOSHOP_DATECREATED          = new XMPTag( ADOBE_PHOTOSHOP_NS, DATECREATED, XMPDataType.DATETIME );
    public static XMPTag XMP_TAG_PHOTOSHOP_CITY                 = new XMPTag( ADOBE_PHOTOSHOP_NS, "City", XMPDataType.ASCII );
    public static XMPTag XMP_TAG_PHOTOSHOP_STATE                = new XMPTag( ADOBE_PHOTOSHOP_NS, "State", XMPDataType.ASCII );
    public static XMPTag XMP_TAG_PHOTOSHOP_COUNTRY              = new XMPTag( ADOBE_PHOTOSHOP_NS, "Country", XMPDataType.ASCII );
    public static XMPTag XMP_TAG_XMP_CREATEDATE                 = new XMPTag( ADOBE_XMP_NS, CREATEDATE, XMPDataType.DATETIME );
    public static XMPTag XMP_TAG_XMP_METADATADATE               = new XMPTag( ADOBE_XMP_NS, METADATADATE, XMPDataType.DATETIME );
    public static XMPTag XMP_TAG_XMP_MODIFYDATE                 = new XMPTag( ADOBE_XMP_NS, MODIFYDATE, XMPDataType.DATETIME );
    public static XMPTag XMP_TAG_IPTC_LOCATION                  = new XMPTag( Iptc4xmpCore_NS, LOCATION, XMPDataType.ASCII );
    public static XMPTag XMP_TAG_CRS_RAWFILENAME                = new XMPTag( ADOBE_CRS_NS, RAWFILENAME, XMPDataType.ASCII );

    /**
     * base constructor
     */
    private XMPTag(final String schemaNS, final String propName, final XMPDataType type) {
    	this.schemaNS = schemaNS;
    	this.propName = propName;
    	this.type = type;
    	// A null formatter means setProperty passes the caller's value straight to XMPMeta.
    	this.formatter = null;
    }

    /**
     * constructor with formatter
     */
    private XMPTag(final String schemaNS, final String propName, final XMPDataType type, final XMPTagFormatter formatter) {
    	this.schemaNS = schemaNS;
    	this.propName = propName;
    	this.type = type;
    	this.formatter = formatter;
    }

    /**
     * 
     * @return the tag's namespace
     */
    public String getSchemaNS() {
    	return schemaNS;
    }

    /**
     * 
     * @return the tag's name
     */
    public String getPropName() {
    	return propName;
    }

    /**
     * 
     * @return the tag's datatype
     */
    public XMPDataType getType() {
        return this.type;
    }

    /**
     * Check if value matches tag's datatype
     * @param value
     * @return match status
     */
    public boolean checkValue(final Object value) {
        // A null value is rejected here because checkValueType calls getClass on it.
        if (null != value) {
            return type.checkValueType(value);
        }
        return false;
    }

    /**
     * @return true if this tag has a formatter
     */
    private boolean hasFormatter() {
    	return (null != this.formatter);
    }

    /**
     * Returns true if the property for this tag exists.
     * @param meta
     * @return
     */
    public boolean doesPropertyExist(final XMPMeta meta) {
    	// The namespace and name always come from this tag; meta must be non-null.
    	return meta.doesPropertyExist(schemaNS, propName);
    }

    /**
     * Deletes this tag's property
     * @param meta
     */
    public void deleteProperty(final XMPMeta meta) {
    	meta.deleteProperty(schemaNS, propName);
    }


    /**
	 * @see com.adobe.xmp.XMPMeta#getProperty
     * @param meta
     * @return
	 * @throws XMPException
     */
	public XMPProperty getProperty(final XMPMeta meta) throws XMPException {
    	return meta.getProperty(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyBoolean
     * @param meta
     * @return
	 * @throws XMPException
     */
	public Boolean getPropertyBoolean(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyBoolean(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyInteger
     * @param meta
     * @return
	 * @throws XMPException
     */
	public Integer getPropertyInteger(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyInteger(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyLong
     * @param meta
     * @return
	 * @throws XMPException
     */
	public Long getPropertyLong(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyLong(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyDouble
     * @param meta
     * @return
	 * @throws XMPException
     */
	public Double getPropertyDouble(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyDouble(schemaNS, propName);
    }

    /**
     * Reads the property as string and parses it as an ISO date/time without milliseconds.
     * 
     * @param meta
     * @return the property value as joda date time
	 * @throws XMPException
     */
	public DateTime getPropertyDate(final XMPMeta meta) throws XMPException {
    	// A value that does not match dateParser raises Joda's IllegalArgumentException, not
    	// XMPException, so callers catching only XMPException will not see it.
    	return dateParser.parseDateTime(meta.getPropertyString(schemaNS, propName));
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyCalendar
     * @param meta
     * @return
	 * @throws XMPException
     */
	public Calendar getPropertyCalendar(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyCalendar(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyBase64
     * @param meta
     * @return
	 * @throws XMPException
     */
	public byte[] getPropertyBase64(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyBase64(schemaNS, propName);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#getPropertyString
     * @param meta
     * @return
	 * @throws XMPException
     */
	public String getPropertyString(final XMPMeta meta) throws XMPException {
    	return meta.getPropertyString(schemaNS, propName);
    }

    /**
     * @see com.adobe.xmp.XMPMeta#setProperty
     * @param meta
     * @param value
	 * @throws XMPException
     */
	public void setProperty(final XMPMeta meta, final Object value) throws XMPException {
		// Without a formatter the value is written as given, including null.
		Object valueToWrite = value;
		/* make use of formatter if available */
		if(this.hasFormatter()) {
			// The formatter gets the raw value, null included, and its result replaces it.
			valueToWrite = this.formatter.format(value);
		}

    	meta.setProperty(schemaNS, propName, valueToWrite);
    }

    /**
	 * @see com.adobe.xmp.XMPMeta#setPropertyCalendar
	 * @param meta
     * @param calendar
	 * @throws XMPException
     */
	public void setPropertyCalendar(final XMPMeta meta, final Calendar calendar) throws XMPException {
    	meta.setPropertyCalendar(schemaNS, propName, calendar);
    }

    @Override
    public String toString() {
        return "XMPTag: " + schemaNS.toString() + " : " + propName.toString();
    }

}
