package app.dispatch4;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * minWidth starts at 0, so no width is flagged until a positive value is set.
 */
public final class MinWidthFrameLayout extends FrameLayout {
    public int minWidth;

    public MinWidthFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // super.onMeasure must run first so that getMeasuredWidthAndState holds this pass's
        // result.
        super.onMeasure(i, i2);
        // Marks the width as too small when the AT_MOST limit is below the minimum width.
        if (View.MeasureSpec.getMode(i) == Integer.MIN_VALUE) {
            if (minWidth > View.MeasureSpec.getSize(i)) {
                // 16777216 is 0x01000000, View.MEASURED_STATE_TOO_SMALL. OR-ing it keeps the
                // measured width and adds the flag.
                setMeasuredDimension(getMeasuredWidthAndState() | 16777216, getMeasuredHeightAndState());
            }
        }
    }
}
