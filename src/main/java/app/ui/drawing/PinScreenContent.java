/*
 * Captures the arguments of one of two screen composables so Compose can call it again. Kind 0
 * draws FirstChoiceScreen with the state cast to the onboarding UiState; any other kind draws
 * SetPinLayout with it cast to the set-pin UiState. Both also pass the event callback, modifier,
 * option and flags.
 */
package app.ui.drawing;

import app.runtime.ChangedFlags;
import app.onboarding.UiState;
import app.ui.state.ScreenState;

import androidx.compose.runtime.Composer;

import com.velrato.feature_security.presentation.setpin.ui.SetPinContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinScreenContent implements Function2 {
    public final int kind;
    public final ScreenState state;
    public final Function1 onEvent;
    public final androidx.compose.ui.Modifier modifier;
    public final int option;
    public final int flags;
    /**
     * The last argument is the kind, so the state passed in must be the UiState type that kind
     * expects, or invoke fails with ClassCastException.
     */
    public PinScreenContent(ScreenState state, Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.state = state;
        this.onEvent = function1;
        this.modifier = modifier;
        this.option = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Function1 function1 = this.onEvent;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ScreenState screenState = this.state;
        int i = this.option;
        int i2 = this.kind;
        int i3 = this.flags;
        switch (i2) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, so 6 becomes 7.
                FirstChoiceScreenKt.FirstChoiceScreen((UiState) screenState, function1, modifier, i, (Composer) composer, ChangedFlags.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
        int intValue2 = ((Integer) changed).intValue();
        SetPinContentKt.SetPinLayout((app.security.setpin.UiState) screenState, function1, modifier, i, (Composer) composer, ChangedFlags.updateChangedFlags(i3 | 1));
        return Unit.INSTANCE;
    }
}
