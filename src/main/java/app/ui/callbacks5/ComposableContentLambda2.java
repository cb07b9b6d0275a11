/*
 * Composer callback that renders UserHeaderKt.UserHeaderDetails with a captured UiState and click
 * handler, forwarding the stored changedFlags with bit 0 set through ChangedFlags.
 */
package app.ui.callbacks5;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import app.userheader.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final UiState state;
    public final Function1 onClick;
    public final int changedFlags;

    public ComposableContentLambda2(UiState state, Function1 onClick, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        int flags = changedFlags;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced, so stored flags of 0 arrive as 1 and 8 as 9 before ChangedFlags
        // converts them.
        int updatedChangedFlags_ = ChangedFlags.updateChangedFlags((flags | 1));
        UserHeaderKt.UserHeaderDetails(this.state, this.onClick, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
