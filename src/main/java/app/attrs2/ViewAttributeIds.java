/*
 * Holds five fixed arrays of integer attribute ids that other code reads by field name; they carry
 * no logic, and the same id can appear in more than one array.
 */
package app.attrs2;

public final class ViewAttributeIds {

    /**
     * Shares its first id with quinaryAttrs; each array is a separate public constant, so editing
     * one never changes another.
     */
    public static final int[] primaryAttrs = {
            16842960,
            2130969056,
            2130969132,
            2130969147,
            2130969406,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969812
    };

    public static final int[] secondaryAttrs = {
            16842755,
            16843245,
            2130968648,
            2130969692
    };

    public static final int[] tertiaryAttrs = {
            16844014,
            2130968578,
            2130969614,
            2130970252
    };

    public static final int[] quaternaryAttrs = {
            2130969968
    };

    public static final int[] quinaryAttrs = {
            16842753,
            16842960,
            2130969818
    };
}
