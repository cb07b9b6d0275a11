/*
 * Holds one shared int constant, set to zero in a static initializer.
 */
package app.constants;

public final class DefaultFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
