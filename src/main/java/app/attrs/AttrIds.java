package app.attrs;

// Attribute resource id arrays, in styleable order.
public final class AttrIds {

    /**
     * Order must match the styleable index order that reads these arrays; reordering shifts every
     * index.
     */
    public static final int[] chipAttrIds = {2130969391, 2130969989};

    /**
     * Same rule: entry position is the index used to read each attribute value.
     */
    public static final int[] toolbarAttrIds = {16842931, 2130969411, 2130969412, 2130969413, 2130969462, 2130969472, 2130969473};
}
