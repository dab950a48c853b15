package space.universe.galaxy.solarsystem.earth.commons.xmp.datatype;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.RationalNumber;

/**
 * Each constant pairs a display string with the classes that checkValueType accepts.
 */
public enum XMPDataType {

    VERSION("VERSION", String.class), //$NON-NLS-1$

    INTEGER("INTEGER", Integer.class, Long.class), //$NON-NLS-1$

    SIGNED_INTEGER("SIGNED INTEGER", Integer.class, Long.class), //$NON-NLS-1$

    /**
     * Integer is accepted too, so whole numbers pass the float check.
     */
    FLOAT("FLOAT", Float.class, Double.class, Integer.class), //$NON-NLS-1$

    SIGNED_FLOAT("SIGNED FLOAT", Float.class, Double.class, Integer.class), //$NON-NLS-1$

    BOOLEAN("BOOLEAN", Boolean.class), //$NON-NLS-1$

    ASCII("ASCII", String.class), //$NON-NLS-1$

    RATIONAL("RATIONAL", RationalNumber.class), //$NON-NLS-1$

    DATETIME("DATE/TIME", Calendar.class), //$NON-NLS-1$

	 ID("ID", String.class), //$NON-NLS-1$

    LIST("LIST", List.class), //$NON-NLS-1$

    SRATIONAL("SRATIONAL", RationalNumber.class); //$NON-NLS-1$
	
	private final String string;
    private final List<Class> validClassTypes;

    /**
     * c'tor to construct enumeration values.
     * 
     * @param string Denotes the string representation of the enum.
     * @param classType Denotes the class type accepted as a valid representation of the enum datatype.
     * @param classTypes Additional class types that are accepted as valid representations.
     */
    XMPDataType(final String string, final Class classType, final Class... classTypes) {
        // A null display string fails enum initialization at class load.
        if (string == null) {
            throw new NullPointerException("string == null"); //$NON-NLS-1$
        }
        this.string = string;

        this.validClassTypes = new ArrayList<Class>();
        this.validClassTypes.add(classType);
        for (Class extraClassType : classTypes) {
            this.validClassTypes.add(extraClassType);
        }
    }
    
    /**
     * Checks whether the value type provided matches this enum's intention.
     * 
     * @param valueToCheck 
     * @return true, if value type is OK to be set to an enum of this instance.<br/>
     *         false else.
     */
    public boolean checkValueType(Object valueToCheck) {
        // valueToCheck must be non-null; XMPTag.checkValue filters null before calling this.
        Class valueClass = valueToCheck.getClass();
        for (Class c : this.validClassTypes) {
            // A subclass or implementation of a listed type counts as a match.
            if (c.isAssignableFrom(valueClass)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 
     * @return string representation of that enum.
     */
    public String valueString() {
        return this.string;
    }

    @Override
    public String toString() {
        return this.valueString();
    }
}
