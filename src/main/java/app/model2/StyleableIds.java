/*
 * Holds three public attribute id arrays: one with five entries and two with one entry each.
 */
package app.model2;

public final class StyleableIds {

    public static final int[] styleableAttrs = {
            16842755,
            2130968578,
            2130969038,
            2130969039,
            2130970058
    };

    public static final int[] dividerAttrs = {
            2130969681
    };

    public static final int[] iconAttrs = {
            2130969270
    };
}
