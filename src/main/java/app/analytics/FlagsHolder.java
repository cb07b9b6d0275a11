/*
 * Holds the constant defaultValue of 0; the static block also creates one instance that is
 * discarded.
 */
package app.analytics;

public final class FlagsHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new FlagsHolder();
    }
}
