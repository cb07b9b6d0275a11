/*
 * Immutable holder for a size, an optional icon resource, and start and end padding values.
 */
package app.offer;

import org.jetbrains.annotations.Nullable;

public final class DimensionSpec {
    public final int size;
    /**
     * iconRes may be null, so readers must check it before using it as a resource id.
     */
    @Nullable
    public final Integer iconRes;
    public final int startPadding;
    public final int endPadding;

    public DimensionSpec(int size, @Nullable Integer iconRes, int startPadding, int endPadding) {
        this.size = size;
        this.iconRes = iconRes;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }
}
