/*
 * Draws a painter loaded from a resource id with a fixed content description, size and tint, and
 * skips that work when the Composer reports that nothing requires it.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import I.R0_2;

import h0.g0_2;

import h1.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableImageContent implements Function2 {
    public final int resId;
    public final String contentDescription;
    public final float size;
    public final long tint;

    public ComposableImageContent(int resId, String contentDescription, float size, long tint) {
        this.resId = resId;
        this.contentDescription = contentDescription;
        this.size = size;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // With changed = 2, (2 & 3) == 2 makes the first argument false and changed & 1 is 0, so
        // the composer may skip and skipToGroupEnd runs instead; with changed = 3, the first
        // argument is true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Painter painter = c_2.a(this.resId, 0, composer);
            g0_2.a(painter, this.contentDescription, R0_2.i(Modifier.Companion, this.size), this.tint, composer, 8, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
