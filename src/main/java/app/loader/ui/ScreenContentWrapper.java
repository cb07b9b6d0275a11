/*
 * Redraws LoaderScreen with the uiState and modifier captured at construction, acting as a
 * Function2 over a Composer and a flags int.
 */
package app.loader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.feature.ui.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentWrapper implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final UiState $uiState;

    public ScreenContentWrapper(UiState uiState, Modifier modifier, int changed) {
        this.$uiState = uiState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The captured flags are ORed with 1 before updateChangedFlags, and the int passed to
        // invoke is only checked for null. For example, a captured 6 becomes
        // updateChangedFlags(7).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoaderScreenKt.LoaderScreen(this.$uiState, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
