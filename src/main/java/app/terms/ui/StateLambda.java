/*
 * Composable lambda that draws one of three state-driven screens, passing the captured state,
 * event handler, modifier and changed value. Kind 0 draws SettingsScreen, kind 1 draws
 * SetPinScreen and any other kind draws CheckoutScreen; the state is cast to whatever type each
 * screen needs. The UiState constructor takes kind from its caller, while the SetPinViewModel
 * constructor always sets kind 1.
 */
package app.terms.ui;

import app.ui.state.UiStateDefault;
import com.velrato.feature_security.presentation.setpin.SetPinViewModel;
import com.velrato.feature_security.presentation.setpin.ui.SetPinScreenKt;
import checkout.compose.CheckoutScreenKt;
import mvi.UiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class StateLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changed;

    public StateLambda(UiState uiState, Function1 function1, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.state = uiState;
        this.onEvent = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int i = this.changed;
                // The stored flags are reused here with bit 0 set, rather than a fixed value.
                InfoScreenKt.SettingsScreen((UiStateDefault) this.state, this.onEvent, this.modifier, composer, ChangedFlags.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                int i2 = this.changed;
                // Unlike the other branches, SetPinScreen gets the stored int as a plain argument
                // and fixed flags of 385.
                SetPinScreenKt.SetPinScreen((SetPinViewModel) this.state, this.onEvent, this.modifier, i2, (Composer) p1, ChangedFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int i3 = this.changed;
                // The state is cast to the checkout module's UiState, not the mvi.UiState the
                // constructor takes, so the object passed in must be of both types.
                CheckoutScreenKt.CheckoutScreen((app.checkout.fragment.UiState) this.state, this.onEvent, this.modifier, composer2, ChangedFlags.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is ignored, and kind is always 1 here.
     */
    public StateLambda(SetPinViewModel setPinViewModel, Function1 function1, Modifier modifier, int changed, int i) {
        this.kind = 1;
        this.state = setPinViewModel;
        this.onEvent = function1;
        this.modifier = modifier;
        this.changed = changed;
    }
}
