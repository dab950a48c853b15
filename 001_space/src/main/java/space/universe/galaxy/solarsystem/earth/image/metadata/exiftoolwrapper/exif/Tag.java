/*
 * Models metadata tags the way exiftool names them. The nested TagID enum is a fixed catalogue of
 * known fields: numeric ID, data type, field name, accepted group names, value count, IFD,
 * writable flag, optional translation map, unit and return class. A Tag instance binds one
 * catalogue entry to a concrete value, kept both as bytes and as text, together with a byte order.
 * Lookups go from a numeric ID, or from a field name with an optional group string, to a TagID by
 * scanning the constants in declaration order, and fall back to UNKNOWN. IfdType converts between
 * enum constants and group strings in both directions, and the static block uses it to fill the
 * group-name lists that TagID constants share. A static table of directed ID pairs lets a Tag
 * report which other tags must be read together with it, such as a GPS coordinate and its
 * reference.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifDataType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTrack;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;

/**
 * Holds one read tag value: a reference to its TagID definition, the group it was read from, the
 * text value, a private copy of the raw bytes and the byte order. The definition-level accessors
 * delegate to the TagID constant: tagID, type, fieldName, count, ifdType and isWritable. Only
 * rawValue, stringValue and byteOrder describe this particular value.
 */
public class Tag implements Cloneable {

    /**
     * EXIF Field Group names
     */
    private static final List<String> EXIF_UNKNOWN_FIELD_GROUP_NAMES = new ArrayList<>();
    /**
     * Like the list above, each of these lists is filled once in the static block and then handed
     * by reference to every TagID constant of its group. fieldGroupNames returns that same list,
     * so a change made through it would be seen by all constants that share it.
     */
    private static final List<String> EXIF_IFD_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_IFD0_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_IFD1_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_GPS_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_INTEROP_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_IPTC_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_EXIF_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_IPTCEXT_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_DC_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_LR_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_AUX_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_TIFF_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_XMP_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_CRS_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_CRSS_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_XMP_XMPMM_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_ICC_HEADER_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_ICC_PROFILE_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_ADOBE_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_COMPOSITE_FIELD_GROUP_NAMES = new ArrayList<>();
    private static final List<String> EXIF_MAKER_NOTE_FIELD_GROUP_NAMES = new ArrayList<>();

    /**
     * This list holds an (Integer) tagID with an link / dependency to an other tagID as an (Integer).
     * When one of the linked fields are read, also the correspondent field has to be read.<br>
     * Example: the field GPS LAT has a linked field GPS LAT REF. When the the field GPS LAT is read, also
     * the field GPS LAT REF has to be read.
     */
    private static final List<Pair<Integer, Integer>> TAG_ID_LINK_LIST;

    static {
        // TagID constants read these lists when TagID is initialized, and reading them first runs
        // this block, so the lists are complete before any constant stores them. The block itself
        // refers to IfdType and TagIDs but not to TagID.
        EXIF_UNKNOWN_FIELD_GROUP_NAMES.add(Tag.IfdType.UNDEFINED.getFieldGroupName());

        // The ExifIFD, IFD0, IFD1 and InteropIFD lists hold the same four group names and differ
        // only in order, each starting with its own group. A field declared under one of them is
        // therefore found by byNameAndGroup with any of the four. For example,
        // byNameAndGroup("Make", "ExifIFD") returns IFD0_MAKE because the IFD0 list also contains
        // "ExifIFD".
        EXIF_IFD_FIELD_GROUP_NAMES.add(Tag.IfdType.EXIF.getFieldGroupName());
        EXIF_IFD_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD0.getFieldGroupName());
        EXIF_IFD_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD1.getFieldGroupName());
        EXIF_IFD_FIELD_GROUP_NAMES.add(Tag.IfdType.INTEROP.getFieldGroupName());

        EXIF_IFD0_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD0.getFieldGroupName());
        EXIF_IFD0_FIELD_GROUP_NAMES.add(Tag.IfdType.EXIF.getFieldGroupName());
        EXIF_IFD0_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD1.getFieldGroupName());
        EXIF_IFD0_FIELD_GROUP_NAMES.add(Tag.IfdType.INTEROP.getFieldGroupName());

        EXIF_IFD1_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD1.getFieldGroupName());
        EXIF_IFD1_FIELD_GROUP_NAMES.add(Tag.IfdType.EXIF.getFieldGroupName());
        EXIF_IFD1_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD0.getFieldGroupName());
        EXIF_IFD1_FIELD_GROUP_NAMES.add(Tag.IfdType.INTEROP.getFieldGroupName());

        EXIF_INTEROP_FIELD_GROUP_NAMES.add(Tag.IfdType.INTEROP.getFieldGroupName());
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(Tag.IfdType.EXIF.getFieldGroupName());
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD0.getFieldGroupName());
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(Tag.IfdType.IFD1.getFieldGroupName());

        // The GPS, IPTC, XMP, ICC, Adobe, Composite and maker-note lists each hold just their own
        // group name, so entries using them match only that exact group string.
        EXIF_GPS_FIELD_GROUP_NAMES.add(Tag.IfdType.GPS.getFieldGroupName());

        EXIF_IPTC_FIELD_GROUP_NAMES.add(Tag.IfdType.IPTC.getFieldGroupName());

        // Each XMP namespace has a list of its own, and this is how same-named fields are told
        // apart by group. "GPSVersionID" with group "GPS" resolves to GPS_VERSION_ID, and with
        // "XMP-exif" it resolves to XMP_GPS_VERSION_ID.
        EXIF_XMP_EXIF_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_EXIF.getFieldGroupName());
        EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_IPTCCORE.getFieldGroupName());
        EXIF_XMP_IPTCEXT_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_IPTCEXT.getFieldGroupName());
        EXIF_XMP_DC_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_DC.getFieldGroupName());
        EXIF_XMP_LR_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_LR.getFieldGroupName());
        EXIF_XMP_AUX_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_AUX.getFieldGroupName());
        EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_PHOTOSHOP.getFieldGroupName());
        EXIF_XMP_TIFF_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_TIFF.getFieldGroupName());
        EXIF_XMP_XMP_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_XMP.getFieldGroupName());
        EXIF_XMP_CRS_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_CRS.getFieldGroupName());
        EXIF_XMP_CRSS_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_CRSS.getFieldGroupName());
        EXIF_XMP_XMPMM_FIELD_GROUP_NAMES.add(Tag.IfdType.XMP_XMPMM.getFieldGroupName());

        EXIF_ICC_HEADER_FIELD_GROUP_NAMES.add(Tag.IfdType.ICC_HEADER.getFieldGroupName());
        EXIF_ICC_PROFILE_FIELD_GROUP_NAMES.add(Tag.IfdType.ICC_PROFILE.getFieldGroupName());

        EXIF_ADOBE_FIELD_GROUP_NAMES.add(Tag.IfdType.ADOBE.getFieldGroupName());
        EXIF_COMPOSITE_FIELD_GROUP_NAMES.add(Tag.IfdType.COMPOSITE.getFieldGroupName());

        // The maker-note list holds the string that getFieldGroupName gives for MAKER_NOTE, and
        // getType maps that same string back, so this list and the parser agree.
        EXIF_MAKER_NOTE_FIELD_GROUP_NAMES.add(Tag.IfdType.MAKER_NOTE.getFieldGroupName());


        // fields with links to other fields:
        TAG_ID_LINK_LIST = new ArrayList<>();
        // Each pair is directed: the source ID first, then the ID to read with it. hasLinkedTagIDs
        // and getLinkedTagIDs match only the first element, so a two-way dependency needs both
        // orders. Each GPS value and its reference are therefore entered twice: reading
        // GPSLatitude pulls in GPSLatitudeRef, and reading GPSLatitudeRef pulls in GPSLatitude.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LATITUDE, TagIDs.TAG_ID_GPS_LATITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LATITUDE_REF, TagIDs.TAG_ID_GPS_LATITUDE));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LONGITUDE, TagIDs.TAG_ID_GPS_LONGITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LONGITUDE_REF, TagIDs.TAG_ID_GPS_LONGITUDE));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_ALTITUDE, TagIDs.TAG_ID_GPS_ALTITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_ALTITUDE_REF, TagIDs.TAG_ID_GPS_ALTITUDE));

        // Destination latitude and longitude follow the same two-way pattern as the position pairs
        // above, from value to reference and back.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LATITUDE, TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF, TagIDs.TAG_ID_GPS_DEST_LATITUDE));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LONGITUDE, TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF, TagIDs.TAG_ID_GPS_DEST_LONGITUDE));

        // Speed, track, image direction, bearing and distance each pair a value with its reference
        // field, again entered in both directions so that either side finds the other.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_SPEED, TagIDs.TAG_ID_GPS_SPEED_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_SPEED_REF, TagIDs.TAG_ID_GPS_SPEED));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_TRACK, TagIDs.TAG_ID_GPS_TRACK_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_TRACK_REF, TagIDs.TAG_ID_GPS_TRACK));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_IMG_DIRECTION, TagIDs.TAG_ID_GPS_IMG_DIRECTION_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_IMG_DIRECTION_REF, TagIDs.TAG_ID_GPS_IMG_DIRECTION));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_BEARING, TagIDs.TAG_ID_GPS_DEST_BEARING_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_BEARING_REF, TagIDs.TAG_ID_GPS_DEST_BEARING));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_DISTANCE, TagIDs.TAG_ID_GPS_DEST_DISTANCE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_DISTANCE_REF, TagIDs.TAG_ID_GPS_DEST_DISTANCE));

        // EXIF pixel width and height point at each other, so reading either dimension also reads
        // the other.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION, TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION, TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION));

        // The focal-plane X resolution, Y resolution and resolution unit form a triangle: each of
        // the three has an entry pointing at each of the other two, six entries in all.
        // getLinkedTagIDs follows only one step, so without all six entries reading the unit would
        // not yield both resolutions. For IFD_FOCALPLANE_X_RESOLUTION the lookup returns
        // {IFD_FOCALPLANE_Y_RESOLUTION, IFD_FOCALPLANERESOLUTIONUNIT}.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION));

        // IFD0 XResolution, YResolution and ResolutionUnit use the same fully connected six-entry
        // pattern as the focal-plane triple above.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_X_RESOLUTION, TagIDs.TAG_ID_IFD0_Y_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_X_RESOLUTION, TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_Y_RESOLUTION, TagIDs.TAG_ID_IFD0_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_Y_RESOLUTION, TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, TagIDs.TAG_ID_IFD0_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, TagIDs.TAG_ID_IFD0_Y_RESOLUTION));

        // The IPTC country code and country name are linked both ways, so either field brings the
        // other along.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE, TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME, TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE));

        // The XMP-exif pixel dimensions and the focal-plane triple below mirror their EXIF IFD
        // counterparts using the XMP tag IDs. The same read-together rule therefore holds for
        // values found in XMP.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_PIXEL_X_DIMENSION, TagIDs.TAG_ID_XMP_EXIF_PIXEL_Y_DIMENSION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_PIXEL_Y_DIMENSION, TagIDs.TAG_ID_XMP_EXIF_PIXEL_X_DIMENSION));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION));
    }


    /**
     * Byte order in which the raw bytes are stored. Both constructors check it with
     * Assert.notNull, and equals and hashCode dereference it.
     */
    private final ByteOrder byteOrder;
    /**
     * Catalogue entry this value belongs to. Every definition-level accessor, equals, hashCode and
     * the link lookups go through it.
     */
    private final TagID tagID;
    /**
     * Group the value was actually read from, which can differ from tagID.ifdType(). It is null
     * when the four-argument constructor is used, and it takes no part in equals or hashCode.
     */
    private final IfdType readFromGroup;
    /**
     * Text form of the value. When no raw bytes are passed in, the raw value is derived from it.
     */
    private final String stringValue;
    /**
     * Private copy of the value bytes. The constructors copy their argument and rawValue() hands
     * out a fresh copy, so no caller holds this array.
     */
    private byte[] rawValue;


    /**
     * Builds a tag for a value read from a known group. readFromGroup is stored as given, without
     * a null check.
     */
    public Tag(TagID tagID, IfdType readFromGroup, byte[] rawValue, final String stringValue, final ByteOrder byteOrder) {
        Assert.notNull(tagID);
        this.tagID = tagID;
        this.readFromGroup = readFromGroup;

        // When no raw bytes are given, the bytes of stringValue in the platform default charset
        // become the raw value. Either branch assigns a new array, so rawValue is not null once
        // the constructor completes.
        if (rawValue == null) {
            this.rawValue = Arrays.copyOf(stringValue.getBytes(), stringValue.getBytes().length);
        } else {
            // Copying detaches the stored bytes from the caller's array, so later writes to that
            // array change neither this tag nor its hash code.
            this.rawValue = Arrays.copyOf(rawValue, rawValue.length);
        }

        // The text and the bytes are stored independently. When both are passed in, nothing checks
        // that they describe the same value.
        Assert.notNull(stringValue);
        this.stringValue = stringValue;

        Assert.notNull(byteOrder);

        this.byteOrder = byteOrder;
    }

    /**
     * Same as the five-argument constructor, but readFromGroup stays null; use it for values whose
     * source group is not known.
     */
    public Tag(TagID tagID, byte[] rawValue, final String stringValue, final ByteOrder byteOrder) {
        Assert.notNull(tagID);
        this.tagID = tagID;
        this.readFromGroup = null;
        // Same raw-value rule as the other constructor: a null byte array is replaced by a copy of
        // the default-charset bytes of stringValue.
        if (rawValue == null) {
            this.rawValue = Arrays.copyOf(stringValue.getBytes(), stringValue.getBytes().length);
        } else {
            this.rawValue = Arrays.copyOf(rawValue, rawValue.length);
        }

        Assert.notNull(stringValue);
        this.stringValue = stringValue;

        Assert.notNull(byteOrder);

        this.byteOrder = byteOrder;
    }


    /**
     * @return the byte order as used for this tag.
     */
    public ByteOrder byteOrder() {
        return this.byteOrder;
    }

    /**
     * @return the unique {@link TagID}.
     */
    public int tagID() {
        // Returns the numeric ID of the definition, not anything decoded from the stored bytes.
        return this.tagID.tagID();
    }

    /**
     * @return returns the data type of this tag.
     */
    public ExifDataType type() {
        // Reports the catalogue's declared data type for this field; it is not derived from the
        // stored bytes.
        return this.tagID.type();
    }

    /**
     * @return the Field name of this tag.
     */
    public String fieldName() {
        return this.tagID.fieldName();
    }

    /**
     * Returns the number of items in this tag. All tags are in fact arrays. An ASCII tag, for instance, is an
     * array of characters, and usually has a count of 2, the second being a null-character. A SHORT tag
     * containing a single value would have a count of 1.
     *
     * @return Number of items in this tag.
     */
    public int count() {
        // The count comes from the TagID definition, not from rawValue. For UserComment it is
        // Integer.MAX_VALUE whatever the stored length, and for Make it is 1 even for a long
        // string. rawValue().length gives the actual number of stored bytes.
        return this.tagID.count();
    }

    /**
     * @return a copy of the raw value of this tag.
     */
    public byte[] rawValue() {
        // Each call allocates a new copy, so changes to the returned array never reach this tag.
        // For large values such as MakerNote, every call copies the whole value.
        return Arrays.copyOf(this.rawValue, this.rawValue.length);
    }

    /**
     * @return the String value of this tag.
     */
    public String stringValue() {
        // Returned directly; the String is immutable, so no copy is needed.
        return this.stringValue;
    }

    /**
     * Returns the {@link IfdType}.
     *
     * @return The {@link IfdType}.
     */
    public IfdType ifdType() {
        // Reports the IFD declared in the definition, which can differ from getReadFromGroup(). An
        // IFD0_MAKE tag built with readFromGroup IFD1 still returns IFD0 here.
        return tagID.ifdType();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Prints just the field name, or " Undefined " with its surrounding spaces when the name
        // is null.
        return (this.tagID.fieldName == null ? " Undefined " : this.tagID.fieldName);
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object other) {
        // Equality covers the definition (numeric ID, constant name, field name and count) and the
        // value (raw bytes by content, text and byte order). readFromGroup is left out, so the
        // same value read from two groups compares equal.
        if (other == null) {
            return false;
        }
        // Comparing exact classes means an instance of a subclass never equals a plain Tag, which
        // keeps equals symmetric.
        if (!(this.getClass().equals(other.getClass()))) {
            return false;
        }
        Tag that = (Tag) other;
        // Equal name() values mean both sides hold the same TagID constant, so the field-name and
        // count checks that follow cannot fail on their own. Arrays.equals compares the raw bytes
        // element by element.
        return (this.tagID.tagID() == that.tagID.tagID()
                && this.tagID.name().equals(that.tagID.name())
                && this.tagID.fieldName().equals(that.tagID.fieldName())
                && this.tagID.count == (that.tagID.count())
                && Arrays.equals(this.rawValue, that.rawValue)
                && this.stringValue.equals(that.stringValue)
                && this.byteOrder.equals(that.byteOrder)
        );
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Mixes only fields that equals also compares, so equal tags hash equally.
        // tagID.hashCode() is the enum constant's own hash, and equal name() values imply the same
        // constant. Worked start: 7 becomes 13*7 + id = 91 + id; each later step multiplies by a
        // smaller factor and adds the next field, and int overflow simply wraps.
        int result = 7;
        result = 13 * result + tagID.tagID();
        result = 12 * result + tagID.name().hashCode();
        result = 11 * result + tagID.hashCode();
        result = 10 * result + tagID.fieldName().hashCode();
        result = 8 * result + tagID.count();
        result = 7 * result + Arrays.hashCode(rawValue);
        result = 6 * result + stringValue.hashCode();
        result = 5 * result + byteOrder.hashCode();
        return result;
    }

    /**
     * @return a nice formatted info string
     */
    public String info() {
        // Builds one line such as "EXIF Tag [ID: n, Name: ExposureTime, Number of values: 1, Data
        // type: ..., Raw value byte count: k, String Value: ...]". Number of values is the
        // definition's count, while the byte count is the real length of the stored copy, so the
        // two can disagree. For UserComment, for example, Integer.MAX_VALUE is shown against a
        // small byte count.
        return "EXIF Tag ["
                + "ID: " + this.tagID.tagID()
                + ", Name: " + ((this.tagID.fieldName == null) ? " Undefined " : this.tagID.fieldName)
                + ", Number of values: " + this.tagID.count()
                + ", Data type: " + this.tagID.type().toString()
                + ", Raw value byte count: " + ((this.rawValue == null) ? 0 : this.rawValue.length)
                + ", String Value: " + ((this.stringValue == null) ? "" : this.stringValue)
                + "]";
    }

    /**
     * @return true if the value of this tag can be written.
     */
    public boolean isWritable() {
        // Writability is a flag on the definition. Among the ExifIFD entries only DateTimeOriginal
        // is writable, no IFD0 entry is, and every GPS entry is except GPSTrack and GPSTrackRef.
        return this.tagID.isWritable();
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the clone shares the rawValue array and the TagID
        // constant. Because rawValue() copies on the way out, the shared array cannot be reached
        // through the public accessors.
        return super.clone();
    }

    /**
     * Gives the whole catalogue entry, for access to its group list, unit, translation map and
     * return class.
     */
    public TagID getTagID() {
        return tagID;
    }

    /**
     * May be null when the four-argument constructor built this tag.
     */
    public IfdType getReadFromGroup() {
        return readFromGroup;
    }

    // --------------------------- Some functional methods:
    /**
     * Returns true if this tag has links to other tags
     *
     * @return true if this tag has links to other tags
     */
    public boolean hasLinkedTagIDs() {
        // Scans every link pair in turn. Because the left side is an int, the Integer is unboxed
        // and the IDs are compared by value, not by reference. Returns true exactly when
        // getLinkedTagIDs would return a non-empty set.
        for (Pair<Integer, Integer> linkedTag : TAG_ID_LINK_LIST) {
            if (this.getTagID().tagID == linkedTag.getFirst()) {
                return true;
            }
        }
        return false;
    }


    /**
     * returns a {Set} of linked tags
     *
     * @return a {Set} of linked tags
     */
    public Set<TagID> getLinkedTagIDs() {
        // Builds a new set on each call; the set is empty when no pair starts with this ID. For
        // GPS_LATITUDE the result is {GPS_LATITUDE_REF}.
        Set<TagID> linkedTagIDs = new HashSet<>();
        for (Pair<Integer, Integer> linkedTag : TAG_ID_LINK_LIST) {
            if (this.getTagID().tagID == linkedTag.getFirst()) {
                // Each partner ID is mapped back through TagID.byID, so an ID with no matching
                // constant comes back as UNKNOWN. Adding to the HashSet absorbs any repeated pair.
                linkedTagIDs.add(TagID.byID(linkedTag.getSecond()));
            }
        }
        return linkedTagIDs;
    }

    /**
     * This enum/class holds all TAG-IDs and their related information
     */
    public enum TagID {
        /**
         * UNKNOWN is the fallback of every lookup. With count 0, no unit, no translation map and a
         * null return class it describes no field, and hasUnit() is false for it. As the first
         * constant, it also wins byID for its own numeric ID.
         */
        UNKNOWN(TagIDs.TAG_ID_UNKNOWN, ExifDataType.UNDEFINED, "Unknown", EXIF_UNKNOWN_FIELD_GROUP_NAMES, 0, IfdType.UNDEFINED, false, null, null, null),
        /**
         * Arguments follow the constructor order: numeric ID, data type, field name, accepted
         * groups, value count, IFD, writable flag, translation map (null when there is none), unit
         * and the class used for returned values.
         */
        IFD_EXIF_VERSION(TagIDs.TAG_ID_IFD_EXIF_VERSION, ExifDataType.UNDEFINED, "ExifVersion", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, null, TagUnitType.VERSION, ExifIFDVersion.class),
        /**
         * FlashpixVersion has a translation map and returns String, while ExifVersion above has no
         * map and returns ExifIFDVersion, although both are four-value UNDEFINED version fields.
         */
        IFD_FLASHPIX_VERSION(TagIDs.TAG_ID_IFD_FLASHPIX_VERSION, ExifDataType.UNDEFINED, "FlashpixVersion", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, TagValues.TRANSL_MAP_FLASHPIX_VERSION, TagUnitType.VERSION, String.class),
        IFD_COLOR_SPACE(TagIDs.TAG_ID_IFD_COLOR_SPACE, ExifDataType.SHORT, "ColorSpace", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, Integer.class),
        IFD_COMPONENTS_CONFIGURATION(TagIDs.TAG_ID_IFD_COMPONENTS_CONFIGURATION, ExifDataType.UNDEFINED, "ComponentsConfiguration", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, TagValues.TRANSL_MAP_COMPONENTS_CONFIG, TagUnitType.NONE, String.class),
        IFD_COMPRESSED_BITSPERPIXEL(TagIDs.TAG_ID_IFD_COMPRESSED_BITSPERPIXEL, ExifDataType.RATIONAL, "CompressedBitsPerPixel", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.BITSPERPIXEL, Double.class),
        /**
         * Width and height are also linked to each other in the static block, so a read of one
         * brings the other.
         */
        IFD_PIXEL_X_DIMENSION(TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION, ExifDataType.SHORT_OR_LONG, "ExifImageWidth", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, Integer.class),
        IFD_PIXEL_Y_DIMENSION(TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION, ExifDataType.SHORT_OR_LONG, "ExifImageHeight", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, Integer.class),
        /**
         * A count of Integer.MAX_VALUE marks fields with no fixed number of values, such as
         * MakerNote, UserComment, the SubSec fields and ISO below.
         */
        IFD_MAKERNOTE(TagIDs.TAG_ID_IFD_MAKERNOTE, ExifDataType.UNDEFINED, "MakerNote", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_USERCOMMENT(TagIDs.TAG_ID_IFD_USERCOMMENT, ExifDataType.UNDEFINED, "UserComment", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_RELATEDSOUNDFILE(TagIDs.TAG_ID_IFD_RELATEDSOUNDFILE, ExifDataType.ASCII, "RelatedSoundFile", EXIF_IFD_FIELD_GROUP_NAMES, 13, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        /**
         * DateTimeOriginal is the only writable entry in the ExifIFD block.
         */
        IFD_DATETIMEORIGINAL(TagIDs.TAG_ID_IFD_DATETIMEORIGINAL, ExifDataType.ASCII, "DateTimeOriginal", EXIF_IFD_FIELD_GROUP_NAMES, 20, IfdType.EXIF, true, null, TagUnitType.DATE_TIME, Date.class),
        IFD_DATETIMEDIGITIZED(TagIDs.TAG_ID_IFD_DATETIMEDIGITIZED, ExifDataType.ASCII, "CreateDate", EXIF_IFD_FIELD_GROUP_NAMES, 20, IfdType.EXIF, false, null, TagUnitType.DATE_TIME, Date.class),
        IFD_SUBSECTIME(TagIDs.TAG_ID_IFD_SUBSECTIME, ExifDataType.ASCII, "SubSecTime", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SECONDS, Integer.class),
        IFD_SUBSECTIMEORIGINAL(TagIDs.TAG_ID_IFD_SUBSECTIMEORIGINAL, ExifDataType.ASCII, "SubSecTimeOriginal", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SECONDS, Integer.class),
        IFD_SUBSECTIMEDIGITIZED(TagIDs.TAG_ID_IFD_SUBSECTIMEDIGITIZED, ExifDataType.ASCII, "SubSecTimeDigitized", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SECONDS, Integer.class),
        /**
         * ExposureTime is returned as an ExifRational, while the other RATIONAL fields in this
         * block come back as Double or String.
         */
        IFD_EXPOSURETIME(TagIDs.TAG_ID_IFD_EXPOSURETIME, ExifDataType.RATIONAL, "ExposureTime", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.SECONDS, ExifRational.class),
        IFD_FNUMBER(TagIDs.TAG_ID_IFD_FNUMBER, ExifDataType.RATIONAL, "FNumber", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, Double.class),
        /**
         * Coded SHORT fields such as ExposureProgram, MeteringMode and LightSource carry a
         * TagValues translation map and are returned as String.
         */
        IFD_EXPOSUREPROGRAM(TagIDs.TAG_ID_IFD_EXPOSUREPROGRAM, ExifDataType.SHORT, "ExposureProgram", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_EXPOSURE_PROGRAM, TagUnitType.NONE, String.class),
        IFD_SPECTRALSENSITIVITY(TagIDs.TAG_ID_IFD_SPECTRALSENSITIVITY, ExifDataType.ASCII, "SpectralSensitivity", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_ISOSPEEDRATINGS(TagIDs.TAG_ID_IFD_ISOSPEEDRATINGS, ExifDataType.SHORT, "ISO", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.ISO, Integer.class),
        IFD_OECF(TagIDs.TAG_ID_IFD_OECF, ExifDataType.UNDEFINED, "Opto-ElectricConvFactor", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_SHUTTERSPEEDVALUE(TagIDs.TAG_ID_IFD_SHUTTERSPEEDVALUE, ExifDataType.SRATIONAL, "ShutterSpeedValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),
        IFD_APERTUREVALUE(TagIDs.TAG_ID_IFD_APERTUREVALUE, ExifDataType.RATIONAL, "ApertureValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),
        IFD_BRIGHTNESSVALUE(TagIDs.TAG_ID_IFD_BRIGHTNESSVALUE, ExifDataType.SRATIONAL, "BrightnessValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),
        IFD_EXPOSUREBIASVALUE(TagIDs.TAG_ID_IFD_EXPOSUREBIASVALUE, ExifDataType.SRATIONAL, "ExposureCompensation", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),
        IFD_MAXAPERTUREVALUE(TagIDs.TAG_ID_IFD_MAXAPERTUREVALUE, ExifDataType.RATIONAL, "MaxApertureValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),
        IFD_SUBJECTDISTANCE(TagIDs.TAG_ID_IFD_SUBJECTDISTANCE, ExifDataType.RATIONAL, "SubjectDistance", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.METERS, String.class),
        IFD_METERINGMODE(TagIDs.TAG_ID_IFD_METERINGMODE, ExifDataType.SHORT, "MeteringMode", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_METERING_MODE, TagUnitType.NONE, String.class),
        IFD_LIGHTSOURCE(TagIDs.TAG_ID_IFD_LIGHTSOURCE, ExifDataType.SHORT, "LightSource", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_LIGHT_SOURCE, TagUnitType.NONE, String.class),
        /**
         * Flash has no translation map; its values go through the ExifFlash type instead.
         */
        IFD_FLASH(TagIDs.TAG_ID_IFD_FLASH, ExifDataType.SHORT, "Flash", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, ExifFlash.class),
        IFD_FOCALLENGTH(TagIDs.TAG_ID_IFD_FOCALLENGTH, ExifDataType.RATIONAL, "FocalLength", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.MM, Double.class),
        /**
         * SubjectArea has a count of 4 and the LIST unit, so hasUnit() is true and its unit label
         * reads "Tag-List-Value".
         */
        IFD_SUBJECTAREA(TagIDs.TAG_ID_IFD_SUBJECTAREA, ExifDataType.SHORT, "SubjectArea", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, null, TagUnitType.LIST, Integer.class),
        IFD_FLASHENERGY(TagIDs.TAG_ID_IFD_FLASHENERGY, ExifDataType.RATIONAL, "FlashEnergy", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.BCPS, String.class),
        IFD_SPATIALFREQUENCYRESPONSE(TagIDs.TAG_ID_IFD_SPATIALFREQUENCYRESPONSE, ExifDataType.UNDEFINED, "SpatialFrequencyResponse", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SFR, String.class),
        /**
         * The focal-plane resolutions and their unit below are linked to one another in the static
         * block.
         */
        IFD_FOCALPLANE_X_RESOLUTION(TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, ExifDataType.RATIONAL, "FocalPlaneXResolution", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, String.class),
        IFD_FOCALPLANE_Y_RESOLUTION(TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, ExifDataType.RATIONAL, "FocalPlaneYResolution", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, String.class),
        IFD_FOCALPLANERESOLUTIONUNIT(TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, ExifDataType.SHORT, "FocalPlaneResolutionUnit", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_FOCAL_PLANE_RES_UNIT, TagUnitType.NONE, String.class),
        /**
         * SubjectLocation has two SHORT values and is returned as a Pair.
         */
        IFD_SUBJECTLOCATION(TagIDs.TAG_ID_IFD_SUBJECTLOCATION, ExifDataType.SHORT, "SubjectLocation", EXIF_IFD_FIELD_GROUP_NAMES, 2, IfdType.EXIF, false, null, TagUnitType.NONE, Pair.class),
        IFD_EXPOSUREINDEX(TagIDs.TAG_ID_IFD_EXPOSUREINDEX, ExifDataType.RATIONAL, "ExposureIndex", EXIF_IFD_FIELD_GROUP_NAMES, 3, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_SENSINGMETHOD(TagIDs.TAG_ID_IFD_SENSINGMETHOD, ExifDataType.SHORT, "SensingMethod", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SENSING_METHOD, TagUnitType.NONE, String.class),
        IFD_FILESOURCE(TagIDs.TAG_ID_IFD_FILESOURCE, ExifDataType.UNDEFINED, "FileSource", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_FILESOURCE, TagUnitType.NONE, String.class),
        IFD_SCENETYPE(TagIDs.TAG_ID_IFD_SCENETYPE, ExifDataType.UNDEFINED, "SceneType", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SCENE_TYPE, TagUnitType.NONE, String.class),
        IFD_CUSTOMRENDERED(TagIDs.TAG_ID_IFD_CUSTOMRENDERED, ExifDataType.SHORT, "CustomRendered", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_CUSTOMRENDERED, TagUnitType.NONE, String.class),
        IFD_EXPOSUREMODE(TagIDs.TAG_ID_IFD_EXPOSUREMODE, ExifDataType.SHORT, "ExposureMode", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_EXPOSUREMODE, TagUnitType.NONE, String.class),
        IFD_WHITEBALANCE(TagIDs.TAG_ID_IFD_WHITEBALANCE, ExifDataType.SHORT, "WhiteBalance", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_WHITE_BALANCE, TagUnitType.NONE, String.class),
        IFD_DIGITALZOOMRATIO(TagIDs.TAG_ID_IFD_DIGITALZOOMRATIO, ExifDataType.RATIONAL, "DigitalZoomRatio", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_FOCALLENGTHIN35MMFILM(TagIDs.TAG_ID_IFD_FOCALLENGTHIN35MMFILM, ExifDataType.SHORT, "FocalLengthIn35mmFormat", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.MM, Double.class),
        IFD_SCENECAPTURETYPE(TagIDs.TAG_ID_IFD_SCENECAPTURETYPE, ExifDataType.SHORT, "SceneCaptureType", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SCENE_CAPTURE_TYPE, TagUnitType.NONE, String.class),
        IFD_GAINCONTROL(TagIDs.TAG_ID_IFD_GAINCONTROL, ExifDataType.RATIONAL, "GainControl", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_GAIN_CONTROL, TagUnitType.NONE, String.class),
        IFD_CONTRAST(TagIDs.TAG_ID_IFD_CONTRAST, ExifDataType.SHORT, "Contrast", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_CONTRAST, TagUnitType.NONE, String.class),
        IFD_SATURATION(TagIDs.TAG_ID_IFD_SATURATION, ExifDataType.SHORT, "Saturation", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SATURATION, TagUnitType.NONE, String.class),
        IFD_SHARPNESS(TagIDs.TAG_ID_IFD_SHARPNESS, ExifDataType.SHORT, "Sharpness", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SHARPNESS, TagUnitType.NONE, String.class),
        IFD_DEVICESETTINGDESCRIPTION(TagIDs.TAG_ID_IFD_DEVICESETTINGDESCRIPTION, ExifDataType.UNDEFINED, "DeviceSettingDescription", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),
        IFD_SUBJECTDISTANCERANGE(TagIDs.TAG_ID_IFD_SUBJECTDISTANCERANGE, ExifDataType.SHORT, "SubjectDistanceRange", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SUBJECT_DISTANCE_RANGE, TagUnitType.NONE, String.class),
        IFD_IMAGEUNIQUEID(TagIDs.TAG_ID_IFD_IMAGEUNIQUEID, ExifDataType.ASCII, "ImageUniqueID", EXIF_IFD_FIELD_GROUP_NAMES, 33, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        /**
         * IFD0 entries use the IFD0-first list, so they also match the ExifIFD, IFD1 and
         * InteropIFD group strings. None of them is writable.
         */
        IFD0_MAKE(TagIDs.TAG_ID_IFD0_MAKE, ExifDataType.ASCII, "Make", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),
        IFD0_MODEL(TagIDs.TAG_ID_IFD0_MODEL, ExifDataType.ASCII, "Model", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),
        IFD0_ORIENTATION(TagIDs.TAG_ID_IFD0_ORIENTATION, ExifDataType.SHORT, "Orientation", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, TagValues.TRANSL_MAP_ORIENTATION, TagUnitType.NONE, String.class),
        /**
         * X and Y resolution are typed SHORT and returned as Integer. Together with
         * ResolutionUnit, they are all linked to one another in the static block.
         */
        IFD0_X_RESOLUTION(TagIDs.TAG_ID_IFD0_X_RESOLUTION, ExifDataType.SHORT, "XResolution", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, Integer.class),
        IFD0_Y_RESOLUTION(TagIDs.TAG_ID_IFD0_Y_RESOLUTION, ExifDataType.SHORT, "YResolution", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, Integer.class),
        IFD0_RESOLUTION_UNIT(TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, ExifDataType.SHORT, "ResolutionUnit", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, TagValues.TRANSL_MAP_RESOLUTION_UNIT, TagUnitType.NONE, String.class),
        IFD0_SOFTWARE(TagIDs.TAG_ID_IFD0_SOFTWARE, ExifDataType.ASCII, "Software", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),
        /**
         * ModifyDate has count 1 and is returned as a Date, while the ExifIFD dates above have
         * count 20.
         */
        IFD0_MODIFY_DATE(TagIDs.TAG_ID_IFD0_MODIFY_DATE, ExifDataType.ASCII, "ModifyDate", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.DATE_TIME, Date.class),

        /**
         * GPS entries accept only the "GPS" group. GPSVersionID and GPSMapDatum share their field
         * names with XMP_GPS_VERSION_ID and XMP_GPS_MAP_DATUM further down, so byName with those
         * names returns these GPS constants.
         */
        GPS_VERSION_ID(TagIDs.TAG_ID_GPS_VERSION_ID, ExifDataType.BYTE, "GPSVersionID", EXIF_GPS_FIELD_GROUP_NAMES, 4, IfdType.GPS, true, null, TagUnitType.VERSION, ExifGpsVersion.class),
        /**
         * Latitude and longitude references are two-value ASCII fields typed by
         * ExifGpsValue.GPSPosRef; the destination references below use the same type.
         */
        GPS_LATITUDE_REF(TagIDs.TAG_ID_GPS_LATITUDE_REF, ExifDataType.ASCII, "GPSLatitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsValue.GPSPosRef.class),
        GPS_LATITUDE(TagIDs.TAG_ID_GPS_LATITUDE, ExifDataType.RATIONAL, "GPSLatitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, ExifGpsValue.class),
        GPS_LONGITUDE_REF(TagIDs.TAG_ID_GPS_LONGITUDE_REF, ExifDataType.ASCII, "GPSLongitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsValue.GPSPosRef.class),
        GPS_LONGITUDE(TagIDs.TAG_ID_GPS_LONGITUDE, ExifDataType.RATIONAL, "GPSLongitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, ExifGpsValue.class),
        /**
         * The altitude reference is a single BYTE rather than a two-value ASCII field, and is
         * typed by ExifGpsAltitude.GpsAltRef.
         */
        GPS_ALTITUDE_REF(TagIDs.TAG_ID_GPS_ALTITUDE_REF, ExifDataType.BYTE, "GPSAltitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsAltitude.GpsAltRef.class),
        GPS_ALTITUDE(TagIDs.TAG_ID_GPS_ALTITUDE, ExifDataType.RATIONAL, "GPSAltitude", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.METERS, ExifGpsAltitude.class),
        /**
         * GPSTimeStamp holds three RATIONAL values, while GPSDateStamp further down is ASCII. Both
         * use the DATE_TIME unit but each has its own return type.
         */
        GPS_TIME_STAMP(TagIDs.TAG_ID_GPS_TIME_STAMP, ExifDataType.RATIONAL, "GPSTimeStamp", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DATE_TIME, ExifGpsTimeStamp.class),
        GPS_SATELLITES(TagIDs.TAG_ID_GPS_SATELLITES, ExifDataType.ASCII, "GPSSatellites", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE, String.class),
        GPS_STATUS(TagIDs.TAG_ID_GPS_STATUS, ExifDataType.ASCII, "GPSStatus", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsStatus.class),
        GPS_MEASUREMODE(TagIDs.TAG_ID_GPS_MEASUREMODE, ExifDataType.ASCII, "GPSMeasureMode", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsMeasureMode.class),
        GPS_DOP(TagIDs.TAG_ID_GPS_DOP, ExifDataType.RATIONAL, "GPSDOP", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.DOP, Double.class),
        GPS_SPEED_REF(TagIDs.TAG_ID_GPS_SPEED_REF, ExifDataType.ASCII, "GPSSpeedRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsSpeed.GpsSpeedRef.class),
        GPS_SPEED(TagIDs.TAG_ID_GPS_SPEED, ExifDataType.RATIONAL, "GPSSpeed", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsSpeed.class),
        /**
         * GPSTrackRef and GPSTrack are the only GPS entries marked not writable.
         */
        GPS_TRACK_REF(TagIDs.TAG_ID_GPS_TRACK_REF, ExifDataType.ASCII, "GPSTrackRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, false, null, TagUnitType.NONE, ExifGpsTrack.GpsTrackRef.class),
        GPS_TRACK(TagIDs.TAG_ID_GPS_TRACK, ExifDataType.RATIONAL, "GPSTrack", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, false, null, TagUnitType.NONE, ExifGpsTrack.class),
        GPS_IMG_DIRECTION_REF(TagIDs.TAG_ID_GPS_IMG_DIRECTION_REF, ExifDataType.ASCII, "GPSImgDirectionRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsImgDirection.GpsImgDirectionRef.class),
        GPS_IMG_DIRECTION(TagIDs.TAG_ID_GPS_IMG_DIRECTION, ExifDataType.RATIONAL, "GPSImgDirection", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsImgDirection.class),
        GPS_MAP_DATUM(TagIDs.TAG_ID_GPS_MAP_DATUM, ExifDataType.ASCII, "GPSMapDatum", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsMapDatum.class),
        GPS_DEST_LATITUDE_REF(TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF, ExifDataType.ASCII, "GPSDestLatitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsValue.GPSPosRef.class),
        GPS_DEST_LATITUDE(TagIDs.TAG_ID_GPS_DEST_LATITUDE, ExifDataType.RATIONAL, "GPSDestLatitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, ExifGpsValue.class),
        GPS_DEST_LONGITUDE_REF(TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF, ExifDataType.ASCII, "GPSDestLongitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsValue.GPSPosRef.class),
        GPS_DEST_LONGITUDE(TagIDs.TAG_ID_GPS_DEST_LONGITUDE, ExifDataType.RATIONAL, "GPSDestLongitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, ExifGpsValue.class),
        GPS_DEST_BEARING_REF(TagIDs.TAG_ID_GPS_DEST_BEARING_REF, ExifDataType.ASCII, "GPSDestBearingRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDestBearing.GpsDestBearingRef.class),
        GPS_DEST_BEARING(TagIDs.TAG_ID_GPS_DEST_BEARING, ExifDataType.RATIONAL, "GPSDestBearing", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDestBearing.class),
        GPS_DEST_DISTANCE_REF(TagIDs.TAG_ID_GPS_DEST_DISTANCE_REF, ExifDataType.ASCII, "GPSDestDistanceRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDestDistance.GpsDestDistanceRef.class),
        GPS_DEST_DISTANCE(TagIDs.TAG_ID_GPS_DEST_DISTANCE, ExifDataType.RATIONAL, "GPSDestDistance", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDestDistance.class),
        /**
         * Processing method and area information are open-length UNDEFINED fields.
         */
        GPS_PROCESSING_METHOD(TagIDs.TAG_ID_GPS_PROCESSING_METHOD, ExifDataType.UNDEFINED, "GPSProcessingMethod", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsProcessingMethod.class),
        GPS_AREA_INFORMATION(TagIDs.TAG_ID_GPS_AREA_INFORMATION, ExifDataType.UNDEFINED, "GPSAreaInformation", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE, String.class),
        GPS_DATE_STAMP(TagIDs.TAG_ID_GPS_DATE_STAMP, ExifDataType.ASCII, "GPSDateStamp", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.DATE_TIME, ExifGpsDateStamp.class),
        GPS_DIFFERENTIAL(TagIDs.TAG_ID_GPS_DIFFERENTIAL, ExifDataType.SHORT, "GPSDifferential", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDifferential.class),

        /**
         * IPTC entries have counts of 64, 32 or 3 and accept only the "IPTC" group. City is shared
         * with XMP_PHOTOSHOP_CITY, which byName("City") never returns because IPTC_CITY is
         * declared first.
         */
        IPTC_KEYWORDS(TagIDs.TAG_ID_IPTC_KEYWORDS, ExifDataType.ASCII, "Keywords", EXIF_IPTC_FIELD_GROUP_NAMES, 64, IfdType.IPTC, true, null, TagUnitType.LIST, String.class),
        IPTC_CITY(TagIDs.TAG_ID_IPTC_CITY, ExifDataType.ASCII, "City", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),
        IPTC_SUB_LOCATION(TagIDs.TAG_ID_IPTC_SUB_LOCATION, ExifDataType.ASCII, "Sub-location", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),
        IPTC_PROVINCE_STATE(TagIDs.TAG_ID_IPTC_PROVINCE_STATE, ExifDataType.ASCII, "Province-State", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),
        /**
         * The country code and country name are linked both ways in the static block.
         */
        IPTC_COUNTRY_PRIMARYLOCATIONCODE(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE, ExifDataType.ASCII, "Country-PrimaryLocationCode", EXIF_IPTC_FIELD_GROUP_NAMES, 3, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),
        IPTC_COUNTRY_PRIMARYLOCATIONNAME(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME, ExifDataType.ASCII, "Country-PrimaryLocationName", EXIF_IPTC_FIELD_GROUP_NAMES, 64, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),

        /**
         * Each XMP constant accepts exactly one namespace group, and all of them are writable
         * except XMP_GPS_MAP_DATUM.
         */
        XMP_GPS_VERSION_ID(TagIDs.TAG_ID_XMP_GPS_VERSION_ID, ExifDataType.BYTE, "GPSVersionID", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 4, IfdType.XMP_EXIF, true, null, TagUnitType.VERSION, ExifGpsVersion.class),
        XMP_GPS_MAP_DATUM(TagIDs.TAG_ID_XMP_GPS_MAP_DATUM, ExifDataType.ASCII, "GPSMapDatum", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.XMP_EXIF, false, null, TagUnitType.NONE, ExifGpsMapDatum.class),
        /**
         * GPSDateTime appears only under XMP-exif in this catalogue and is returned as a Date.
         */
        XMP_GPS_DATE_TIME(TagIDs.TAG_ID_XMP_GPS_DATE_TIME, ExifDataType.ASCII, "GPSDateTime", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 1, IfdType.XMP_EXIF, true, null, TagUnitType.DATE_TIME, Date.class),

        XMP_IPTC_COUNTRY_CODE(TagIDs.TAG_ID_XMP_IPTC_COUNTRY_CODE, ExifDataType.ASCII, "CountryCode", EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES, 1, IfdType.XMP_IPTCCORE, true, null, TagUnitType.NONE, String.class),
        XMP_IPTC_LOCATION(TagIDs.TAG_ID_XMP_IPTC_LOCATION, ExifDataType.ASCII, "Location", EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES, 1, IfdType.XMP_IPTCCORE, true, null, TagUnitType.NONE, String.class),

        XMP_DC_SUBJECT(TagIDs.TAG_ID_XMP_DC_SUBJECT, ExifDataType.ASCII, "Subject", EXIF_XMP_DC_FIELD_GROUP_NAMES, 1, IfdType.XMP_DC, true, null, TagUnitType.LIST, String.class),

        XMP_PHOTOSHOP_CITY(TagIDs.TAG_ID_XMP_PHOTOSHOP_CITY, ExifDataType.ASCII, "City", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),
        XMP_PHOTOSHOP_COUNTRY(TagIDs.TAG_ID_XMP_PHOTOSHOP_COUNTRY, ExifDataType.ASCII, "Country", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),
        XMP_PHOTOSHOP_STATE(TagIDs.TAG_ID_XMP_PHOTOSHOP_STATE, ExifDataType.ASCII, "State", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),

        XMP_TIFF_MAKE(TagIDs.TAG_ID_XMP_TIFF_MAKE, ExifDataType.ASCII, "Make", EXIF_XMP_TIFF_FIELD_GROUP_NAMES, 1, IfdType.XMP_TIFF, true, null, TagUnitType.NONE, String.class),

        /**
         * The semicolon closes the constant list. Where a field name repeats, the relative
         * position of the constants decides which one byName returns.
         */
        XMP_XMP_CREATE_DATE(TagIDs.TAG_ID_XMP_XMP_CREATE_DATE, ExifDataType.ASCII, "CreateDate", EXIF_XMP_XMP_FIELD_GROUP_NAMES, 1, IfdType.XMP_XMP, true, null, TagUnitType.DATE_TIME, Date.class);


        private final int tagID;
        private final ExifDataType dataType;
        private final String fieldName;
        /**
         * Declared number of values: Integer.MAX_VALUE for open-length fields and 0 for UNKNOWN.
         */
        private final int count;
        private final IfdType ifdType;
        /**
         * Maps raw values to display text for coded fields. It is null for entries without such a
         * map, and getTagValueTranslationMap returns it as is.
         */
        private final Map<Object, String> tagValueTranslationMap;
        /**
         * The shared group list from Tag's static block, not a copy made per constant.
         */
        private final List<String> fieldGroupList;
        private final TagUnitType unit;
        private final boolean writable;
        /**
         * Raw Class of the value type for this field, such as Date, Double, String or one of the
         * exif datatype classes.
         */
        private final Class retType;

        /**
         * Null only for UNKNOWN among the constants declared above.
         */
        public Class getRetType() {
            return retType;
        }

        /**
         * returns the unique {@link TagID}.
         *
         * @return the unique {@link TagID}.
         */
        public int tagID() {
            return this.tagID;
        }

        /**
         * Returns the data {@link ExifDataType} of this tag.
         *
         * @return data {@link ExifDataType} of this tag.
         */
        public ExifDataType type() {
            return this.dataType;
        }

        /**
         * returns the Field name of this tag.
         *
         * @return the Field name of this tag.
         */
        public String fieldName() {
            return this.fieldName;
        }

        /**
         * Returns the Field Group(s) for this field
         *
         * @return the Field Group(s) for this field
         */
        public List<String> fieldGroupNames() {
            // Returns the shared list itself, not a copy.
            return this.fieldGroupList;
        }


        /**
         * Returns the number of items in this tag. All tags are in fact arrays. An ASCII tag, for instance, is an
         * array of characters, and usually has a count of 2, the second being a null-character. A SHORT tag
         * containing a single value would have a count of 1.
         *
         * @return Number of items in this tag.
         */
        public int count() {
            return this.count;
        }

        /**
         * Returns the {@link TagID} with the given ID.
         *
         * @param tagId
         * @return the matching {@link TagID}, or {@link #UNKNOWN}
         */
        public static TagID byID(int tagId) {
            // Scans values() in declaration order; values() builds a new array on every call. The
            // first constant with the ID wins, and any unmatched ID yields UNKNOWN rather than
            // null.
            for (TagID id : TagID.values()) {
                if (id.tagID == tagId) {
                    return id;
                }
            }
            // Returning UNKNOWN instead of null lets callers go straight on to fieldName() or
            // type() on the result.
            return UNKNOWN;
        }


        /**
         * returns the {@link TagID} by the given fieldName and fieldGroup.
         *
         * @param fieldName
         * @param groupName
         * @return the first matching {@link TagID}, or {@link #UNKNOWN}
         */
        public static TagID byNameAndGroup(String fieldName, String groupName) {
            for (TagID id : TagID.values()) {
                    /*
                     * Several TagIDs can share a field name and the field group lists overlap,
                     * so the first match in declaration order is returned.
                     */
                if (id.fieldName.equals(fieldName)) {
                    // For byNameAndGroup("CreateDate", "XMP-xmp"), IFD_DATETIMEDIGITIZED matches
                    // the name but not the group and is skipped, and XMP_XMP_CREATE_DATE is
                    // returned. With group "IFD0" the same name gives IFD_DATETIMEDIGITIZED. A
                    // null group never matches, because equals(null) is false.
                    for (String fieldGroup : id.fieldGroupNames())
                        if (fieldGroup.equals(groupName)) {
                            return id;
                        }
                }
            }
            // Reached when no constant has both the name and the group, including when fieldName
            // is null.
            return UNKNOWN;
        }

        /**
         * returns the {@link TagID} by the given fieldName.
         *
         * @param fieldName the field name
         * @return the first matching {@link TagID}, or {@link #UNKNOWN}
         */
        public static TagID byName(String fieldName) {
            // The group is ignored, so for a name shared by several constants the earliest
            // declared one wins. "Make" always gives IFD0_MAKE, never XMP_TIFF_MAKE, and
            // "CreateDate" always gives IFD_DATETIMEDIGITIZED, never XMP_XMP_CREATE_DATE. Use
            // byNameAndGroup where the group is known. Matching is exact and case-sensitive,
            // including whitespace. A
            // null name matches nothing and yields UNKNOWN.
            for (TagID id : TagID.values()) {
                if (id.fieldName.equals(fieldName)) {
                    return id;
                }
            }
            return UNKNOWN;
        }

        /**
         * constructor
         *
         * @param tagID                    the exif Id
         * @param dataType                 the exif data type
         * @param fieldName                the exif Field name
         * @param fieldGroupNames          the exif field group/IFD names
         * @param count                    the number of values
         * @param ifdType                  the field group/IFD name mapped to the enum {@link Tag.IfdType}
         * @param writable                 true, if this tag is writable
         * @param tagValueTranslationMap   the value translation map - may be null
         * @param unit                     the unit type {@link TagUnitType}
         * @param retType                  the class of the value returned for this tag
         */
        TagID(final int tagID, final ExifDataType dataType, final String fieldName, List<String> fieldGroupNames, final int count,
              final Tag.IfdType ifdType, final boolean writable, final Map<Object, String> tagValueTranslationMap, final TagUnitType unit, Class retType) {
            // Stores the arguments as given, with no checks or copies; the group list is kept by
            // reference.
            this.tagID = tagID;
            this.dataType = dataType;
            this.fieldName = fieldName;
            this.fieldGroupList = fieldGroupNames;
            this.count = count;
            this.ifdType = ifdType;
            this.writable = writable;
            this.tagValueTranslationMap = tagValueTranslationMap;
            this.unit = unit;
            // Among the declared constants, only UNKNOWN passes null for unit and retType.
            this.retType = retType;
        }

        /**
         * Returns the {@link IfdType}.
         *
         * @return The {@link IfdType}.
         */
        public IfdType ifdType() {
            return ifdType;
        }

        /**
         * Null for every GPS, IPTC and XMP entry and for many EXIF ones, so callers have to check
         * before looking up a value.
         */
        public Map<Object, String> getTagValueTranslationMap() {
            return tagValueTranslationMap;
        }

        /**
         * Only NONE and a missing unit count as having no unit. APEX has an empty unit string, yet this method still
         * reports true for it.
         */
        public boolean hasUnit() {
            return unit != null && TagUnitType.NONE != unit;
        }

        /**
         * Null only for UNKNOWN among the constants declared above.
         */
        public TagUnitType getUnit() {
            return unit;
        }

        /**
         * Returns true if this tag is writable
         *
         * @return true if this tag is writable
         */
        public boolean isWritable() {
            return writable;
        }
    }

    /**
     * Units attached to TagID entries, each with a display label read through getUnitString. APEX
     * and NONE share an empty label, so the label alone cannot tell them apart. TagID.hasUnit
     * tells them apart by constant instead.
     */
    public enum TagUnitType {
        VERSION("Version"),
        SECONDS("sec"),
        PIXEL("pixel"),
        BITSPERPIXEL("Bits per pixel"),
        ISO("Output sensitivity"),
        APEX(""),
        METERS("Meters"),
        MM("Milimeters"),
        BCPS("Beam Candle Power Seconds (BCPS)"),
        SFR("Spatial Frequency Response (SFR)"),
        CFA("Color filter array (CFA)"),
        DEGREE("Degree"),
        DOP("Data degree of precision(DOP)"),
        DATE_TIME("Date / Time"),
        NONE(""),
        LIST("Tag-List-Value");

        private final String unitString;

        TagUnitType(String unitString) {
            this.unitString = unitString;
        }

        public String getUnitString() {
            return unitString;
        }
    }

    /**
     * This enum contains the IFDs / field groups known to this class, each mapped to
     * its exiftool group name.
     */
    public enum IfdType {
        IFD0,
        IFD1,
        EXIF,
        GPS,
        INTEROP,
        IPTC,
        COMPOSITE,
        MAKER_NOTE,
        UNDEFINED,

        XMP_EXIF,
        XMP_IPTCCORE,
        XMP_IPTCEXT,
        XMP_DC,
        XMP_LR,
        XMP_AUX,
        XMP_PHOTOSHOP,
        XMP_TIFF,
        XMP_XMP,
        XMP_CRS,
        XMP_CRSS,
        XMP_XMPMM,

        ICC_HEADER,
        ICC_PROFILE,

        ADOBE;

        /**
         * This method is private but reachable from Tag's static block, because nested types share
         * private access with the enclosing class. Every constant has its own case, so only
         * UNDEFINED reaches the default branch. MAKER_NOTE maps to "Marker".
         */
        private String getFieldGroupName() {
            switch (this) {
                case IFD0:
                    return "IFD0";
                case IFD1:
                    return "IFD1";
                case EXIF:
                    return "ExifIFD";
                case GPS:
                    return "GPS";
                case INTEROP:
                    return "InteropIFD";
                case IPTC:
                    return "IPTC";

                case XMP_EXIF:
                    return "XMP-exif";
                case XMP_IPTCCORE:
                    return "XMP-iptcCore";
                case XMP_IPTCEXT:
                    return "XMP-iptcExt";
                case XMP_DC:
                    return "XMP-dc";
                case XMP_LR:
                    return "XMP-lr";
                case XMP_AUX:
                    return "XMP-aux";
                case XMP_PHOTOSHOP:
                    return "XMP-photoshop";
                case XMP_TIFF:
                    return "XMP-tiff";
                case XMP_XMP:
                    return "XMP-xmp";
                case XMP_CRS:
                    return "XMP-crs";
                case XMP_CRSS:
                    return "XMP-crss";
                case XMP_XMPMM:
                    return "XMP-xmpMM";

                case ICC_HEADER:
                    return "ICC-header";
                case ICC_PROFILE:
                    return "ICC_Profile";

                case ADOBE:
                    return "Adobe";

                case COMPOSITE:
                    return "Composite";
                case MAKER_NOTE:
                    return "Marker";
                case UNDEFINED:
                default:
                    return "UNDEFINED";
            }
        }

        /**
         * Inverse of getFieldGroupName: each constant's group string maps back to that constant,
         * and UNDEFINED is reached through the fallback. Matching is exact and case-sensitive, so
         * "ifd0" or "XMP-EXIF" yields UNDEFINED. A null name throws NullPointerException from the
         * first equals call.
         */
        public static IfdType getType(String name) {
            if (name.equals("IFD0")) {
                return IFD0;
            }
            if (name.equals("IFD1")) {
                return IFD1;
            }
            if (name.equals("ExifIFD")) {
                return EXIF;
            }
            if (name.equals("GPS")) {
                return GPS;
            }
            if (name.equals("InteropIFD")) {
                return INTEROP;
            }
            if (name.equals("IPTC")) {
                return IPTC;
            }
            if (name.equals("XMP-exif")) {
                return XMP_EXIF;
            }
            if (name.equals("XMP-iptcCore")) {
                return XMP_IPTCCORE;
            }
            if (name.equals("XMP-iptcExt")) {
                return XMP_IPTCEXT;
            }
            if (name.equals("XMP-dc")) {
                return XMP_DC;
            }
            if (name.equals("XMP-lr")) {
                return XMP_LR;
            }
            if (name.equals("XMP-aux")) {
                return XMP_AUX;
            }
            if (name.equals("XMP-photoshop")) {
                return XMP_PHOTOSHOP;
            }
            if (name.equals("XMP-tiff")) {
                return XMP_TIFF;
            }
            if (name.equals("XMP-xmp")) {
                return XMP_XMP;
            }
            if (name.equals("XMP-crs")) {
                return XMP_CRS;
            }
            if (name.equals("XMP-crss")) {
                return XMP_CRSS;
            }
            if (name.equals("XMP-xmpMM")) {
                return XMP_XMPMM;
            }
            if (name.equals("ICC-header")) {
                return ICC_HEADER;
            }
            if (name.equals("ICC_Profile")) {
                return ICC_PROFILE;
            }
            if (name.equals("Adobe")) {
                return ADOBE;
            }
            if (name.equals("Composite")) {
                return COMPOSITE;
            }
            if (name.equals("Marker")) {
                return MAKER_NOTE;
            }
            // Unrecognised names fall through to UNDEFINED rather than null, so callers always
            // receive a constant.
            return UNDEFINED;
        }
    }

}
