/*
 * Captures a country search state, four no-argument callbacks, two one-argument callbacks and a
 * modifier. Each invoke passes them, in constructor order, to CountryPickerScreenKt.CountryScreen
 * together with the given composer.
 */
package app.countryselect;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.countrysearch.CountrySearchUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final CountrySearchUiState uiState;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function1 onFirstSelect;
    public final Function0 onThirdAction;
    public final Function1 onSecondSelect;
    public final Function0 onFourthAction;
    public final Modifier modifier;

    /**
     * The first select callback is stored between the second and third no-argument actions, and
     * invoke keeps that exact order when it calls CountryScreen, so the positions must match its
     * parameters.
     */
    public PickerContentLambda(CountrySearchUiState uiState, Function0 onFirstAction, Function0 onSecondAction, Function1 onFirstSelect, Function0 onThirdAction, Function1 onSecondSelect, Function0 onFourthAction, Modifier modifier, int flags) {
        this.uiState = uiState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onFirstSelect = onFirstSelect;
        this.onThirdAction = onThirdAction;
        this.onSecondSelect = onSecondSelect;
        this.onFourthAction = onFourthAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from Le.g_2.b applied to a fixed constant, so they are the same
        // on every call, whatever changedArg holds.
        int changed = Le.g_2.b(12582913);
        CountryPickerScreenKt.CountryScreen(this.uiState, this.onFirstAction, this.onSecondAction, this.onFirstSelect, this.onThirdAction, this.onSecondSelect, this.onFourthAction, this.modifier, composer, changed);
        // Returns Unit.INSTANCE because Function2 must return a value.
        return Unit.INSTANCE;
    }
}
