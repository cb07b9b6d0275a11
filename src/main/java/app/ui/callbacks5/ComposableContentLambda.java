/*
 * Composer callback that renders UserHeaderKt.UserHeader with a captured UiState, click handler
 * and Modifier, forwarding the stored changedFlags with bit 0 set through
 * app.runtime.ChangedFlags.
 */
package app.ui.callbacks5;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.userheader.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final UiState state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableContentLambda(UiState state, Function1 onClick, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        int flags = changedFlags;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example a stored 6 goes to ChangedFlags.updateChangedFlags as 7; a stored 7 stays 7.
        int updatedChangedFlags_ = ChangedFlags.updateChangedFlags((flags | 1));
        UserHeaderKt.UserHeader(this.state, this.onClick, this.modifier, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
