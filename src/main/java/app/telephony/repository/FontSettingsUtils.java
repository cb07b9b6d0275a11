/*
 * Removes any font variation settings from a Paint by setting them to null.
 */
package app.telephony.repository;

import android.graphics.Paint;

public final class FontSettingsUtils
{

    public static void clearFontVariations(Paint paint) {
        paint.setFontVariationSettings(null);
    }
}
