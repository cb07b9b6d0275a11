package app.ui.common;

import android.view.WindowManager;

public final class WindowCutoutHelper {

    public static void enableShortEdges(WindowManager.LayoutParams layoutParams) {
        // Writes the platform's ALWAYS cutout mode (value 3), which lets the window extend into
        // cutout areas on all edges.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
