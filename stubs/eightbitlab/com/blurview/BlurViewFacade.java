// Stand-in for Dimezis BlurView's BlurViewFacade (not served here): the settings of a set-up BlurView.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable);

    BlurViewFacade setOverlayColor(int overlayColor);
}
