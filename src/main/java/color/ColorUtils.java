package color;

import attrs.ThemeAttributeResolver;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import app.font.ColorConversionCache;

/**
 * Utility methods for color manipulation and resolution.
 */
public final class ColorUtils {
    
    /**
     * Returns null when the resolver finds nothing for attrResId, so callers must check before
     * unboxing. Otherwise the value goes through resolveColorValue.
     */
    public static Integer resolveThemeColor(@NonNull Context context, int attrResId) {
        TypedValue typedValue = ThemeAttributeResolver.resolve(context.getTheme(), attrResId);
        if (typedValue != null)
            return resolveColorValue(context, typedValue);


        return null;
    }

    /**
     * Determines if a color is "light" based on its relative luminance (Y from XYZ).
     *
     * @param color The color to evaluate.
     * @return {@code true} if the color is light (luminance > 0.5), {@code false} otherwise.
     */
    public static boolean isColorLight(int color) {
        // Only the exact int 0 takes this branch. Other colors with zero alpha still go through
        // the luminance test, and alpha is never read below.
        if (color == Color.TRANSPARENT) {
            return false;
        } else {
            // The buffer is kept in ColorConversionCache and created on first use. Its contents
            // are overwritten on every call.
            double[] xyz = (double[]) ColorConversionCache.xyzBuffer.get();
            if (xyz == null) {
                xyz = new double[3];
                ColorConversionCache.xyzBuffer.set(xyz);
            }
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            } else {
                // sRGB linearization: values below 0.04045 scale linearly and the rest use the 2.4
                // power curve. Gray 128 gives 0.502, which becomes about 0.216.
                double sr = (double) r / (double) 255.0F;
                sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
                double sg = (double) g / (double) 255.0F;
                sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
                double sb = (double) b / (double) 255.0F;
                sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
                xyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0;
                // The Y weights sum to 1, so Y runs from 0 to 100. Gray 128 gives about 21.6.
                xyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0;
                xyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0;
                // Only Y decides the result, so "light" means linear luminance above 50%. A pure
                // gray is light from 188 upward.
                return xyz[1] / (double) 100 > 0.5;
            }
        }
    }

    /**
     * Applies an alpha factor to the non-transparent "body" of a color and then
     * composites it over a given background color.
     */
    public static int withAlpha(float factor, int backgroundColor, int targetBody) {
        // Scale original alpha
        int originalAlpha = Color.alpha(targetBody);
        // Math.round rounds half up, so alpha 255 with factor 0.5 gives 128.
        int newAlpha = Math.round(originalAlpha * factor);

        // Create the translucent "body"
        int body = ColorConversionCache.setAlphaComponent(targetBody, newAlpha);

        // Composite over background
        return ColorConversionCache.compositeColors(body, backgroundColor);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public static int resolveColorValue(@NonNull Context context, @NonNull TypedValue typedValue) {
        // A nonzero resourceId means the attribute points at a color resource, which is read
        // through the context. Otherwise data holds the color itself.
        int resId = typedValue.resourceId;
        if (resId != 0) {
            return context.getColor(resId);
        } else {
            return typedValue.data;
        }
    }
}
