/*
 * Composable lambda that draws one full screen from a captured state, event handler and modifier.
 * Kind 0 casts the state to ScreenViewModel and draws WelcomeScreen. Any other kind casts it to
 * NumberScreenUiState and draws NumberScreen. The constructor's fourth argument is dropped.
 * Neither branch forwards the incoming flags, so each call passes the fixed value set in that
 * branch.
 */
package app.terms.ui;

import app.ui.state.ScreenViewModel;
import app.secondphone.state2.NumberScreenUiState;
import app.secondphone.countries.NumberScreenKt;
import com.velrato.feature_onboarding.welcome.ui.WelcomeScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Function1 onEvent;
    public final Modifier modifier;

    public ScreenContentLambda(Object state, Function1 function1, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.state = state;
        this.onEvent = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                WelcomeScreenKt.WelcomeScreen((ScreenViewModel) this.state, this.onEvent, this.modifier, (Composer) p1, ChangedFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Number) p2).getClass();
                int i = (1 & 1) | 1;
                NumberScreenKt.NumberScreen((NumberScreenUiState) this.state, this.onEvent, this.modifier, composer, ChangedFlags.updateChangedFlags(i));
                return Unit.INSTANCE;
        }
    }
}
