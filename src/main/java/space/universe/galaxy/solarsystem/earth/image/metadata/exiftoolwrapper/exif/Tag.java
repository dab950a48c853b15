/*
 * Describes metadata tags: a Tag pairs a fixed definition from the TagID enum with the bytes and
 * text read for it, plus a byte order and, optionally, the group it was read from. TagID holds the
 * per-tag facts: numeric ID, data type, field name, expected count, owning IfdType, accepted group
 * names, writability, an optional value translation map, a unit and a value class. TagID also
 * looks tags up by ID, by name, or by name and group. IfdType converts between group name strings
 * such as "ExifIFD" or "XMP-exif" and enum constants. The static group-name lists start empty, are
 * filled in the static block at the end, and are shared by reference with the TagID constants. A
 * static list of ID pairs records which tags belong together, such as a GPS value and its
 * reference tag, and the link methods scan it by the first ID of each pair.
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
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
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
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;

/**
 * Representing all needed fields of a tag, also containing the raw value for this tag
 */
public class Tag implements Cloneable {
    /**
     * Group name lists that TagID constants receive as the names under which a tag may be found.
     * Each list is created empty here and gets its entries in the static block, which runs after
     * these initializers. TagID keeps the list reference itself, so those later additions are what
     * fieldGroupNames() returns and what byNameAndGroup checks against.
     */
    private static final List<String>             EXIF_UNKNOWN_FIELD_GROUP_NAMES          = new ArrayList<>();
    private static final List<String>             EXIFTOOL_FIELD_GROUP_NAMES              = new ArrayList<>();
    /**
     * Shared by every EXIF-IFD constant in TagID. The static block puts ExifIFD, IFD0, IFD1 and
     * InteropIFD into it, so the second pass of TagID.byNameAndGroup finds such a tag under any of
     * those four group names, not only under ExifIFD.
     */
    private static final List<String>             EXIF_IFD_FIELD_GROUP_NAMES              = new ArrayList<>();
    /**
     * Holds the same four group names as the EXIF-IFD list, with IFD0 first. The order has no
     * effect on lookups, because byNameAndGroup only tests whether the group is in the list. For
     * example, IFD0_ORIENTATION is found for the group "ExifIFD" as well as for "IFD0".
     */
    private static final List<String>             EXIF_IFD0_FIELD_GROUP_NAMES             = new ArrayList<>();
    /**
     * Also the same four names, with IFD1 first. It is shared by the IFD1 constants, so an IFD1
     * tag is accepted under IFD0, ExifIFD or InteropIFD too, once the first pass of byNameAndGroup
     * has found no exact IfdType match.
     */
    private static final List<String>             EXIF_IFD1_FIELD_GROUP_NAMES             = new ArrayList<>();
    /**
     * Gets only "GPS", so a GPS-block tag matches no other group in the second lookup pass. The
     * XMP GPS constants use the XMP-exif list instead: byNameAndGroup("GPSLatitude", "XMP-exif")
     * skips GPS_LATITUDE and returns XMP_GPS_LATITUDE.
     */
    private static final List<String>             EXIF_GPS_FIELD_GROUP_NAMES              = new ArrayList<>();
    /**
     * Filled in the static block with InteropIFD first, then ExifIFD, IFD0 and IFD1, mirroring the
     * EXIF-IFD, IFD0 and IFD1 lists.
     */
    private static final List<String>             EXIF_INTEROP_FIELD_GROUP_NAMES          = new ArrayList<>();
    private static final List<String>             EXIF_IPTC_FIELD_GROUP_NAMES             = new ArrayList<>();
    /**
     * Gets the single entry "XMP-exif". It is shared by the XMP EXIF date constants and by the XMP
     * GPS constants, so all of them answer to that one group name in byNameAndGroup.
     */
    private static final List<String>             EXIF_XMP_EXIF_FIELD_GROUP_NAMES         = new ArrayList<>();
    private static final List<String>             EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES     = new ArrayList<>();
    private static final List<String>             EXIF_XMP_IPTCEXT_FIELD_GROUP_NAMES      = new ArrayList<>();
    private static final List<String>             EXIF_XMP_DC_FIELD_GROUP_NAMES           = new ArrayList<>();
    private static final List<String>             EXIF_XMP_LR_FIELD_GROUP_NAMES           = new ArrayList<>();
    private static final List<String>             EXIF_XMP_AUX_FIELD_GROUP_NAMES          = new ArrayList<>();
    private static final List<String>             EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES    = new ArrayList<>();
    private static final List<String>             EXIF_XMP_TIFF_FIELD_GROUP_NAMES         = new ArrayList<>();
    private static final List<String>             EXIF_XMP_XMP_FIELD_GROUP_NAMES          = new ArrayList<>();
    private static final List<String>             EXIF_XMP_CRS_FIELD_GROUP_NAMES          = new ArrayList<>();
    private static final List<String>             EXIF_XMP_CRSS_FIELD_GROUP_NAMES         = new ArrayList<>();
    private static final List<String>             EXIF_XMP_XMPMM_FIELD_GROUP_NAMES        = new ArrayList<>();
    private static final List<String>             EXIF_ICC_HEADER_FIELD_GROUP_NAMES       = new ArrayList<>();
    private static final List<String>             EXIF_ICC_PROFILE_FIELD_GROUP_NAMES      = new ArrayList<>();
    private static final List<String>             EXIF_ADOBE_FIELD_GROUP_NAMES            = new ArrayList<>();
    private static final List<String>             EXIF_COMPOSITE_FIELD_GROUP_NAMES        = new ArrayList<>();
    /**
     * Gets "Marker", the string that IfdType.getFieldGroupName returns for MAKER_NOTE;
     * IfdType.getType maps that same text back.
     */
    private static final List<String>             EXIF_MAKER_NOTE_FIELD_GROUP_NAMES       = new ArrayList<>();

    // pairs of (tag ID, linked tag ID)
    private static final List<Pair<Integer, Integer>> TAG_ID_LINK_LIST                    = new ArrayList<>();

    /**
     * The fixed definition behind this tag. type(), fieldName(), count(), ifdType() and
     * isWritable() all read from it, so they report the definition and never anything measured
     * from rawValue.
     */
    private final TagID                         tagID;
    /**
     * The group the value was actually read from, which can differ from tagID.ifdType(). The
     * four-argument constructor leaves it null. equals and hashCode ignore it.
     */
    private final IfdType                       readFromGroup;

    /**
     * The constructors store a copy of the caller's bytes here, and rawValue() returns a copy, so
     * no caller ever holds this array. Object.clone() is shallow, however, so a clone shares this
     * array with the original.
     */
    private byte[]                              rawValue;
    /**
     * The byte order to use when interpreting rawValue. The constructors pass it to
     * Assert.notNull, and it is part of equals and hashCode.
     */
    private final ByteOrder                     byteOrder;
    /**
     * The text form of the value. When the caller passes no raw bytes, the constructors derive
     * rawValue from this string.
     */
    private final String                        stringValue;

    /**
     * Builds a tag with a known source group. tagID, stringValue and byteOrder are passed to
     * Assert.notNull; readFromGroup is stored without a check and may be null.
     */
    public Tag(TagID tagID, IfdType readFromGroup, byte[] rawValue, String stringValue, ByteOrder byteOrder) {
        super();

        // tagID is checked before anything else because every delegating accessor, equals and
        // hashCode dereference it.
        Assert.notNull(tagID);
        this.tagID = tagID;
        this.readFromGroup = readFromGroup;

        // A null rawValue is replaced by stringValue.getBytes(), which encodes with the platform
        // default charset, so the same text can yield different bytes on differently configured
        // systems. With an ASCII-compatible default, "N" becomes one byte. In both branches the
        // stored array is a fresh copy, so later changes to the caller's array do not reach this
        // tag.
        this.rawValue = (null == rawValue)
            ? Arrays.copyOf(stringValue.getBytes(), stringValue.getBytes().length)
            : Arrays.copyOf(rawValue, rawValue.length);

        Assert.notNull(stringValue);
        this.stringValue = stringValue;
        Assert.notNull(byteOrder);
        this.byteOrder = byteOrder;
    }


    /**
     * Same as the five-argument constructor but without a source group, so getReadFromGroup()
     * returns null for tags built this way.
     */
    public Tag(TagID tagID, byte[] rawValue, String stringValue, ByteOrder byteOrder) {
        super();

        Assert.notNull(tagID);
        this.tagID = tagID;
        this.readFromGroup = null;

        // Same derivation as in the other constructor: a null rawValue falls back to the
        // platform-charset bytes of stringValue, and the result is always a private copy.
        this.rawValue = (null == rawValue)
            ? Arrays.copyOf(stringValue.getBytes(), stringValue.getBytes().length)
            : Arrays.copyOf(rawValue, rawValue.length);
        Assert.notNull(stringValue);
        this.stringValue = stringValue;
        Assert.notNull(byteOrder);
        this.byteOrder = byteOrder;
    }


    public ByteOrder byteOrder() {
        return this.byteOrder;
    }

    /**
     * Returns the numeric ID from the definition. getTagID() returns the enum constant itself, and
     * only that constant also carries the name, group and unit.
     */
    public int tagID() {
        return tagID.tagID();
    }

    /**
     * Returns the data type declared in the definition, for example RATIONAL for FNumber or
     * SHORT_OR_LONG for ExifImageWidth. It is not inferred from the stored bytes.
     */
    public ExifDataType type() {
        return tagID.type();
    }


    /**
     * Returns the definition's field name. It is not unique: "Orientation", for example, belongs
     * to both IFD0_ORIENTATION and IFD1_ORIENTATION.
     */
    public String fieldName() {
        return tagID.fieldName();
    }


    /**
     * Returns the expected number of values from the definition, not a count of what rawValue
     * holds. GPSLatitude reports 3 whatever was read, and open-ended tags such as UserComment or
     * GPSSatellites report Integer.MAX_VALUE.
     */
    public int count() {
        return tagID.count();
    }


    public byte[] rawValue() {
        // Returns a fresh copy on each call, so callers may modify the result without changing
        // this tag's equals or hashCode.
        return Arrays.copyOf(this.rawValue, this.rawValue.length);
    }

    public String stringValue() {
        return this.stringValue;
    }

    /**
     * Returns the group from the definition. getReadFromGroup() returns the group the value came
     * from, and the two can differ.
     */
    public IfdType ifdType() {
        return tagID.ifdType();
    }

    @Override
    public String toString() {
        // The conditional operator covers the whole concatenation, so a null field name yields
        // only " Undefined ", without the value. Otherwise, field name "FNumber" with string value
        // "2.8" gives "FNumber : 2.8".
        return (null == tagID.fieldName()) ? " Undefined " : tagID.fieldName() + " : " + stringValue();
    }


    /**
     * Equality covers the definition's numeric ID, constant name, field name and count, plus the
     * raw bytes by content, the string value and the byte order. readFromGroup is not compared, so
     * the same value read from two different groups counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass is never equal to a plain Tag, and the cast below cannot fail.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final Tag other = (Tag)obj;
        // A matching numeric ID together with a matching enum name identifies a single TagID
        // constant, because enum constant names are unique. Arrays.equals compares the raw bytes
        // element by element, not by array identity.
        return this.tagID.tagID() == other.tagID.tagID() && this.tagID.name().equals(other.tagID.name())
                && this.tagID.fieldName().equals(other.tagID.fieldName()) && this.tagID.count() == other.tagID.count
                && Arrays.equals(this.rawValue, other.rawValue) && this.stringValue.equals(other.stringValue)
                && this.byteOrder.equals(other.byteOrder);
    }


    /**
     * Folds each field that equals compares into one int, using a different multiplier at each
     * step; int overflow simply wraps around. The result stays consistent with equals because
     * equal tags share the same TagID constant, raw bytes, string and byte order.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 13 * hash + tagID.tagID();
        hash = 12 * hash + tagID.name().hashCode();
        // An enum's hashCode is its identity hash, so this term, and with it the whole result, can
        // change from one JVM run to the next. Hash values of tags must not be stored or compared
        // across processes.
        hash = 11 * hash + tagID.hashCode();
        hash = 10 * hash + tagID.fieldName().hashCode();
        hash = 8 * hash + tagID.count();
        // Arrays.hashCode is content-based, matching the Arrays.equals check in equals, so two
        // tags holding equal bytes in different arrays hash alike.
        hash = 7 * hash + Arrays.hashCode(rawValue);
        hash = 6 * hash + stringValue.hashCode();
        hash = 5 * hash + byteOrder.hashCode();
        return hash;
    }

    /**
     * Builds a one-line description from the definition and the stored value. The byte count is
     * rawValue's length: the text "N" stored without raw bytes reports 1 on an ASCII-compatible
     * default charset. ExifDataType.toString supplies the data type text.
     */
    public String info() {
        return "EXIF Tag [ID: " + tagID.tagID() + ", Name: "
            + (null == tagID.fieldName ? " Undefined " : tagID.fieldName) + ", Number of values: " + tagID.count()
            + ", Data type: " + tagID.type().toString() + ", Raw value byte count: "
            + (null == rawValue ? 0 : rawValue.length) + ", String Value: " + (null == stringValue ? "" : stringValue)
            + "]";
    }

    /**
     * @return true if writable
     */
    public boolean isWritable() {
        // Delegates to the definition's flag. Within the GPS block, for example, GPS_SPEED is
        // writable while GPS_TRACK and GPS_TRACK_REF are not.
        return tagID.isWritable();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the TagID, the string and the
        // rawValue array with the original. The method stays protected, so only this package and
        // subclasses can call it, and implementing Cloneable keeps CloneNotSupportedException from
        // being thrown here.
        return super.clone();
    }

    public TagID getTagID() {
        // Returns the enum constant, which gives access to the unit, translation map, group names
        // and value class that Tag itself does not expose.
        return this.tagID;
    }

    public IfdType getReadFromGroup() {
        // Null for tags built with the four-argument constructor.
        return this.readFromGroup;
    }

    /**
     * @return true, if at least one tag ID exist with linked tag
     */
    public boolean hasLinkedTagIDs() {
        // Scans the static link list linearly, comparing this tag's int ID with the first Integer
        // of each pair. The Integer is unboxed, so values are compared, not references. A
        // GPSLatitudeRef tag matches the pair (GPS_LATITUDE_REF, GPS_LATITUDE) and returns true.
        for (Pair<Integer, Integer> _tagIDLink : TAG_ID_LINK_LIST) {
            if (this.getTagID().tagID == _tagIDLink.getFirst()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Check by TagID if linked tag exists
     * @param tagID tag ID
     * @return true, if at least one tag ID exist with linked tag
     */
    public static boolean hasLinkedTagIDs(TagID tagID) {
        // Performs the same scan for a bare TagID, so it can be used before any Tag exists. tagID
        // must not be null, because tagID() is called on it for every pair.
        for (Pair<Integer, Integer> _tagIDLink : TAG_ID_LINK_LIST) {
            if (tagID.tagID() == _tagIDLink.getFirst()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Check by TagID if linked tag exists and return it
     * @param tagID tag ID
     * @return linked tag ID or TagID.UNKNOWN
     */
    public static TagID getLinkedTagID(TagID tagID) {
        // Returns only the first matching pair in insertion order. For IFD0 XResolution, both the
        // pair to YResolution and the pair to ResolutionUnit match; the YResolution pair was added
        // first, so it wins. getLinkedTagIDs returns every link.
        for (Pair<Integer, Integer> _tagIDLink : TAG_ID_LINK_LIST) {
            if (tagID.tagID() == _tagIDLink.getFirst()) {
                // byID turns the linked numeric ID back into a constant. If no constant carries
                // that ID the result is UNKNOWN; if several constants share it, the one declared
                // earliest is returned.
                return TagID.byID(_tagIDLink.getSecond());
            }
        }
        // When no pair matches, byID(Integer.MIN_VALUE) returns UNKNOWN unless some constant's ID
        // equals Integer.MIN_VALUE. The method never returns null, so callers should compare the
        // result with UNKNOWN.
        return TagID.byID(Integer.MIN_VALUE);
    }


    /**
     * Return set of all linked tag IDs
     * @return set of linked tag IDs
     */
    public Set<TagID> getLinkedTagIDs() {
        // Builds a new set on each call, so callers own the result. It is empty, never null, when
        // the tag has no links, and the HashSet merges links that resolve to the same constant.
        Set<TagID> tagIDLinks = new HashSet<>();
        for (Pair<Integer, Integer> _tagIDLink : TAG_ID_LINK_LIST) {
            if (this.getTagID().tagID == _tagIDLink.getFirst()) {
                // Collects every match rather than stopping at the first. A FocalPlaneXResolution
                // tag gets both FocalPlaneYResolution and FocalPlaneResolutionUnit, from the two
                // pairs added for it in the static block.
                tagIDLinks.add(TagID.byID(_tagIDLink.getSecond()));
            }
        }
        return tagIDLinks;
    }

    /**
     * The groups a tag can belong to. getFieldGroupName and getType convert to and from group name
     * strings, and every constant survives that round trip: UNDEFINED does too, because
     * "UNDEFINED" falls through both defaults.
     */
    public enum IfdType {

        IFD0,
        IFD1,
        EXIF,
        EXIFTOOL,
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
         * Maps each constant to its group name string. UNDEFINED has no case of its own and
         * reaches the default. getType depends on these exact spellings, including case, so a
         * change here must be made in getType as well.
         */
        public String getFieldGroupName() {
            switch (this) {
                case IFD0: return "IFD0";
                case IFD1: return "IFD1";
                case EXIF: return "ExifIFD";
                case EXIFTOOL: return "ExifTool";
                case GPS: return "GPS";
                case INTEROP: return "InteropIFD";
                case IPTC: return "IPTC";
                case XMP_EXIF: return "XMP-exif";
                case XMP_IPTCCORE: return "XMP-iptcCore";
                case XMP_IPTCEXT: return "XMP-iptcExt";
                case XMP_DC: return "XMP-dc";
                case XMP_LR: return "XMP-lr";
                case XMP_AUX: return "XMP-aux";
                case XMP_PHOTOSHOP: return "XMP-photoshop";
                case XMP_TIFF: return "XMP-tiff";
                case XMP_XMP: return "XMP-xmp";
                case XMP_CRS: return "XMP-crs";
                case XMP_CRSS: return "XMP-crss";
                case XMP_XMPMM: return "XMP-xmpMM";
                case ICC_HEADER: return "ICC-header";
                case ICC_PROFILE: return "ICC_Profile";
                case ADOBE: return "Adobe";
                case COMPOSITE: return "Composite";
                // MAKER_NOTE is written as "Marker". getType accepts only that string for
                // MAKER_NOTE, so the two must change together.
                case MAKER_NOTE: return "Marker";
                default: return "UNDEFINED";
            }
        }

        /**
         * Returns, for every constant, the same text as name(), for example "EXIF" rather than
         * "ExifIFD". The first pass of TagID.byNameAndGroup compares against name(), so that pass
         * expects group strings in this form.
         */
        public String getTypeName() {
            switch (this) {
                case IFD0: return "IFD0";
                case IFD1: return "IFD1";
                case EXIF: return "EXIF";
                case EXIFTOOL: return "EXIFTOOL";
                case GPS: return "GPS";
                case INTEROP: return "INTEROP";
                case IPTC: return "IPTC";
                case XMP_EXIF: return "XMP_EXIF";
                case XMP_IPTCCORE: return "XMP_IPTCCORE";
                case XMP_IPTCEXT: return "XMP_IPTCEXT";
                case XMP_DC: return "XMP_DC";
                case XMP_LR: return "XMP_LR";
                case XMP_AUX: return "XMP_AUX";
                case XMP_PHOTOSHOP: return "XMP_PHOTOSHOP";
                case XMP_TIFF: return "XMP_TIFF";
                case XMP_XMP: return "XMP_XMP";
                case XMP_CRS: return "XMP_CRS";
                case XMP_CRSS: return "XMP_CRSS";
                case XMP_XMPMM: return "XMP_XMPMM";
                case ICC_HEADER: return "ICC_HEADER";
                case ICC_PROFILE: return "ICC_PROFILE";
                case ADOBE: return "ADOBE";
                case COMPOSITE: return "COMPOSITE";
                case MAKER_NOTE: return "MAKER_NOTE";
                default: return "UNDEFINED";
            }
        }

        /**
         * Inverse of getFieldGroupName, using exact, case-sensitive matching. typeName must not be
         * null, because equals is called on it. The enum-style names are not recognised: "EXIF"
         * yields UNDEFINED and only "ExifIFD" yields EXIF, although "IFD0", "IFD1", "GPS" and
         * "IPTC" are spelled the same in both forms.
         */
        public static IfdType getType(String typeName) {
            if (typeName.equals("IFD0")) {
                return IFD0;
            }
            if (typeName.equals("IFD1")) {
                return IFD1;
            }
            if (typeName.equals("ExifIFD")) {
                return EXIF;
            }
            if (typeName.equals("ExifTool")) {
                return EXIFTOOL;
            }
            if (typeName.equals("GPS")) {
                return GPS;
            }
            if (typeName.equals("InteropIFD")) {
                return INTEROP;
            }
            if (typeName.equals("IPTC")) {
                return IPTC;
            }
            if (typeName.equals("XMP-exif")) {
                return XMP_EXIF;
            }
            if (typeName.equals("XMP-iptcCore")) {
                return XMP_IPTCCORE;
            }
            if (typeName.equals("XMP-iptcExt")) {
                return XMP_IPTCEXT;
            }
            if (typeName.equals("XMP-dc")) {
                return XMP_DC;
            }
            if (typeName.equals("XMP-lr")) {
                return XMP_LR;
            }
            if (typeName.equals("XMP-aux")) {
                return XMP_AUX;
            }
            if (typeName.equals("XMP-photoshop")) {
                return XMP_PHOTOSHOP;
            }
            if (typeName.equals("XMP-tiff")) {
                return XMP_TIFF;
            }
            if (typeName.equals("XMP-xmp")) {
                return XMP_XMP;
            }
            if (typeName.equals("XMP-crs")) {
                return XMP_CRS;
            }
            if (typeName.equals("XMP-crss")) {
                return XMP_CRSS;
            }
            if (typeName.equals("XMP-xmpMM")) {
                return XMP_XMPMM;
            }
            if (typeName.equals("ICC-header")) {
                return ICC_HEADER;
            }
            if (typeName.equals("ICC_Profile")) {
                return ICC_PROFILE;
            }
            if (typeName.equals("Adobe")) {
                return ADOBE;
            }
            if (typeName.equals("Composite")) {
                return COMPOSITE;
            }
            if (typeName.equals("Marker")) {
                return MAKER_NOTE;
            }
            // Any text matched above by none of the checks ends here, including "UNDEFINED"
            // itself.
            return UNDEFINED;
        }

    }

    /**
     * The unit attached to a TagID; getUnitString gives its display text. APEX and NONE both carry
     * an empty string, so code that must tell them apart has to compare the constants, not the
     * strings.
     */
    public enum TagUnitType {
        VERSION("Version"),
        SECONDS("sec"),
        PIXEL("pixel"),
        BITSPERPIXEL("Bits per pixel"),
        ISO("Output sensitivity"),
        APEX(""),
        METERS("Meters"),
        VALUE_AND_REF("Value and reference"),
        MM("Milimeters"),
        BCPS("Beam Candle Power Seconds (BCPS)"),
        SFR("Spatial Frequency Response (SFR)"),
        CFA("Color filter array (CFA)"),
        DEGREE("Degree"),
        DEGREE_AND_REF("Degree and reference"),
        DOP("Data degree of precision(DOP)"),
        DATE_TIME("Date / Time"),
        NONE(""),
        /**
         * The two list units mark list-valued tags: Keywords, Subject and HierarchicalSubject use
         * the string list, and SubjectArea uses the integer list.
         */
        LIST_OF_STRING("Tag-List-Value-of-Strings-"),
        LIST_OF_INTEGER("Tag-List-Value-of-Integers");

        private final String unitString;
        TagUnitType(String unitString) {
            this.unitString = unitString;
        }

        public String getUnitString() {
            return this.unitString;
        }

    }


    /**
     * The catalogue of known tags. Each constant fixes the values listed in the constructor below.
     * byID, byName and byNameAndGroup scan values() in declaration order and return the first
     * match, so where IDs or field names repeat, as with "Orientation", "ExifVersion" or "City",
     * moving a constant changes which one a lookup returns.
     */
    public enum TagID {

        // -Special tags: tag IDs without any content

        UNKNOWN("UNKNOWN", TagIDs.TAG_ID_UNKNOWN, ExifDataType.UNDEFINED, "Unknown", EXIF_UNKNOWN_FIELD_GROUP_NAMES, 0, IfdType.UNDEFINED, false, null, null, null),

        // -Tags from ExifTool-

        EXIFTOOL_VERSION("EXIFTOOL_VERSION", TagIDs.TAG_ID_EXIFTOOL_VERSION, ExifDataType.UNDEFINED, "ExifToolVersion", EXIFTOOL_FIELD_GROUP_NAMES, 4, IfdType.EXIFTOOL, false, null, TagUnitType.VERSION, ExifToolVersion.class),

        // -Tags from EXIF-IFD SubIFD----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        IFD_EXIF_VERSION("IFD_EXIF_VERSION", TagIDs.TAG_ID_IFD_EXIF_VERSION, ExifDataType.UNDEFINED, "ExifVersion", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, null, TagUnitType.VERSION, ExifIFDVersion.class),

        /**
         * One of the constants that carry a value translation map from TagValues, which
         * getTagValueTranslationMap exposes. Most constants pass null there, so readers of the map
         * must handle null.
         */
        IFD_FLASHPIX_VERSION("IFD_FLASHPIX_VERSION", TagIDs.TAG_ID_IFD_FLASHPIX_VERSION, ExifDataType.UNDEFINED, "FlashpixVersion", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, TagValues.TRANSL_MAP_FLASHPIX_VERSION, TagUnitType.VERSION, String.class),

        IFD_COLOR_SPACE("IFD_COLOR_SPACE", TagIDs.TAG_ID_IFD_COLOR_SPACE, ExifDataType.SHORT, "ColorSpace", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, Integer.class),

        IFD_COMPONENTS_CONFIGURATION("IFD_COMPONENTS_CONFIGURATION", TagIDs.TAG_ID_IFD_COMPONENTS_CONFIGURATION, ExifDataType.UNDEFINED, "ComponentsConfiguration", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, TagValues.TRANSL_MAP_COMPONENTS_CONFIG, TagUnitType.NONE, String.class),

        IFD_COMPRESSED_BITSPERPIXEL("IFD_COMPRESSED_BITSPERPIXEL", TagIDs.TAG_ID_IFD_COMPRESSED_BITSPERPIXEL, ExifDataType.RATIONAL, "CompressedBitsPerPixel", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.BITSPERPIXEL, Double.class),

        IFD_PIXEL_X_DIMENSION("IFD_PIXEL_X_DIMENSION", TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION, ExifDataType.SHORT_OR_LONG, "ExifImageWidth", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, Integer.class),

        IFD_PIXEL_Y_DIMENSION("IFD_PIXEL_Y_DIMENSION", TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION, ExifDataType.SHORT_OR_LONG, "ExifImageHeight", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, Integer.class),

        /**
         * Open-ended tags such as MakerNote give Integer.MAX_VALUE as their count instead of a
         * fixed number.
         */
        IFD_MAKERNOTE("IFD_MAKERNOTE", TagIDs.TAG_ID_IFD_MAKERNOTE, ExifDataType.UNDEFINED, "MakerNote", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        IFD_USERCOMMENT("IFD_USERCOMMENT", TagIDs.TAG_ID_IFD_USERCOMMENT, ExifDataType.UNDEFINED, "UserComment", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        IFD_RELATEDSOUNDFILE("IFD_RELATEDSOUNDFILE", TagIDs.TAG_ID_IFD_RELATEDSOUNDFILE, ExifDataType.ASCII, "RelatedSoundFile", EXIF_IFD_FIELD_GROUP_NAMES, 13, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        /**
         * The only constant in the EXIF-IFD block marked writable. Its declared count is 20, the
         * same as CreateDate below.
         */
        IFD_DATETIMEORIGINAL("IFD_DATETIMEORIGINAL", TagIDs.TAG_ID_IFD_DATETIMEORIGINAL, ExifDataType.ASCII, "DateTimeOriginal", EXIF_IFD_FIELD_GROUP_NAMES, 20, IfdType.EXIF, true, null, TagUnitType.DATE_TIME, Date.class),

        /**
         * Its field name "CreateDate" is shared with XMP_XMP_CREATE_DATE. This constant is
         * declared first, so byName("CreateDate") returns it.
         */
        IFD_DATETIMEDIGITIZED("IFD_DATETIMEDIGITIZED", TagIDs.TAG_ID_IFD_DATETIMEDIGITIZED, ExifDataType.ASCII, "CreateDate", EXIF_IFD_FIELD_GROUP_NAMES, 20, IfdType.EXIF, false, null, TagUnitType.DATE_TIME,
                Date.class),

        IFD_SUBSECTIME("IFD_SUBSECTIME", TagIDs.TAG_ID_IFD_SUBSECTIME, ExifDataType.ASCII, "SubSecTime", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SECONDS, Integer.class),

        IFD_SUBSECTIMEORIGINAL("IFD_SUBSECTIMEORIGINAL", TagIDs.TAG_ID_IFD_SUBSECTIMEORIGINAL, ExifDataType.ASCII, "SubSecTimeOriginal", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false,
                null, TagUnitType.SECONDS, Integer.class),

        IFD_SUBSECTIMEDIGITIZED("IFD_SUBSECTIMEDIGITIZED", TagIDs.TAG_ID_IFD_SUBSECTIMEDIGITIZED, ExifDataType.ASCII, "SubSecTimeDigitized", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false,
                null, TagUnitType.SECONDS, Integer.class),

        IFD_EXPOSURETIME("IFD_EXPOSURETIME", TagIDs.TAG_ID_IFD_EXPOSURETIME, ExifDataType.RATIONAL, "ExposureTime", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.SECONDS,
                ExifRational.class),

        IFD_FNUMBER("IFD_FNUMBER", TagIDs.TAG_ID_IFD_FNUMBER, ExifDataType.RATIONAL, "FNumber", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, Double.class),

        IFD_EXPOSUREPROGRAM("IFD_EXPOSUREPROGRAM", TagIDs.TAG_ID_IFD_EXPOSUREPROGRAM, ExifDataType.SHORT, "ExposureProgram", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_EXPOSURE_PROGRAM, TagUnitType.NONE, String.class),

        IFD_SPECTRALSENSITIVITY("IFD_SPECTRALSENSITIVITY", TagIDs.TAG_ID_IFD_SPECTRALSENSITIVITY, ExifDataType.ASCII, "SpectralSensitivity", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null,
                TagUnitType.NONE, String.class),

        /**
         * Has field name "ISO" and an open count, because several speed values may be present. Its
         * unit is ISO, whose display text is "Output sensitivity".
         */
        IFD_ISOSPEEDRATINGS("IFD_ISOSPEEDRATINGS", TagIDs.TAG_ID_IFD_ISOSPEEDRATINGS, ExifDataType.SHORT, "ISO", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.ISO, Integer.class),

        IFD_OECF("IFD_OECF", TagIDs.TAG_ID_IFD_OECF, ExifDataType.UNDEFINED, "Opto-ElectricConvFactor", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        IFD_SHUTTERSPEEDVALUE("IFD_SHUTTERSPEEDVALUE", TagIDs.TAG_ID_IFD_SHUTTERSPEEDVALUE, ExifDataType.SRATIONAL, "ShutterSpeedValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),

        IFD_APERTUREVALUE("IFD_APERTUREVALUE", TagIDs.TAG_ID_IFD_APERTUREVALUE, ExifDataType.RATIONAL, "ApertureValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),

        IFD_BRIGHTNESSVALUE("IFD_BRIGHTNESSVALUE", TagIDs.TAG_ID_IFD_BRIGHTNESSVALUE, ExifDataType.SRATIONAL, "BrightnessValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),

        IFD_EXPOSUREBIASVALUE("IFD_EXPOSUREBIASVALUE", TagIDs.TAG_ID_IFD_EXPOSUREBIASVALUE, ExifDataType.SRATIONAL, "ExposureCompensation", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX,
                Double.class),

        IFD_MAXAPERTUREVALUE("IFD_MAXAPERTUREVALUE", TagIDs.TAG_ID_IFD_MAXAPERTUREVALUE, ExifDataType.RATIONAL, "MaxApertureValue", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.APEX, Double.class),

        IFD_SUBJECTDISTANCE("IFD_SUBJECTDISTANCE", TagIDs.TAG_ID_IFD_SUBJECTDISTANCE, ExifDataType.RATIONAL, "SubjectDistance", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.METERS, String.class),

        IFD_METERINGMODE("IFD_METERINGMODE", TagIDs.TAG_ID_IFD_METERINGMODE, ExifDataType.SHORT, "MeteringMode", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_METERING_MODE, TagUnitType.NONE, String.class),

        IFD_LIGHTSOURCE("IFD_LIGHTSOURCE", TagIDs.TAG_ID_IFD_LIGHTSOURCE, ExifDataType.SHORT, "LightSource", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_LIGHT_SOURCE, TagUnitType.NONE, String.class),

        /**
         * ExifFlash is the declared value class here, rather than a translation map as used by the
         * other SHORT enumerations in this block.
         */
        IFD_FLASH("IFD_FLASH", TagIDs.TAG_ID_IFD_FLASH, ExifDataType.SHORT, "Flash", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, ExifFlash.class),

        IFD_FOCALLENGTH("IFD_FOCALLENGTH", TagIDs.TAG_ID_IFD_FOCALLENGTH, ExifDataType.RATIONAL, "FocalLength", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.MM, Double.class),

        /**
         * Declares four SHORT values with the integer-list unit, so a reader should expect several
         * numbers rather than one.
         */
        IFD_SUBJECTAREA("IFD_SUBJECTAREA", TagIDs.TAG_ID_IFD_SUBJECTAREA, ExifDataType.SHORT, "SubjectArea", EXIF_IFD_FIELD_GROUP_NAMES, 4, IfdType.EXIF, false, null, TagUnitType.LIST_OF_INTEGER, Integer.class),

        IFD_FLASHENERGY("IFD_FLASHENERGY", TagIDs.TAG_ID_IFD_FLASHENERGY, ExifDataType.RATIONAL, "FlashEnergy", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.BCPS, String.class),

        IFD_SPATIALFREQUENCYRESPONSE("IFD_SPATIALFREQUENCYRESPONSE", TagIDs.TAG_ID_IFD_SPATIALFREQUENCYRESPONSE, ExifDataType.UNDEFINED, "SpatialFrequencyResponse", EXIF_IFD_FIELD_GROUP_NAMES,
                Integer.MAX_VALUE, IfdType.EXIF, false, null, TagUnitType.SFR, String.class),

        IFD_FOCALPLANE_X_RESOLUTION("IFD_FOCALPLANE_X_RESOLUTION", TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, ExifDataType.RATIONAL, "FocalPlaneXResolution", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, String.class),

        IFD_FOCALPLANE_Y_RESOLUTION("IFD_FOCALPLANE_Y_RESOLUTION", TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, ExifDataType.RATIONAL, "FocalPlaneYResolution", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.PIXEL, String.class),

        IFD_FOCALPLANERESOLUTIONUNIT("IFD_FOCALPLANERESOLUTIONUNIT", TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, ExifDataType.SHORT, "FocalPlaneResolutionUnit", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_FOCAL_PLANE_RES_UNIT, TagUnitType.NONE, String.class),

        /**
         * Declares two SHORT values, with Pair as the value class that holds them together.
         */
        IFD_SUBJECTLOCATION("IFD_SUBJECTLOCATION", TagIDs.TAG_ID_IFD_SUBJECTLOCATION, ExifDataType.SHORT, "SubjectLocation", EXIF_IFD_FIELD_GROUP_NAMES, 2, IfdType.EXIF, false, null, TagUnitType.NONE,
                Pair.class),

        /**
         * Declares a RATIONAL with count 3, and String as its value class.
         */
        IFD_EXPOSUREINDEX("IFD_EXPOSUREINDEX", TagIDs.TAG_ID_IFD_EXPOSUREINDEX, ExifDataType.RATIONAL, "ExposureIndex", EXIF_IFD_FIELD_GROUP_NAMES, 3, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        IFD_SENSINGMETHOD("IFD_SENSINGMETHOD", TagIDs.TAG_ID_IFD_SENSINGMETHOD, ExifDataType.SHORT, "SensingMethod", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SENSING_METHOD, TagUnitType.NONE, String.class),

        IFD_FILESOURCE("IFD_FILESOURCE", TagIDs.TAG_ID_IFD_FILESOURCE, ExifDataType.UNDEFINED, "FileSource", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_FILESOURCE, TagUnitType.NONE, String.class),

        IFD_SCENETYPE("IFD_SCENETYPE", TagIDs.TAG_ID_IFD_SCENETYPE, ExifDataType.UNDEFINED, "SceneType", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SCENE_TYPE, TagUnitType.NONE, String.class),

        IFD_CUSTOMRENDERED("IFD_CUSTOMRENDERED", TagIDs.TAG_ID_IFD_CUSTOMRENDERED, ExifDataType.SHORT, "CustomRendered", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_CUSTOMRENDERED, TagUnitType.NONE, String.class),

        IFD_EXPOSUREMODE("IFD_EXPOSUREMODE", TagIDs.TAG_ID_IFD_EXPOSUREMODE, ExifDataType.SHORT, "ExposureMode", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_EXPOSUREMODE, TagUnitType.NONE, String.class),

        IFD_WHITEBALANCE("IFD_WHITEBALANCE", TagIDs.TAG_ID_IFD_WHITEBALANCE, ExifDataType.SHORT, "WhiteBalance", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_WHITE_BALANCE, TagUnitType.NONE, String.class),

        IFD_DIGITALZOOMRATIO("IFD_DIGITALZOOMRATIO", TagIDs.TAG_ID_IFD_DIGITALZOOMRATIO, ExifDataType.RATIONAL, "DigitalZoomRatio", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        IFD_FOCALLENGTHIN35MMFILM("IFD_FOCALLENGTHIN35MMFILM", TagIDs.TAG_ID_IFD_FOCALLENGTHIN35MMFILM, ExifDataType.SHORT, "FocalLengthIn35mmFormat", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, null, TagUnitType.MM, Double.class),

        IFD_SCENECAPTURETYPE("IFD_SCENECAPTURETYPE", TagIDs.TAG_ID_IFD_SCENECAPTURETYPE, ExifDataType.SHORT, "SceneCaptureType", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SCENE_CAPTURE_TYPE, TagUnitType.NONE, String.class),

        IFD_GAINCONTROL("IFD_GAINCONTROL", TagIDs.TAG_ID_IFD_GAINCONTROL, ExifDataType.RATIONAL, "GainControl", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_GAIN_CONTROL, TagUnitType.NONE, String.class),

        IFD_CONTRAST("IFD_CONTRAST", TagIDs.TAG_ID_IFD_CONTRAST, ExifDataType.SHORT, "Contrast", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_CONTRAST, TagUnitType.NONE, String.class),

        IFD_SATURATION("IFD_SATURATION", TagIDs.TAG_ID_IFD_SATURATION, ExifDataType.SHORT, "Saturation", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SATURATION, TagUnitType.NONE, String.class),

        IFD_SHARPNESS("IFD_SHARPNESS", TagIDs.TAG_ID_IFD_SHARPNESS, ExifDataType.SHORT, "Sharpness", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false, TagValues.TRANSL_MAP_SHARPNESS, TagUnitType.NONE, String.class),

        IFD_DEVICESETTINGDESCRIPTION("IFD_DEVICESETTINGDESCRIPTION", TagIDs.TAG_ID_IFD_DEVICESETTINGDESCRIPTION, ExifDataType.UNDEFINED, "DeviceSettingDescription", EXIF_IFD_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.EXIF, false, null,
                TagUnitType.NONE, String.class),

        IFD_SUBJECTDISTANCERANGE("IFD_SUBJECTDISTANCERANGE", TagIDs.TAG_ID_IFD_SUBJECTDISTANCERANGE, ExifDataType.SHORT, "SubjectDistanceRange", EXIF_IFD_FIELD_GROUP_NAMES, 1, IfdType.EXIF, false,
                TagValues.TRANSL_MAP_SUBJECT_DISTANCE_RANGE, TagUnitType.NONE, String.class),

        /**
         * Declares an ASCII count of 33, a fixed length rather than the open count that other
         * free-text tags use.
         */
        IFD_IMAGEUNIQUEID("IFD_IMAGEUNIQUEID", TagIDs.TAG_ID_IFD_IMAGEUNIQUEID, ExifDataType.ASCII, "ImageUniqueID", EXIF_IFD_FIELD_GROUP_NAMES, 33, IfdType.EXIF, false, null, TagUnitType.NONE, String.class),

        // -Tags from IFD0-

        IFD0_MAKE("IFD0_MAKE", TagIDs.TAG_ID_IFD0_MAKE, ExifDataType.ASCII, "Make", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),

        /**
         * Make and Model, like the other IFD0 tags, use the IFD0 group list, so the second lookup
         * pass also accepts them under ExifIFD, IFD1 or InteropIFD.
         */
        IFD0_MODEL("IFD0_MODEL", TagIDs.TAG_ID_IFD0_MODEL, ExifDataType.ASCII, "Model", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),

        /**
         * Shares the field name "Orientation" with IFD1_ORIENTATION. byName returns this IFD0
         * constant because it is declared first, while byNameAndGroup("Orientation", "IFD1")
         * reaches IFD1_ORIENTATION in its first pass.
         */
        IFD0_ORIENTATION("IFD0_ORIENTATION", TagIDs.TAG_ID_IFD0_ORIENTATION, ExifDataType.SHORT, "Orientation", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, TagValues.TRANSL_MAP_ORIENTATION, TagUnitType.NONE, String.class),

        /**
         * Linked in the static block to YResolution and ResolutionUnit, and they to it, so
         * getLinkedTagIDs from any of the three returns the other two.
         */
        IFD0_X_RESOLUTION("IFD0_X_RESOLUTION", TagIDs.TAG_ID_IFD0_X_RESOLUTION, ExifDataType.SHORT, "XResolution", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, Integer.class),

        IFD0_Y_RESOLUTION("IFD0_Y_RESOLUTION", TagIDs.TAG_ID_IFD0_Y_RESOLUTION, ExifDataType.SHORT, "YResolution", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, Integer.class),

        IFD0_RESOLUTION_UNIT("IFD0_RESOLUTION_UNIT", TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, ExifDataType.SHORT, "ResolutionUnit", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, TagValues.TRANSL_MAP_RESOLUTION_UNIT, TagUnitType.NONE, String.class),

        IFD0_SOFTWARE("IFD0_SOFTWARE", TagIDs.TAG_ID_IFD0_SOFTWARE, ExifDataType.ASCII, "Software", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.NONE, String.class),

        /**
         * The IFD0 ModifyDate and the XMP-xmp ModifyDate share a field name; byName returns this
         * one, and the XMP constant needs a group to be found.
         */
        IFD0_MODIFY_DATE("IFD0_MODIFY_DATE", TagIDs.TAG_ID_IFD0_MODIFY_DATE, ExifDataType.ASCII, "ModifyDate", EXIF_IFD0_FIELD_GROUP_NAMES, 1, IfdType.IFD0, false, null, TagUnitType.DATE_TIME, Date.class),

        // -Tags from IFD1-

        IFD1_ORIENTATION("IFD1_ORIENTATION", TagIDs.TAG_ID_IFD1_ORIENTATION, ExifDataType.SHORT, "Orientation", EXIF_IFD1_FIELD_GROUP_NAMES, 1, IfdType.IFD1, false, TagValues.TRANSL_MAP_ORIENTATION, TagUnitType.NONE, String.class),

        /**
         * The IFD1 resolution tags have the same shape as their IFD0 counterparts, but no pairs in
         * the static link list.
         */
        IFD1_X_RESOLUTION("IFD1_X_RESOLUTION", TagIDs.TAG_ID_IFD1_X_RESOLUTION, ExifDataType.SHORT, "XResolution", EXIF_IFD1_FIELD_GROUP_NAMES, 1, IfdType.IFD1, false, null, TagUnitType.NONE, Integer.class),

        IFD1_Y_RESOLUTION("IFD1_Y_RESOLUTION", TagIDs.TAG_ID_IFD1_Y_RESOLUTION, ExifDataType.SHORT, "YResolution", EXIF_IFD1_FIELD_GROUP_NAMES, 1, IfdType.IFD1, false, null, TagUnitType.NONE, Integer.class),

        IFD1_RESOLUTION_UNIT("IFD1_RESOLUTION_UNIT", TagIDs.TAG_ID_IFD1_RESOLUTION_UNIT, ExifDataType.SHORT, "ResolutionUnit", EXIF_IFD1_FIELD_GROUP_NAMES, 1, IfdType.IFD1, false, TagValues.TRANSL_MAP_RESOLUTION_UNIT, TagUnitType.NONE, String.class),


        // -Tags from GPS-IFD SubIFD------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        GPS_VERSION_ID("GPS_VERSION_ID", TagIDs.TAG_ID_GPS_VERSION_ID, ExifDataType.BYTE, "GPSVersionID", EXIF_GPS_FIELD_GROUP_NAMES, 4, IfdType.GPS, true, null, TagUnitType.VERSION, ExifGpsVersion.class),

        /**
         * The reference half of the latitude pair. Its value class is the nested GPSValueRefType,
         * and the static block links it both ways with GPS_LATITUDE.
         */
        GPS_LATITUDE_REF("GPS_LATITUDE_REF", TagIDs.TAG_ID_GPS_LATITUDE_REF, ExifDataType.ASCII, "GPSLatitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsValue.GPSValueRefType.class),

        /**
         * Declares three RATIONAL values with the degree unit. Its hemisphere is held separately
         * in GPS_LATITUDE_REF, which the link list ties to it.
         */
        GPS_LATITUDE("GPS_LATITUDE", TagIDs.TAG_ID_GPS_LATITUDE, ExifDataType.RATIONAL, "GPSLatitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, Double.class),

        GPS_LONGITUDE_REF("GPS_LONGITUDE_REF", TagIDs.TAG_ID_GPS_LONGITUDE_REF, ExifDataType.ASCII, "GPSLongitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsValue.GPSValueRefType.class),

        GPS_LONGITUDE("GPS_LONGITUDE", TagIDs.TAG_ID_GPS_LONGITUDE, ExifDataType.RATIONAL, "GPSLongitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE, Double.class),

        /**
         * The altitude reference is a single BYTE. It is linked both ways with GPS_ALTITUDE, which
         * declares one RATIONAL with the metres unit.
         */
        GPS_ALTITUDE_REF("GPS_ALTITUDE_REF", TagIDs.TAG_ID_GPS_ALTITUDE_REF, ExifDataType.BYTE, "GPSAltitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsAltitudeRef.class),

        GPS_ALTITUDE("GPS_ALTITUDE", TagIDs.TAG_ID_GPS_ALTITUDE, ExifDataType.RATIONAL, "GPSAltitude", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.METERS, ExifGpsAltitude.class),

        GPS_TIME_STAMP("GPS_TIME_STAMP", TagIDs.TAG_ID_GPS_TIME_STAMP, ExifDataType.RATIONAL, "GPSTimeStamp", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DATE_TIME,
                ExifGpsTimeStamp.class),

        /**
         * Declares an open count like the other free-text GPS tags, with String as its value
         * class.
         */
        GPS_SATELLITES("GPS_SATELLITES", TagIDs.TAG_ID_GPS_SATELLITES, ExifDataType.ASCII, "GPSSatellites", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE, String.class),

        GPS_STATUS("GPS_STATUS", TagIDs.TAG_ID_GPS_STATUS, ExifDataType.ASCII, "GPSStatus", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsStatus.class),

        GPS_MEASUREMODE("GPS_MEASUREMODE", TagIDs.TAG_ID_GPS_MEASUREMODE, ExifDataType.ASCII, "GPSMeasureMode", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsMeasureMode.class),

        GPS_DOP("GPS_DOP", TagIDs.TAG_ID_GPS_DOP, ExifDataType.RATIONAL, "GPSDOP", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.DOP, Double.class),

        /**
         * Speed, track, image direction, destination bearing and destination distance each pair an
         * ASCII reference tag of count 2 with a one-value RATIONAL, and every such pair is linked
         * in the static block.
         */
        GPS_SPEED_REF("GPS_SPEED_REF", TagIDs.TAG_ID_GPS_SPEED_REF, ExifDataType.ASCII, "GPSSpeedRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsSpeed.GpsSpeedRef.class),

        GPS_SPEED("GPS_SPEED", TagIDs.TAG_ID_GPS_SPEED, ExifDataType.RATIONAL, "GPSSpeed", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, Double.class),

        /**
         * Together with GPS_TRACK, the only GPS-block constants marked not writable.
         */
        GPS_TRACK_REF("GPS_TRACK_REF", TagIDs.TAG_ID_GPS_TRACK_REF, ExifDataType.ASCII, "GPSTrackRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, false, null, TagUnitType.NONE,
                ExifGpsTrack.GpsTrackRef.class),

        GPS_TRACK("GPS_TRACK", TagIDs.TAG_ID_GPS_TRACK, ExifDataType.RATIONAL, "GPSTrack", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, false, null, TagUnitType.NONE, Double.class),

        GPS_IMG_DIRECTION_REF("GPS_IMG_DIRECTION_REF", TagIDs.TAG_ID_GPS_IMG_DIRECTION_REF, ExifDataType.ASCII, "GPSImgDirectionRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsImgDirection.GpsImgDirectionRef.class),

        GPS_IMG_DIRECTION("GPS_IMG_DIRECTION", TagIDs.TAG_ID_GPS_IMG_DIRECTION, ExifDataType.RATIONAL, "GPSImgDirection", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, Double.class),

        GPS_MAP_DATUM("GPS_MAP_DATUM", TagIDs.TAG_ID_GPS_MAP_DATUM, ExifDataType.ASCII, "GPSMapDatum", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsMapDatum.class),

        GPS_DEST_LATITUDE_REF("GPS_DEST_LATITUDE_REF", TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF, ExifDataType.ASCII, "GPSDestLatitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null,
                TagUnitType.NONE, ExifGpsValue.GPSValueRefType.class),

        GPS_DEST_LATITUDE("GPS_DEST_LATITUDE", TagIDs.TAG_ID_GPS_DEST_LATITUDE, ExifDataType.RATIONAL, "GPSDestLatitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null, TagUnitType.DEGREE,
                Double.class),

        GPS_DEST_LONGITUDE_REF("GPS_DEST_LONGITUDE_REF", TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF, ExifDataType.ASCII, "GPSDestLongitudeRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null,
                TagUnitType.NONE, ExifGpsValue.GPSValueRefType.class),

        GPS_DEST_LONGITUDE("GPS_DEST_LONGITUDE", TagIDs.TAG_ID_GPS_DEST_LONGITUDE, ExifDataType.RATIONAL, "GPSDestLongitude", EXIF_GPS_FIELD_GROUP_NAMES, 3, IfdType.GPS, true, null,
                TagUnitType.DEGREE, Double.class),

        GPS_DEST_BEARING_REF("GPS_DEST_BEARING_REF", TagIDs.TAG_ID_GPS_DEST_BEARING_REF, ExifDataType.ASCII, "GPSDestBearingRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null, TagUnitType.NONE,
                ExifGpsDestBearing.GpsDestBearingRef.class),

        GPS_DEST_BEARING("GPS_DEST_BEARING", TagIDs.TAG_ID_GPS_DEST_BEARING, ExifDataType.RATIONAL, "GPSDestBearing", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, Double.class),

        GPS_DEST_DISTANCE_REF("GPS_DEST_DISTANCE_REF", TagIDs.TAG_ID_GPS_DEST_DISTANCE_REF, ExifDataType.ASCII, "GPSDestDistanceRef", EXIF_GPS_FIELD_GROUP_NAMES, 2, IfdType.GPS, true, null,
                TagUnitType.NONE, ExifGpsDestDistance.GpsDestDistanceRef.class),

        GPS_DEST_DISTANCE("GPS_DEST_DISTANCE", TagIDs.TAG_ID_GPS_DEST_DISTANCE, ExifDataType.RATIONAL, "GPSDestDistance", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, Double.class),

        /**
         * Declared as UNDEFINED with an open count, and with its own value class, unlike
         * GPSAreaInformation, which uses String.
         */
        GPS_PROCESSING_METHOD("GPS_PROCESSING_METHOD", TagIDs.TAG_ID_GPS_PROCESSING_METHOD, ExifDataType.UNDEFINED, "GPSProcessingMethod", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null,
                TagUnitType.NONE, ExifGpsProcessingMethod.class),

        GPS_AREA_INFORMATION("GPS_AREA_INFORMATION", TagIDs.TAG_ID_GPS_AREA_INFORMATION, ExifDataType.UNDEFINED, "GPSAreaInformation", EXIF_GPS_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.GPS, true, null,
                TagUnitType.NONE, String.class),

        /**
         * Declares an ASCII count of 1, though the value it names is a date; the value class
         * ExifGpsDateStamp holds it.
         */
        GPS_DATE_STAMP("GPS_DATE_STAMP", TagIDs.TAG_ID_GPS_DATE_STAMP, ExifDataType.ASCII, "GPSDateStamp", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.DATE_TIME,
                ExifGpsDateStamp.class),

        GPS_DIFFERENTIAL("GPS_DIFFERENTIAL", TagIDs.TAG_ID_GPS_DIFFERENTIAL, ExifDataType.SHORT, "GPSDifferential", EXIF_GPS_FIELD_GROUP_NAMES, 1, IfdType.GPS, true, null, TagUnitType.NONE, ExifGpsDifferential.class),

        // -Tags from IPTC-IFD SubIFD-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        IPTC_KEYWORDS("IPTC_KEYWORDS", TagIDs.TAG_ID_IPTC_KEYWORDS, ExifDataType.ASCII, "Keywords", EXIF_IPTC_FIELD_GROUP_NAMES, 64, IfdType.IPTC, true, null, TagUnitType.LIST_OF_STRING,
                String.class),

        /**
         * Declares count 32 and shares the field name "City" with XMP_PHOTOSHOP_CITY.
         * byName("City") returns this constant; the Photoshop one needs a group.
         */
        IPTC_CITY("IPTC_CITY", TagIDs.TAG_ID_IPTC_CITY, ExifDataType.ASCII, "City", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),

        IPTC_SUB_LOCATION("IPTC_SUB_LOCATION", TagIDs.TAG_ID_IPTC_SUB_LOCATION, ExifDataType.ASCII, "Sub-location", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),

        IPTC_PROVINCE_STATE("IPTC_PROVINCE_STATE", TagIDs.TAG_ID_IPTC_PROVINCE_STATE, ExifDataType.ASCII, "Province-State", EXIF_IPTC_FIELD_GROUP_NAMES, 32, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),

        /**
         * Declares count 3 and is linked both ways with IPTC_COUNTRY_PRIMARYLOCATIONNAME, so
         * reading either tag reports the other as linked.
         */
        IPTC_COUNTRY_PRIMARYLOCATIONCODE("IPTC_COUNTRY_PRIMARYLOCATIONCODE", TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE, ExifDataType.ASCII, "Country-PrimaryLocationCode", EXIF_IPTC_FIELD_GROUP_NAMES, 3, IfdType.IPTC, true, null, TagUnitType.NONE, String.class),

        IPTC_COUNTRY_PRIMARYLOCATIONNAME("IPTC_COUNTRY_PRIMARYLOCATIONNAME", TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME, ExifDataType.ASCII, "Country-PrimaryLocationName", EXIF_IPTC_FIELD_GROUP_NAMES, 64, IfdType.IPTC, true, null,
                TagUnitType.NONE, String.class),


        // -Tags from XMP EXIF------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_EXIF_EXIF_VERSION("XMP_EXIF_EXIF_VERSION", TagIDs.TAG_ID_XMP_EXIF_EXIF_VERSION, ExifDataType.UNDEFINED, "ExifVersion", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 4, IfdType.XMP_EXIF, false, null, TagUnitType.VERSION, XMPExifExifVersion.class),

        /**
         * Duplicates the field name of IFD_DATETIMEORIGINAL, which byName returns. This one is
         * reached through byNameAndGroup with "XMP_EXIF" in the first pass or "XMP-exif" in the
         * second.
         */
        XMP_EXIF_DATETIMEORIGINAL("XMP_EXIF_DATETIMEORIGINAL", TagIDs.TAG_ID_XMP_EXIF_DATETIMEORIGINAL, ExifDataType.ASCII, "DateTimeOriginal", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 20, IfdType.XMP_EXIF, true, null, TagUnitType.DATE_TIME, Date.class),

        XMP_EXIF_DATETIMEDIGITIZED("XMP_EXIF_DATETIMEDIGITIZED", TagIDs.TAG_ID_XMP_EXIF_DATETIMEDIGITIZED, ExifDataType.ASCII, "DateTimeDigitized", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 20, IfdType.XMP_EXIF, true, null, TagUnitType.DATE_TIME,
                Date.class),

        XMP_EXIF_SUBSECTIME("XMP_EXIF_SUBSECTIME", TagIDs.TAG_ID_XMP_EXIF_SUBSECTIME, ExifDataType.ASCII, "SubSecTime", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.XMP_EXIF, false, null, TagUnitType.DATE_TIME, Date.class),

        XMP_EXIF_SUBSECTIMEORIGINAL("XMP_EXIF_SUBSECTIMEORIGINAL", TagIDs.TAG_ID_XMP_EXIF_SUBSECTIMEORIGINAL, ExifDataType.ASCII, "SubSecTimeOriginal", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.XMP_EXIF, false,
                null, TagUnitType.DATE_TIME, Date.class),

        XMP_EXIF_SUBSECTIMEDIGITIZED("XMP_EXIF_SUBSECTIMEDIGITIZED", TagIDs.TAG_ID_XMP_EXIF_SUBSECTIMEDIGITIZED, ExifDataType.ASCII, "SubSecTimeDigitized", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.XMP_EXIF, false,
                null, TagUnitType.DATE_TIME, Date.class),


        /**
         * Uses the XMP_EXIF group and its group list, not GPS, so byNameAndGroup("GPSVersionID",
         * "GPS") returns GPS_VERSION_ID rather than this constant.
         */
        XMP_GPS_VERSION_ID("XMP_GPS_VERSION_ID", TagIDs.TAG_ID_XMP_GPS_VERSION_ID, ExifDataType.BYTE, "GPSVersionID", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 4, IfdType.XMP_EXIF, false, null, TagUnitType.VERSION, ExifGpsVersion.class),


        XMP_GPS_MAP_DATUM("XMP_GPS_MAP_DATUM", TagIDs.TAG_ID_XMP_GPS_MAP_DATUM, ExifDataType.ASCII, "GPSMapDatum", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, Integer.MAX_VALUE, IfdType.XMP_EXIF, false, null, TagUnitType.NONE,
                ExifGpsMapDatum.class),

        /**
         * Has no counterpart in the GPS block; one ASCII value with the date/time unit and Date as
         * its value class.
         */
        XMP_GPS_DATE_TIME("XMP_GPS_DATE_TIME", TagIDs.TAG_ID_XMP_GPS_DATE_TIME, ExifDataType.ASCII, "GPSDateTime", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 1, IfdType.XMP_EXIF, false, null, TagUnitType.DATE_TIME, Date.class),

        XMP_GPS_ALTITUDE_REF("XMP_GPS_ALTITUDE_REF", TagIDs.TAG_ID_XMP_GPS_ALTITUDE_REF, ExifDataType.BYTE, "GPSAltitudeRef", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 1, IfdType.XMP_EXIF, true, null, TagUnitType.NONE, ExifGpsAltitudeRef.class),

        XMP_GPS_ALTITUDE("XMP_GPS_ALTITUDE", TagIDs.TAG_ID_XMP_GPS_ALTITUDE, ExifDataType.RATIONAL, "GPSAltitude", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 1, IfdType.XMP_EXIF, true, null, TagUnitType.METERS, ExifGpsAltitude.class),

        /**
         * Carries value and reference together, as shown by the DEGREE_AND_REF unit and the
         * XMPGpsValue class. There is no separate reference constant to link, unlike the GPS
         * block's latitude and its reference tag.
         */
        XMP_GPS_LATITUDE("XMP_GPS_LATITUDE", TagIDs.TAG_ID_XMP_GPS_LATITUDE, ExifDataType.BYTE, "GPSLatitude", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 4, IfdType.XMP_EXIF, true, null, TagUnitType.DEGREE_AND_REF, XMPGpsValue.class),

        /**
         * Mirrors XMP_GPS_LATITUDE: BYTE type, count 4, with the value and reference held in one
         * XMPGpsValue.
         */
        XMP_GPS_LONGITUDE("XMP_GPS_LONGITUDE", TagIDs.TAG_ID_XMP_GPS_LONGITUDE, ExifDataType.BYTE, "GPSLongitude", EXIF_XMP_EXIF_FIELD_GROUP_NAMES, 4, IfdType.XMP_EXIF, true, null, TagUnitType.DEGREE_AND_REF, XMPGpsValue.class),


        // -Tags from XMP IPTCCore------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_IPTC_COUNTRY_CODE("XMP_IPTC_COUNTRY_CODE", TagIDs.TAG_ID_XMP_IPTC_COUNTRY_CODE, ExifDataType.ASCII, "CountryCode", EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES, 1, IfdType.XMP_IPTCCORE, true, null, TagUnitType.NONE, String.class),

        /**
         * Both XMP IPTC-core constants use the single-entry XMP-iptcCore group list and are
         * writable.
         */
        XMP_IPTC_LOCATION("XMP_IPTC_LOCATION", TagIDs.TAG_ID_XMP_IPTC_LOCATION, ExifDataType.ASCII, "Location", EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES, 1, IfdType.XMP_IPTCCORE, true, null, TagUnitType.NONE, String.class),


        // -Tags from XMP DC-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_DC_SUBJECT("XMP_DC_SUBJECT", TagIDs.TAG_ID_XMP_DC_SUBJECT, ExifDataType.ASCII, "Subject", EXIF_XMP_DC_FIELD_GROUP_NAMES, 1, IfdType.XMP_DC, true, null, TagUnitType.LIST_OF_STRING, String.class),


        // -Tags from XMP PHOTOSHOP------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_PHOTOSHOP_CITY("XMP_PHOTOSHOP_CITY", TagIDs.TAG_ID_XMP_PHOTOSHOP_CITY, ExifDataType.ASCII, "City", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),

        /**
         * The three Photoshop location constants use the XMP-photoshop group list, so "City" with
         * group "XMP-photoshop" resolves here in the second pass.
         */
        XMP_PHOTOSHOP_COUNTRY("XMP_PHOTOSHOP_COUNTRY", TagIDs.TAG_ID_XMP_PHOTOSHOP_COUNTRY, ExifDataType.ASCII, "Country", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),

        XMP_PHOTOSHOP_STATE("XMP_PHOTOSHOP_STATE", TagIDs.TAG_ID_XMP_PHOTOSHOP_STATE, ExifDataType.ASCII, "State", EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES, 1, IfdType.XMP_PHOTOSHOP, true, null, TagUnitType.NONE, String.class),


        // -Tags from XMP TIFF-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_TIFF_MAKE("XMP_TIFF_MAKE", TagIDs.TAG_ID_XMP_TIFF_MAKE, ExifDataType.ASCII, "Make", EXIF_XMP_TIFF_FIELD_GROUP_NAMES, 1, IfdType.XMP_TIFF, false, null, TagUnitType.NONE, String.class),


        // -Tags from XMP XMP-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_XMP_CREATE_DATE("XMP_XMP_CREATE_DATE", TagIDs.TAG_ID_XMP_XMP_CREATE_DATE, ExifDataType.ASCII, "CreateDate", EXIF_XMP_XMP_FIELD_GROUP_NAMES, 1, IfdType.XMP_XMP, true, null, TagUnitType.DATE_TIME, Date.class),

        /**
         * The three XMP-xmp dates are writable and use Date as their value class, with field names
         * that partly repeat those of the EXIF block.
         */
        XMP_XMP_METADATA_DATE("XMP_XMP_METADATA_DATE", TagIDs.TAG_ID_XMP_XMP_METADATA_DATE, ExifDataType.ASCII, "MetadataDate", EXIF_XMP_XMP_FIELD_GROUP_NAMES, 1, IfdType.XMP_XMP, true, null, TagUnitType.DATE_TIME, Date.class),

        XMP_XMP_MODIFY_DATE("XMP_XMP_MODIFY_DATE", TagIDs.TAG_ID_XMP_XMP_MODIFY_DATE, ExifDataType.ASCII, "ModifyDate", EXIF_XMP_XMP_FIELD_GROUP_NAMES, 1, IfdType.XMP_XMP, true, null, TagUnitType.DATE_TIME, Date.class),


        // -Tags from XMP LR-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        XMP_LR_SUBJECT("XMP_LR_SUBJECT", TagIDs.TAG_ID_XMP_LR_SUBJECT, ExifDataType.ASCII, "HierarchicalSubject", EXIF_XMP_LR_FIELD_GROUP_NAMES, 1, IfdType.XMP_LR, true, null, TagUnitType.LIST_OF_STRING, String.class);


        /**
         * Repeats the constant's own enum name for every constant declared here; getTagName
         * returns it.
         */
        private final String tagName;
        /**
         * The numeric ID from TagIDs. Nothing here enforces uniqueness, and byID returns the first
         * constant declared with a given value.
         */
        private final int                   tagID;
        private final ExifDataType          dataType;
        private final String                fieldName;
        /**
         * The expected number of values. Open-ended tags use Integer.MAX_VALUE, and UNKNOWN uses
         * 0.
         */
        private final int                   count;
        private final IfdType               ifdType;
        /**
         * Null for most constants; set only where a TagValues map is passed in.
         */
        private final Map<Object, String>   tagValueTranslationMap;
        /**
         * The shared static list from the outer class, not a copy.
         */
        private final List<String>          fieldGroupList;
        /**
         * Null only for UNKNOWN among the constants declared here; every other constant passes a
         * TagUnitType.
         */
        private final TagUnitType unit;
        private final boolean               writable;
        /**
         * Raw Class naming the Java type that represents the value, for example Double, Date or a
         * GPS helper class. It is null for UNKNOWN.
         */
        private final Class                 retType;

        public Class getRetType() { return this.retType; }

        /**
         * Returns the field name of this tag.
         *
         * @return The name of this tag as a String.
         */
        public String fieldName() {
            return fieldName;
        }

        /**
         * Returns the field group names of this tag.
         *
         * @return This tag's field group names.
         */
        public List<String> fieldGroupNames() {
            // Returns the shared static list itself. A change made through it is seen by every
            // constant built with that list and by later byNameAndGroup calls.
            return fieldGroupList;
        }

        /**
         *
         * @return the tag ID as an int.
         */
        public int tagID() {
            return tagID;
        }

        public String getTagName() {
            return this.tagName;
        }

        /**
         *
         * @return the tag count as an int.
         */
        public int count() {
            return count;
        }

        /**
         * Searches for an instance of Tag whose tagID field matches the requested EXIF Tag.
         * <p>
         * If no match was found, UNKNOWN is returned.
         *
         * @param tagID The tag ID of the Tag to look for.
         * @return The Tag for the provided tagID or UNKNOWN.
         */
        public static TagID byID(int tagID) {
            // Scans values() in declaration order, so it costs one pass over all constants and
            // never returns null. When several constants carry the same ID, the earliest declared
            // one is returned.
            for (TagID tag : TagID.values()) {
                if (tag.tagID == tagID) {
                    return tag;
                }
            }
            return TagID.UNKNOWN;
        }



        /**
         * Tries two passes, so the group may be given in either spelling. The first pass needs an
         * exact IfdType match; only if that fails does the second accept any group in the
         * constant's group list.
         */
        public static TagID byNameAndGroup(String name, String group) {
            for (TagID tag : TagID.values()) {
                // The group is compared with the enum name, for example "IFD1" or "XMP_EXIF".
                // byNameAndGroup("Orientation", "IFD1") skips IFD0_ORIENTATION here and returns
                // IFD1_ORIENTATION.
                if (tag.fieldName.equals(name) && tag.ifdType().name().equals(group)) {
                    return tag;
                }
            }

            // The group is compared with group name strings. byNameAndGroup("Orientation",
            // "ExifIFD") finds no enum name "ExifIFD" in the first pass, then returns
            // IFD0_ORIENTATION here because the IFD0 list contains "ExifIFD".
            for (TagID tag : TagID.values()) {
                if (tag.fieldName.equals(name)) {
                    for (String tagGroup : tag.fieldGroupNames()) {
                        if (tagGroup.equals(group)) {
                            return tag;
                        }
                    }
                }
            }

            // Also reached for null arguments: equals(null) is false for every field name, enum
            // name and group string, so no exception arises.
            return TagID.UNKNOWN;
        }


        /**
         * Searches for an instance of Tag whose name field matches the requested EXIF Tag.
         * <p>
         * If no match was found, UNKNOWN is returned.
         *
         * @param name The field name of the Tag to look for.
         * @return The Tag for the provided name or UNKNOWN.
         */
        public static TagID byName(String name) {
            // Returns the first constant in declaration order: "Orientation" gives
            // IFD0_ORIENTATION and "ExifVersion" gives IFD_EXIF_VERSION. name must not be null to
            // reach a match, and a null name yields UNKNOWN.
            for (TagID tag : TagID.values()) {
                if (tag.fieldName.equals(name)) {
                    return tag;
                }
            }
            return TagID.UNKNOWN;
        }

        /**
         * Returns the data type definition of this Tag instance.
         *
         * @return This instance's data type.
         */
        public ExifDataType type() {
            return dataType;
        }

        /**
         * Stores every argument as given, without checks; the tag's numeric ID comes from TagIDs
         * and may be shared by several constants.
         */
        TagID(final String tagName, final int tagID, final ExifDataType dataType, final String fieldName,
                final List<String> fieldGroupList, final int count, final IfdType ifdType, final boolean writable,
                final Map<Object, String> tagValueTranslationMap, final TagUnitType unit, final Class retType) {
            this.tagName = tagName;
            this.tagID = tagID;
            this.dataType = dataType;
            this.fieldName = fieldName;
            // Keeps the reference to the outer class's static list, so names the static block adds
            // to it are visible through this constant.
            this.fieldGroupList = fieldGroupList;
            this.count = count;
            this.ifdType = ifdType;
            this.writable = writable;
            this.tagValueTranslationMap = tagValueTranslationMap;
            this.unit = unit;
            this.retType = retType;
        }

        /**
         * @return the IfdType of this TagID
         */
        public IfdType ifdType() { return ifdType; }

        /**
         * @return the map for translation of tag values, maybe <i>null</i>
         */
        public Map<Object, String> getTagValueTranslationMap() { return tagValueTranslationMap; }

        /**
         * Only NONE and a missing unit (UNKNOWN's) count as having no unit. APEX also has an empty
         * unit string but reports true.
         */
        public boolean hasUnit() { return (null != this.unit && TagUnitType.NONE != this.unit); }

        /**
         * @return the tag unit type
         */
        public TagUnitType getUnit() {
            // May be null, as for UNKNOWN; hasUnit covers that case, so code reading the unit
            // directly must check for null.
            return unit;
        }

        /**
         * @return <i>true</i> is the tag ID is writable
         */
        public boolean isWritable() {
            return this.writable;
        }
    }




    static {
        // -Special tags: tag IDs without any content
        EXIF_UNKNOWN_FIELD_GROUP_NAMES.add(IfdType.UNDEFINED.getFieldGroupName());

        // -Tags from ExifTool-
        EXIFTOOL_FIELD_GROUP_NAMES.add(IfdType.EXIFTOOL.getFieldGroupName());

        // -Tags from EXIF-IFD SubIFD----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_IFD_FIELD_GROUP_NAMES.add(IfdType.EXIF.getFieldGroupName());
        // The EXIF-IFD list also accepts IFD0, IFD1 and InteropIFD, so byNameAndGroup's second
        // pass finds an ExifIFD tag reported under any of these groups.
        EXIF_IFD_FIELD_GROUP_NAMES.add(IfdType.IFD0.getFieldGroupName());
        EXIF_IFD_FIELD_GROUP_NAMES.add(IfdType.IFD1.getFieldGroupName());
        EXIF_IFD_FIELD_GROUP_NAMES.add(IfdType.INTEROP.getFieldGroupName());

        // -Tags from IFD0-
        EXIF_IFD0_FIELD_GROUP_NAMES.add(IfdType.IFD0.getFieldGroupName());
        // Same four names as the EXIF-IFD list, with IFD0 first; only membership matters to the
        // lookups.
        EXIF_IFD0_FIELD_GROUP_NAMES.add(IfdType.EXIF.getFieldGroupName());
        EXIF_IFD0_FIELD_GROUP_NAMES.add(IfdType.IFD1.getFieldGroupName());
        EXIF_IFD0_FIELD_GROUP_NAMES.add(IfdType.INTEROP.getFieldGroupName());

        // -Tags from IFD1-
        EXIF_IFD1_FIELD_GROUP_NAMES.add(IfdType.IFD1.getFieldGroupName());
        // IFD1 tags accept the same four groups, so "Orientation" with group "IFD0" still stops at
        // IFD0_ORIENTATION in the first pass.
        EXIF_IFD1_FIELD_GROUP_NAMES.add(IfdType.EXIF.getFieldGroupName());
        EXIF_IFD1_FIELD_GROUP_NAMES.add(IfdType.IFD0.getFieldGroupName());
        EXIF_IFD1_FIELD_GROUP_NAMES.add(IfdType.INTEROP.getFieldGroupName());


        // -Tags from INTEROP-IFD-IFD SubIFD----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(IfdType.INTEROP.getFieldGroupName());
        // Filled like the other IFD lists, with InteropIFD first.
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(IfdType.EXIF.getFieldGroupName());
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(IfdType.IFD0.getFieldGroupName());
        EXIF_INTEROP_FIELD_GROUP_NAMES.add(IfdType.IFD1.getFieldGroupName());

        // -Tags from GPS-IFD SubIFD------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_GPS_FIELD_GROUP_NAMES.add(IfdType.GPS.getFieldGroupName());

        // -Tags from IPTC-IFD SubIFD-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_IPTC_FIELD_GROUP_NAMES.add(IfdType.IPTC.getFieldGroupName());

        // -Tags from XMP EXIF------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_EXIF_FIELD_GROUP_NAMES.add(IfdType.XMP_EXIF.getFieldGroupName());

        // -Tags from XMP IPTCCore------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_IPTCCORE_FIELD_GROUP_NAMES.add(IfdType.XMP_IPTCCORE.getFieldGroupName());

        // -Tags from XMP IPTCExt------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_IPTCEXT_FIELD_GROUP_NAMES.add(IfdType.XMP_IPTCEXT.getFieldGroupName());

        // -Tags from XMP DC-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_DC_FIELD_GROUP_NAMES.add(IfdType.XMP_DC.getFieldGroupName());

        // -Tags from XMP LR-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_LR_FIELD_GROUP_NAMES.add(IfdType.XMP_LR.getFieldGroupName());

        // -Tags from XMP AUX------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_AUX_FIELD_GROUP_NAMES.add(IfdType.XMP_AUX.getFieldGroupName());

        // -Tags from XMP PHOTOSHOP------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_PHOTOSHOP_FIELD_GROUP_NAMES.add(IfdType.XMP_PHOTOSHOP.getFieldGroupName());

        // -Tags from XMP TIFF-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_TIFF_FIELD_GROUP_NAMES.add(IfdType.XMP_TIFF.getFieldGroupName());

        // -Tags from XMP XMP-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_XMP_FIELD_GROUP_NAMES.add(IfdType.XMP_XMP.getFieldGroupName());

        // -Tags from XMP CRS-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_CRS_FIELD_GROUP_NAMES.add(IfdType.XMP_CRS.getFieldGroupName());

        // -Tags from XMP CRSS------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_CRSS_FIELD_GROUP_NAMES.add(IfdType.XMP_CRSS.getFieldGroupName());

        // -Tags from XMP XMPMM-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_XMP_XMPMM_FIELD_GROUP_NAMES.add(IfdType.XMP_XMPMM.getFieldGroupName());

        // -Tags from ICC Header-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_ICC_HEADER_FIELD_GROUP_NAMES.add(IfdType.ICC_HEADER.getFieldGroupName());

        // -Tags from ICC Profile-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_ICC_PROFILE_FIELD_GROUP_NAMES.add(IfdType.ICC_PROFILE.getFieldGroupName());

        // -Tags from ADOBE-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_ADOBE_FIELD_GROUP_NAMES.add(IfdType.ADOBE.getFieldGroupName());

        // -Tags from COMPOSITE-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_COMPOSITE_FIELD_GROUP_NAMES.add(IfdType.COMPOSITE.getFieldGroupName());

        // -Tags from MAKE_NOTE-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        EXIF_MAKER_NOTE_FIELD_GROUP_NAMES.add(IfdType.MAKER_NOTE.getFieldGroupName());

        // fields with links to other fields:
        // Links are directed and only the first element of a pair is looked up. Each pair is
        // therefore added in both directions, so reading either the value or its reference tag
        // pulls in the other.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LATITUDE, TagIDs.TAG_ID_GPS_LATITUDE_REF));
        // The reverse of the pair above it. Without it, a GPSLatitudeRef tag would report no
        // links.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LATITUDE_REF, TagIDs.TAG_ID_GPS_LATITUDE));
        // Longitude and altitude follow the same two-way pattern as latitude.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LONGITUDE, TagIDs.TAG_ID_GPS_LONGITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_LONGITUDE_REF, TagIDs.TAG_ID_GPS_LONGITUDE));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_ALTITUDE, TagIDs.TAG_ID_GPS_ALTITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_ALTITUDE_REF, TagIDs.TAG_ID_GPS_ALTITUDE));

        // The destination coordinates are linked the same way, each value with its own reference
        // tag.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LATITUDE, TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LATITUDE_REF, TagIDs.TAG_ID_GPS_DEST_LATITUDE));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LONGITUDE, TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_GPS_DEST_LONGITUDE_REF, TagIDs.TAG_ID_GPS_DEST_LONGITUDE));

        // Speed, track, image direction, bearing and distance each pair their value tag with its
        // reference tag in both directions.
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

        // Width and height are linked with each other; getLinkedTagID from either returns the
        // other.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION, TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_PIXEL_Y_DIMENSION, TagIDs.TAG_ID_IFD_PIXEL_X_DIMENSION));

        // Three focal-plane tags link to one another: each of X, Y and unit gets two pairs, six in
        // all, so getLinkedTagIDs from any of them returns the other two. For getLinkedTagID the
        // first pair added for each tag decides.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION, TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_IFD_FOCALPLANE_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_IFD_FOCALPLANE_Y_RESOLUTION));

        // The same three-way pattern for IFD0 XResolution, YResolution and ResolutionUnit:
        // getLinkedTagID(X) returns YResolution, because that pair comes first.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_X_RESOLUTION, TagIDs.TAG_ID_IFD0_Y_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_X_RESOLUTION, TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_Y_RESOLUTION, TagIDs.TAG_ID_IFD0_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_Y_RESOLUTION, TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, TagIDs.TAG_ID_IFD0_X_RESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IFD0_RESOLUTION_UNIT, TagIDs.TAG_ID_IFD0_Y_RESOLUTION));

        // The IPTC country code and country name are linked in both directions.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE, TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONNAME, TagIDs.TAG_ID_IPTC_COUNTRY_PRIMARYLOCATIONCODE));

        // The same two-way pairing for the XMP-exif pixel dimensions, resolved through TagID.byID
        // like every other link.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_PIXEL_X_DIMENSION, TagIDs.TAG_ID_XMP_EXIF_PIXEL_Y_DIMENSION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_PIXEL_Y_DIMENSION, TagIDs.TAG_ID_XMP_EXIF_PIXEL_X_DIMENSION));

        // The XMP-exif focal-plane resolution tags use the same six-pair, three-way pattern as the
        // EXIF-IFD ones.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT));

        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT));

        // The last two pairs, from the XMP-exif resolution unit to X and then to Y; with X added
        // first, getLinkedTagID for the unit yields X.
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEXRESOLUTION));
        TAG_ID_LINK_LIST.add(new Pair<>(TagIDs.TAG_ID_XMP_EXIF_FOCALPLANERESOLUTIONUNIT, TagIDs.TAG_ID_XMP_EXIF_FOCALPLANEYRESOLUTION));
    }

}
