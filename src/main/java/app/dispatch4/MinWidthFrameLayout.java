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
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so that getMeasuredWidthAndState holds this pass's
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Marks the width as too small when the AT_MOST limit is below the minimum width.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            if (minWidth > View.MeasureSpec.getSize(widthMeasureSpec)) {
                // OR-ing View.MEASURED_STATE_TOO_SMALL keeps the measured width and adds the flag.
                setMeasuredDimension(getMeasuredWidthAndState() | View.MEASURED_STATE_TOO_SMALL, getMeasuredHeightAndState());
            }
        }
    }
}
