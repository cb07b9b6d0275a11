/*
 * Holds a one-element int array of styleable attribute ids.
 */
package styles;

public final class Attrs {
    public static final int[] styleableIds = new int[]{
        16842948
    };

}
