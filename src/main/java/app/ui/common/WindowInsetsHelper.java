package app.ui.common;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    /**
     * Passes 0 as the appearance, so every flag set in mask is cleared.
     */
    public static void setAppearance(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }
}
