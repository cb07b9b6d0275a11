/*
 * Renders one of two screens from a shared UiState, callback and modifier. caseIndex 0 treats
 * state as a CallUiState and calls CallScreenKt.CallScreen. Any other index treats it as an
 * ActivationUiState and calls ActivationScreen.ActivationContent. Both paths pass the first
 * argument as the a_2, and both pass the stored changedBits with its lowest bit set through
 * updateChangedFlags.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import app.ui.setup.ActivationUiState;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import app.call.ui.CallUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import mvi.UiState;

import app.activation.ui.ActivationScreen;

public final class DualContent implements Function2 {
    public final int caseIndex;
    public final Function1 onAction;
    public final d_2 modifier;
    public final int changedBits;
    /**
     * Typed as the common UiState. The concrete class must match caseIndex, since a mismatch
     * throws ClassCastException when invoke() casts it.
     */
    public final UiState state;

    /**
     * caseIndex comes last here and state comes first. Each instance renders the same screen for
     * its whole lifetime.
     */
    public DualContent(UiState state, Function1 onAction, d_2 modifier, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                CallUiState uiState = (CallUiState) this.state;
                a_2 composer = (a_2) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CallScreenKt.CallScreen(uiState, this.onAction, this.modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                ActivationUiState uiState2 = (ActivationUiState) this.state;
                a_2 composer2 = (a_2) o;
                ((Integer) o1).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ActivationScreen.ActivationContent(uiState2, this.onAction, this.modifier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
