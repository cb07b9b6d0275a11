/*
 * Reads fontWeightAdjustment from the configuration of the given context's resources. The method
 * keeps no state, so the shared instance can be used from anywhere.
 */
package app.font2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class FontScaleHelper {
    @NotNull
    public static final FontScaleHelper instance = new FontScaleHelper();

    public final int getFontWeightAdjustment(@NotNull Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
