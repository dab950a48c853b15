/*
 * Wraps one GpsDifferential constant in a mutable holder, and the enum's translate methods turn an
 * integer code or text into the constant that callers pass to the constructor. Equality compares
 * the held constants by identity, and hashCode gives 0 when unset, so two unset holders are equal
 * and hash alike.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.ArrayList;
import java.util.List;

/**
 * Records whether differential correction was applied. diff may be null.
 */
public final class ExifGpsDifferential {

    private GpsDifferential diff;
    
    public ExifGpsDifferential(GpsDifferential diff) {
        this.diff = diff;
    }
    
    public ExifGpsDifferential(ExifGpsDifferential diff) {
        // A null source throws rather than producing an unset copy, so an unset copy can only come
        // from an unset source.
        if (null != diff) {
            this.diff = diff.diff;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    /**
     * Prints the description, e.g. "Differential Corrected", or "null" when unset.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(6);
        if(null != this.diff) {
            stringBuilder.append(diff.desc);
        }
        else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsDifferential)) return false;
        ExifGpsDifferential diff = (ExifGpsDifferential) object;
        // Enum constants are singletons, so == is enough and also treats two unset holders as
        // equal.
        return this.diff == diff.diff;
    }
    
    @Override
    public int hashCode() {
        // Matches equals: equal holders share a constant, or are both null and both give 0.
        return null == this.diff ? 0 : this.diff.hashCode();
    }
    
    public GpsDifferential getDifferential() {
        return diff;
    }
    
    /**
     * Changing the value changes hashCode, so a holder kept in a hash-based set or as a map key
     * must not be changed while it is stored there.
     */
    public void setDifferential(GpsDifferential diff) {
        this.diff = diff;
    }
    
    /**
     * Uses integer codes 0 and 1 with descriptions. No aliases are declared, so trans stays empty.
     */
    public enum GpsDifferential {
        NO_CORRECTION(0,"No Correction"),
        CORRECTION(1, "Differential Corrected");
        
        private final int val;
        private final String desc;
        private final List<String> trans;
        
        GpsDifferential(int val, String desc, String... trans) {
            this.val = val;
            this.desc = desc;
            this.trans = new ArrayList<String>();
            
            for(String t : trans) {
                this.trans.add(t);
            }
        }
        
        public String getDesc() {
            return this.desc;
        }
        
        public int getVal() {
            return this.val;
        }
        
        /**
         * Unknown codes such as 2 return null.
         */
        public static GpsDifferential translate(int val) {
            for (GpsDifferential diff : GpsDifferential.values()) {
                if (val == diff.getVal()) return diff;
            }
            return null;
        }
        
        /**
         * Accepts the code as text or the description, ignoring case, so "1" or "differential
         * corrected" gives CORRECTION. Null throws NullPointerException.
         */
        public static GpsDifferential translate(String desc) {
            for (GpsDifferential diff : GpsDifferential.values()) {
                // For each constant in turn, the code text is tried first, then the description,
                // then any aliases. For example, "0" matches NO_CORRECTION's code; upper-casing
                // digits changes nothing.
                if (String.valueOf(diff.getVal()).toUpperCase().equals(desc.toUpperCase())) return diff; 
                if (diff.getDesc().toUpperCase().equals(desc.toUpperCase())) return diff;
                for(String sim :diff.trans) {
                    if (sim.toUpperCase().equals(desc.toUpperCase())) return diff;
                }
                
            }
            // Text that matches nothing, e.g. "2" or "yes", returns null.
            return null;
        }
    }
}
