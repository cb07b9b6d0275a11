/*
 * Derives text constraints whose width is held between the incoming min and a max that is the
 * incoming bound only for singleLine or overflow 2, 4 or 5 with a bounded width, else
 * Integer.MAX_VALUE; height runs from 0 to the incoming max.
 */
package app.foundation.text;

import R.PixelRounding;
import app.units2.Constraints;

import kotlin.ranges.RangesKt;

public final class LineLimitConstraints {
    public static final long computeConstraint(long constraints, boolean singleLine, int overflow, float density) {
        int maxWidth;
        if ((singleLine || overflow == 2 || overflow == 4 || overflow == 5) && Constraints.hasBoundedWidth(constraints)) {
            maxWidth = Constraints.getMaxWidth(constraints);
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        // Example: min 0, bounded max 300, singleLine and density 2.5 give ceil 3, clamped into
        // 0..300 as 3; with min and max both 300, MAX_VALUE clamps to 300.
        int minWidth = Integer.MAX_VALUE;
        if (Constraints.getMinWidth(constraints) != maxWidth) {
            minWidth = PixelRounding.ceilToInt(density);
        }
        return Constraints.Companion.restrict(0, RangesKt.coerceIn(minWidth, Constraints.getMinWidth(constraints), maxWidth), 0, Constraints.getMaxHeight(constraints));
    }
}
