/*
 * Composes a DialogSurface with a stored size, style and content, and skips when shouldExecute
 * reports that nothing needs to run.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shape.ContentAlignment;

public final class OverlayContent implements Function2 {
    public final float size;
    public final ContentAlignment style;
    public final ComposableLambdaImpl content;

    /**
     * Alignment argument is stored in the field named style and passed to DialogSurface in that
     * position.
     */
    public OverlayContent(float size, ContentAlignment alignment, ComposableLambdaImpl content) {
        this.size = size;
        this.style = alignment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        int changed = (Integer) change;
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            // DialogSurface gets null as its first argument and fixed trailing masks. Only size,
            // style and content come from this object.
            AnimatedDialogKt.DialogSurface(null, size, style, content, composer2, 0, 1);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
