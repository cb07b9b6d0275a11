/*
 * Packs a density and a font scale into one long by their raw float bits and formats such a long
 * back into readable text.
 */
package app.foundation.text;

import app.meta.TypeAnnotation;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation
public final class InlineDensity {
    public static final int flags;
    public static final long unset;

    static {
        flags = 0;
        // Both halves NaN marks an unset value.
        unset = pack(Float.NaN, Float.NaN);
    }

    // density in the upper 32 bits, font scale in the lower 32 bits
    public static long pack(float density, float fontScale) {
        long packDensity = Float.floatToRawIntBits(density);
        // The mask stops sign extension of the int bits from overwriting the density half; the
        // density needs none because the shift drops its upper bits.
        long packFontScale = Float.floatToRawIntBits(fontScale) & 4294967295L;
        return (packDensity << 32) | packFontScale;
    }

    @NotNull
    public static String toStringImpl(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale="
                + Float.intBitsToFloat((int) (packed & 4294967295L)) + ")";
    }
}
