/*
 * Wraps a call to RenewNumberScreenKt.DiscountSection as a two-argument composable lambda. The UI
 * state, action handler and modifier are captured at construction and passed through unchanged
 * each time Compose invokes it with a Composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions.RenewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final RenewUiState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public ContentComposable(RenewUiState state, Function1 onAction, Modifier modifier, int changed) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) (composerArg);

        // The last argument is always computed from the constant 385 through Le.g_2.b, never from
        // changedArg.
        RenewNumberScreenKt.DiscountSection(this.state, this.onAction, this.modifier, $composer, Le.g_2.b(385));
        return Unit.INSTANCE;
    }
}
