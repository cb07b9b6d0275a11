/*
 * Replays one of two full-screen composables with a stored state, callback, modifier and flags.
 * Kind 0 draws the notifications screen, and any other kind draws the feedback screen for an
 * unauthorized purchase. Both branches force bit 0 of the stored flags on before calling
 * updateChangedFlags.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.notifications3.NotificationsUiState;
import app.ui.screen.ScreenComposablesKt;

import purchase.UnauthorizedPurchaseState;

import uistate.UiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final UiState state;
    public final Function1 callback;
    public final Modifier modifier;
    public final int flags;

    /**
     * state is stored under the general UiState type and narrowed in invoke, so it must match the
     * kind or the cast throws ClassCastException.
     */
    public ScreenLambda(UiState state, Function1 callback, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int v = ((Integer) p2).intValue();
                // For example flags 4 becomes 5; the incoming v does not affect the flags passed
                // on.
                int v2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                EsimCallLogScreen.ScreenContent((NotificationsUiState) state, callback, modifier, composer, v2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int v = ((Integer) p2).intValue();
                int v2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Every kind except 0 takes this branch and casts state to
                // UnauthorizedPurchaseState.
                ScreenComposablesKt.showFeedbackScreen((UnauthorizedPurchaseState) state, callback, modifier, composer, v2);
                return Unit.INSTANCE;
            }
        }
    }
}
