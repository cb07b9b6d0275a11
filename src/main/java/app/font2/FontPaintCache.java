/*
 * Per-thread Paint slot; each thread sees null until it sets its own.
 */
package app.font2;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public final class FontPaintCache {
    @NotNull
    public static final ThreadLocal<Paint> threadLocalPaint = new ThreadLocal<>();
}
