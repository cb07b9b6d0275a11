/*
 * Replays StateRow.StateRowContent with a captured ui state, three long values, a click callback
 * and an enabled flag. Unlike the fixed-mask lambdas next to it, it keeps the caller's
 * changedFlags and defaultFlags and forwards both.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposableContentLambda implements Function2 {
    public final StateRowUiState style;
    public final long startTime;
    public final long endTime;
    public final long progress;
    public final Function1 onClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableContentLambda(StateRowUiState style, long startTime, long endTime, long progress, Function1 onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.style = style;
        this.startTime = startTime;
        this.endTime = endTime;
        this.progress = progress;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        event.getClass();
        // The stored changedFlags get bit 0 forced on; for example 6 becomes 6 | 1 = 7 before
        // updateChangedFlags.
        int alignment = this.changedFlags;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(alignment | 1);
        // defaultFlags goes through unchanged as the last argument, after the recomputed mask.
        StateRow.StateRowContent(this.style, this.startTime, this.endTime, this.progress, this.onClick, this.enabled, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
