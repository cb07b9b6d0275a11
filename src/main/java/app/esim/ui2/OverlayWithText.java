/*
 * Replays an AnimatedDialog call from stored fields, including a click callback, a packed long
 * color, an enabled flag, width, height, style and composable content. The Integer change value is
 * only checked by a cast.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import shape.ContentAlignment;

public final class OverlayWithText implements Function2 {
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final ContentAlignment style;
    public final ComposableLambdaImpl content;
    public final int flags;
    public final int extraFlags;

    public OverlayWithText(Function0 onClick, long color, boolean enabled, float width, float height, ContentAlignment style, ComposableLambdaImpl content, int flags, int extraFlags) {
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.style = style;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // Mask is recomputed on every invoke from flags with bit 1 set. With flags 0 it is
        // updateChangedFlags(1), independent of the change value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // extraFlags is passed through exactly as given to the constructor, after the computed
        // mask.
        AnimatedDialogKt.AnimatedDialog(this.onClick, this.color, this.enabled, this.width, this.height, this.style, this.content, composer2, changedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
