package app.util;

/**
 * One step of a value-class hashCode: adds the hash of the next double field to the running result
 * and multiplies by the factor, as in result = (result + Double.hashCode(value)) * factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mix(int result, int factor, double value) {
        return (result + Double.hashCode(value)) * factor;
    }
}
