// Stand-in for Dimezis BlurView (not served here): a FrameLayout that tints its area with the overlay colour;
// what lies behind it shows through unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private int overlayColor;

    public BlurView(@NonNull Context context) {
        this(context, null);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @NonNull
    public BlurViewFacade setupWith(@NonNull ViewGroup rootView, @NonNull BlurAlgorithm algorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }

    /** The drawable the blur would start from; with no blur it is not needed. */
    @Override
    public BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.drawColor(overlayColor);
        super.onDraw(canvas);
    }
}
