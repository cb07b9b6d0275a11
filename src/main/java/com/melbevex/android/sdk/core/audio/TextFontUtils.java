/*
 * Static helper that applies a font-variation settings string to a Paint through
 * setFontVariationSettings.
 */
package com.melbevex.android.sdk.core.audio;

import android.graphics.Paint;

public final class TextFontUtils {
    public static void setFontVariation(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
