/*
 * Platform magnifier factory that reports itself unsupported and builds a magnifier with platform
 * defaults only. LegacyMagnifier wraps one android.widget.Magnifier and forwards size, show,
 * update and dismiss to it, unpacking positions stored as two floats in one long.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Magnifier;

import org.jetbrains.annotations.NotNull;

import app.units2.Density;

/**
 * Creates legacy magnifier objects.
 */
public final class LegacyMagnifierFactory implements PlatformMagnifierFactory {
    @NotNull
    public static final LegacyMagnifierFactory INSTANCE = new LegacyMagnifierFactory();

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final PlatformMagnifier create(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        // All sizing, corner, elevation, clipping, density and zoom arguments are ignored; only
        // the view is used.
        return new LegacyMagnifier(new Magnifier(view));
    }

    public static class LegacyMagnifier implements PlatformMagnifier {
        @NotNull
        public final Magnifier magnifier;

        public LegacyMagnifier(@NotNull Magnifier magnifier) {
            this.magnifier = magnifier;
        }

        @Override
        public final long getSize() {
            // Width in the high 32 bits, height in the low 32 bits.
            int width = this.magnifier.getWidth();
            // Example: width 200 and height 100 give (200 << 32) | 100; the mask stops sign
            // extension of the int height from overwriting the width bits.
            return this.magnifier.getHeight() & 0xffffffffL | (long) width << 32;
        }

        @Override
        public void show(float zoom, long sourceCenter, long magnifierCenter) {
            // The float whose bits fill the high 32 bits is x and the low 32 bits give y; zoom and
            // magnifierCenter are not used in this class.
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
        }

        @Override
        public final void update() {
            this.magnifier.update();
        }

        @Override
        public final void dismiss() {
            this.magnifier.dismiss();
        }
    }
}
