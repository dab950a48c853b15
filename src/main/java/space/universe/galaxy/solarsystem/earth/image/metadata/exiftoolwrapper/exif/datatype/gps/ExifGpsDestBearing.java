/*
 * Holds a destination bearing as a nullable Double paired with a nullable north reference,
 * magnetic or true. Both fields can be changed through setters; toString and equals treat the pair
 * together, and the nested enum turns a one-letter code or a description into a reference.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.ArrayList;
import java.util.List;

public class ExifGpsDestBearing {
    private Double value;
    private GpsDestBearingRef ref;

    public ExifGpsDestBearing(Double value, GpsDestBearingRef ref) {
        this.value = value;
        this.ref = ref;
    }

    /**
     * Untyped arguments are cast directly: null passes through, and any other type throws
     * ClassCastException.
     */
    public ExifGpsDestBearing(Object value, Object ref) {
        this.value = (Double) value;
        this.ref = (GpsDestBearingRef) ref;
    }

    /**
     * Both fields are immutable types, so sharing them keeps the copy independent of the source; a
     * null source throws IllegalArgumentException.
     */
    public ExifGpsDestBearing(ExifGpsDestBearing distance) {
        if (null != distance) {
            this.ref = distance.ref;
			this.value = distance.value;
        }
        else {
            throw new IllegalArgumentException("value == null");
        }
    }

    @Override
    public String toString() {
		// Gives, for example, "45.0 True North"; if either field is null the whole result is
		// "null".
		StringBuilder stringBuilder = new StringBuilder(6);
		if (null != this.value && null != this.ref) {
			stringBuilder.append(Double.toString(this.value)).append(" ");
			stringBuilder.append(this.ref.desc);
		}
		else {
			stringBuilder.append("null");
		}
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExifGpsDestBearing)) return false;
        ExifGpsDestBearing gpsDifferential = (ExifGpsDestBearing) obj;
        // Values are compared null-safely with equals and references by identity, which is enough
        // for enum constants.
        return (null == this.value ? null == gpsDifferential.value : this.value.equals(gpsDifferential.value))
                && this.ref == gpsDifferential.ref;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public GpsDestBearingRef getRef() {
        return ref;
    }

    public void setRef(GpsDestBearingRef ref) {
        this.ref = ref;
    }

	public enum GpsDestBearingRef {
		MAGNETIC_NORTH('M', "Magnetic North"),
		TRUE_NORTH('T', "True North");

		private final char val;
		private final String desc;
		private final List<String> trans;

		GpsDestBearingRef(char val, String desc, String... trans) {
			this.val = val;
			this.desc = desc;
			this.trans = new ArrayList<String>();

			for (String t : trans) {
				this.trans.add(t);
			}
		}

		public String getDesc() {
			return this.desc;
		}

		public char getVal() {
			return this.val;
		}

		public static GpsDestBearingRef translate(char val) {
			for (GpsDestBearingRef ref : GpsDestBearingRef.values()) {
				if (val == ref.getVal()) {
					return ref;
				}
			}
			return null;
		}

		/**
		 * Matches case-insensitively, constant by constant in declaration order, against the
		 * letter code, then the description, then the aliases; "t" or "TRUE NORTH" give
		 * TRUE_NORTH, an unknown string gives null and a null string throws NullPointerException.
		 */
		public static GpsDestBearingRef translate(String desc) {
			for (GpsDestBearingRef ref : GpsDestBearingRef.values()) {
				if (String.valueOf(ref.getVal()).toUpperCase().equals(desc.toUpperCase())) return ref;
				if (ref.getDesc().toUpperCase().equals(desc.toUpperCase())) return ref;
				for (String sim : ref.trans) {
					if (sim.toUpperCase().equals(desc.toUpperCase())) return ref;
				}
			}
			return null;
		}
	}
}
