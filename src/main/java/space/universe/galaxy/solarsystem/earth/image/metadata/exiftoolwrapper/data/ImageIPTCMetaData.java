/*
 * Reads and writes IPTC and XMP IPTC-core location and keyword values held in a TagContainer that
 * the caller passes into every method, since the class declares no fields of its own. Getters look
 * tags up by Tag.TagID and turn them into Java values through ExifFormatterFactory: they cast
 * single values to String and copy multi-valued keywords into a fresh list. Setters hand off to
 * the inherited setKeywords and setLocationTag. Each location setter calls setLocationTag twice,
 * pairing its location tag first with XMP_DC_SUBJECT and then with XMP_LR_SUBJECT, and passes the
 * value currently read back through the matching getter.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageIPTCMetaData extends ImageMetaDataProvider implements Cloneable {
    /**
     * Returns an empty list, never null, when readMultiple yields null. Otherwise each element is
     * copied in order, so the caller gets its own list. The cast is unchecked, so a non-String
     * element only fails with ClassCastException inside the loop.
     */
    public List<String> getIptcKeywords(TagContainer tags) {
        List objects = ExifFormatterFactory.readMultiple(tags.tagsById(Tag.TagID.IPTC_KEYWORDS));
        List<String> strings = new ArrayList<String>();
        if (null != objects) {
            for (String string : (List<String>) objects) {
                strings.add(string);
            }
        }
        return strings;
    }

    /**
     * The keyword list and write behaviour pass through unchanged; the IPTC IFD type and
     * IPTC_KEYWORDS choose the target handed to setKeywords.
     */
    public void setIptcKeywords(TagContainer tags, List<String> keywords, KeywordTagWriteBehaviour keywordWriteBehaviour) {
        setKeywords(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_KEYWORDS, keywords, keywordWriteBehaviour);
    }

    public String getIptcCity(TagContainer tags) {
        // A null from read passes the String cast as null, while any other non-String value raises
        // ClassCastException. The other single-value getters below work the same way with their
        // own tag IDs.
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.IPTC_CITY));
    }

    public void setIptcCity(TagContainer tags, String city, LocationTagWriteBehaviour locationWriteBehaviour) {
        // Both calls name IPTC_CITY as the location tag and differ only in the subject tag. The
        // current-value argument is read again for the second call, so it sees whatever state the
        // first call left in tags, not the value from before this setter ran.
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_CITY, Tag.TagID.XMP_DC_SUBJECT, city, getIptcCity(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_CITY, Tag.TagID.XMP_LR_SUBJECT, city, getIptcCity(tags), locationWriteBehaviour);
    }

    public String getIptcSublocation(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.IPTC_SUB_LOCATION));
    }

    public void setIptcSublocation(TagContainer tags, String sublocation, LocationTagWriteBehaviour locationWriteBehaviour) {
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_SUB_LOCATION, Tag.TagID.XMP_DC_SUBJECT, sublocation, getIptcSublocation(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_SUB_LOCATION, Tag.TagID.XMP_LR_SUBJECT, sublocation, getIptcSublocation(tags), locationWriteBehaviour);
    }


    public String getIptcProvinceState(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.IPTC_PROVINCE_STATE));
    }

    public void setIptcProvinceState(TagContainer tags, String provinceState, LocationTagWriteBehaviour locationWriteBehaviour) {
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_PROVINCE_STATE, Tag.TagID.XMP_DC_SUBJECT, provinceState, getIptcProvinceState(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_PROVINCE_STATE, Tag.TagID.XMP_LR_SUBJECT, provinceState, getIptcProvinceState(tags), locationWriteBehaviour);
    }

    public String getIptcCountryPrimaryLocationCode(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE));
    }

    public void setIptcCountryPrimaryLocationCode(TagContainer tags, String locationCode, LocationTagWriteBehaviour locationWriteBehaviour) {
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE, Tag.TagID.XMP_DC_SUBJECT, locationCode, getIptcCountryPrimaryLocationCode(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE, Tag.TagID.XMP_LR_SUBJECT, locationCode, getIptcCountryPrimaryLocationCode(tags), locationWriteBehaviour);
    }

    public String getIptcCountryPrimaryLocationName(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME));
    }

    public void setIptcCountryPrimaryLocationName(TagContainer tags, String locationName, LocationTagWriteBehaviour locationWriteBehaviour) {
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME, Tag.TagID.XMP_DC_SUBJECT, locationName, getIptcCountryPrimaryLocationName(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.IPTC, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME, Tag.TagID.XMP_LR_SUBJECT, locationName, getIptcCountryPrimaryLocationName(tags), locationWriteBehaviour);
    }

    public String getXmpCountryCode(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.XMP_IPTC_COUNTRY_CODE));
    }


    public void setXmpCountryCode(TagContainer tags, String countryCode, LocationTagWriteBehaviour locationWriteBehaviour) {
        // Unlike the IPTC setters above, these pass IfdType.XMP_IPTCCORE with an XMP IPTC tag ID,
        // while still pairing with the same two subject tags.
        setLocationTag(tags, Tag.IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_COUNTRY_CODE, Tag.TagID.XMP_DC_SUBJECT, countryCode, getXmpCountryCode(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_COUNTRY_CODE, Tag.TagID.XMP_LR_SUBJECT, countryCode, getXmpCountryCode(tags), locationWriteBehaviour);
    }

    public String getXmpLocation(TagContainer tags) {
        return (String) ExifFormatterFactory.read(tags.tagByID(Tag.TagID.XMP_IPTC_LOCATION));
    }


    public void setXmpLocation(TagContainer tags, String location, LocationTagWriteBehaviour locationWriteBehaviour) {
        setLocationTag(tags, Tag.IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_LOCATION, Tag.TagID.XMP_DC_SUBJECT, location, getXmpLocation(tags), locationWriteBehaviour);
        setLocationTag(tags, Tag.IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_LOCATION, Tag.TagID.XMP_LR_SUBJECT, location, getXmpLocation(tags), locationWriteBehaviour);
    }


    /**
     * Declaring Cloneable means a clone that reaches Object.clone through this chain does not
     * throw CloneNotSupportedException.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
