package app.ui.common;

import android.view.WindowManager;

public final class WindowCutoutHelper {

    public static void enableAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // The ALWAYS cutout mode lets the window extend into cutout areas on all edges.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
