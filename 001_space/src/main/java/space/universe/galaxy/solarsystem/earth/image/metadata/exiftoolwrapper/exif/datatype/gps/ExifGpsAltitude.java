/*
 * Holds a GPS altitude as a reference (above or below sea level), an integer value and a unit
 * type, with a static map translating the numeric reference codes 0 and 1 to GpsAltRef and back.
 * The int constructor checks the code before the map lookup, and the enum constructor rejects
 * null, so ref is never null after either. convertToRef maps codes to constants, while
 * convertGpsAltRef confirms the constant is a map value and then finds its key through
 * getKeyForValue. toString, equals and hashCode each combine unitType, value and ref.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public final class ExifGpsAltitude {

    /**
     * Only codes 0 and 1 are keys, so a lookup of any other integer returns null.
     */
    private static final Map<Integer, GpsAltRef> REF_OF_INTEGER = new HashMap<Integer, GpsAltRef>();
    static {
        REF_OF_INTEGER.put(0, GpsAltRef.ABOVE_SEA_LEVEL);
        REF_OF_INTEGER.put(1, GpsAltRef.BELOW_SEA_LEVEL);
    }

    /** The altitude's reference. **/
    private GpsAltRef ref;
    /** The altitude's value. **/
    private int value;

    private Tag.TagUnitType unitType;

    /**
     * Creates the altitude from the given reference value, altitude value and unit.
     *
     * @param refVal the ref value regarded as 0 or 1. 0=above sea level; 1=below sea level.
     * @param val    value.
     */
    public ExifGpsAltitude(int refVal, int val, Tag.TagUnitType unitType) {

        // A code such as 2 fails here and throws before the lookup, so this constructor never
        // stores a null ref.
        boolean refValueIsCorrect = ((refVal == 0) || (refVal == 1));

        if (!refValueIsCorrect) {
            throw new NullPointerException("altitudeRef value invalid");
        }

        this.ref       = REF_OF_INTEGER.get(refVal);
        this.value     = val;
        this.unitType  = unitType;
    }

    public ExifGpsAltitude(GpsAltRef ref, int val, Tag.TagUnitType unitType) {

        if (ref == null) {
            throw new NullPointerException("altitudeRef == null");
        }

        this.ref = ref;
        this.value = val;
        this.unitType = unitType;
    }

    public GpsAltRef ref() {
        return this.ref;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unlike the int constructor, an unknown code is not rejected; for example, 5 returns null.
     */
    public static GpsAltRef convertToRef(int refVal) {
        return REF_OF_INTEGER.get(refVal);
    }

    /**
     * A null ref matches no map value, so it returns null; BELOW_SEA_LEVEL finds key 1.
     */
    public static Integer convertGpsAltRef(GpsAltRef ref) {

        boolean isEnum = false;
        for(GpsAltRef testRef : REF_OF_INTEGER.values()) {

            if (testRef == ref) {
                isEnum = true;
                break;
            }
        }

        if(isEnum)
            return getKeyForValue(REF_OF_INTEGER, ref);
        else
            return null;
    }

    /**
     * Scans the keys linearly and returns the first whose mapped value equals ref, or null when
     * none does.
     */
    public static Integer getKeyForValue(Map<Integer, GpsAltRef> map, GpsAltRef ref) {

        for (Integer key : map.keySet()) {
            if (map.get(key).equals(ref)) {
                return key;
            }
        }

        return null;
    }


    public enum GpsAltRef {
        ABOVE_SEA_LEVEL,
        BELOW_SEA_LEVEL;


        @Override
        public String toString() {
            switch (this) {
                case ABOVE_SEA_LEVEL:
                    return "Above sea level";
                case BELOW_SEA_LEVEL:
                    return "Below sea level";
            }
            return "?";
        }
    }

    /**
     * Joins the value, the unit's string and the ref's description with single spaces, for example
     * 120, then the unit text, then "Below sea level".
     */
    @Override
    public String toString() {
        return value + " "
                    + unitType.getUnitString()
                    + " "
                    + ref;
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ExifGpsAltitude)) {
            return false;
        }

        ExifGpsAltitude objAlt = (ExifGpsAltitude) obj;

        // Calling ref.equals directly relies on both constructors having set ref to a non-null
        // value.
        return (this.unitType == objAlt.unitType &&
                    this.value == objAlt.value   &&
                    this.ref.equals(objAlt.ref));
    }

    @Override
    public int hashCode() {
        return Objects.hash(unitType, value, ref);
    }

}
