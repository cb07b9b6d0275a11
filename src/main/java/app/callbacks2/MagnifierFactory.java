/*
 * Platform magnifier factory that reports itself supported and configures the magnifier through
 * Magnifier.Builder. create either returns a default magnifier, or converts size, corner radius
 * and elevation through Density and sets each value only when it is specified. MagnifierImpl
 * reuses the legacy wrapper and also applies zoom and an optional magnifier center when shown.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Magnifier;

import math.MathUtils;

import org.jetbrains.annotations.NotNull;

import app.units2.Density;

public final class MagnifierFactory implements PlatformMagnifierFactory {
    @NotNull
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    public static final class MagnifierImpl extends LegacyMagnifierFactory.LegacyMagnifier {
        public MagnifierImpl(Magnifier magnifier) {
            super(magnifier);
        }

        @Override
        public final void show(float zoom, long sourceCenter, long magnifierCenter) {
            // A NaN zoom leaves the current zoom as it is.
            if (!Float.isNaN(zoom)) {
                magnifier.setZoom(zoom);
            }
            // Both halves NaN marks an unspecified magnifier center.
            if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
                magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                        Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL)));
                return;
            }
            // With the center unspecified, only the source position is passed, as in the legacy
            // wrapper.
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
        }
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final PlatformMagnifier create(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        Magnifier build;
        // useDefaults skips every other argument, including clippingEnabled and initialZoom.
        if (useDefaults) {
            return new MagnifierImpl(new Magnifier(view));
        }
        // Size, radius and elevation are converted to pixels with the given density before any of
        // them is checked.
        long sizePx = density.sizeToPx(size);
        float cornerRadiusPx = density.toPx(cornerRadius);
        float elevationPx = density.toPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // Both halves NaN marks an unspecified size.
        if (sizePx != 9205357640488583168L) {
            // The packed pixel size is split into its high-bits width and low-bits height, and
            // each is turned into an int for setSize.
            builder.setSize(MathUtils.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
                    MathUtils.roundToInt(Float.intBitsToFloat((int) (sizePx & 0xffffffffL))));
        }
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        // Clipping is always set from the argument, unlike the values above, which are skipped
        // when NaN.
        builder.setClippingEnabled(clippingEnabled);
        build = builder.build();
        return new MagnifierImpl(build);
    }
}
