/*
 * Holds one shared int constant, DEFAULT_FLAG, fixed at zero.
 */
package app.constants2;

public final class Defaults {
    public static final int DEFAULT_FLAG = 0;
}
