package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype;

/**
 * An EXIF rational value, numerator over denominator (e.g. the exposure time 1/250).
 */
public class ExifRational {

    /** Denominator used when the value is given as a double. */
    private static final int DOUBLE_DENOMINATOR = 1000000;

    private final int numerator;
    private final int denominator;

    public ExifRational(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Builds the fraction value * 1000000 / 1000000, reduced; fewer decimals are kept
     * when the reduced numerator would not fit an int.
     */
    public ExifRational(double value) {
        long num = Math.round(value * DOUBLE_DENOMINATOR);
        long den = DOUBLE_DENOMINATOR;
        while (den > 1 && Math.abs(num / gcd(Math.abs(num), den)) > Integer.MAX_VALUE) {
            den /= 10;
            num = Math.round(value * den);
        }
        long gcd = gcd(Math.abs(num), den);
        this.numerator = (int) (num / gcd);
        this.denominator = (int) (den / gcd);
    }

    public ExifRational(ExifRational value) {
        if (null == value) {
            throw new IllegalArgumentException("value == null");
        }
        this.numerator = value.numerator;
        this.denominator = value.denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    public double doubleValue() {
        return (double) numerator / denominator;
    }

    private static long gcd(long a, long b) {
        return 0 == b ? (0 == a ? 1 : a) : gcd(b, a % b);
    }

    /**
     * "numerator/denominator", the form exiftool writes rationals in.
     */
    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExifRational
            && (long) numerator * ((ExifRational) obj).denominator == (long) ((ExifRational) obj).numerator * denominator;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(doubleValue());
    }
}
