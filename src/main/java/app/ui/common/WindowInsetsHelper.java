package app.ui.common;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    /**
     * Passes 0 as the appearance and i as the mask, so every flag set in i is cleared.
     */
    public static void setAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(0, i);
    }
}
