/*
 * Composable wrapper for a single country row. It captures the row's coins, index, state and
 * modifier, then on invoke calls CountryPickerKt.countryRow with them and a fixed changed value.
 */
package app.ui.content;

import app.auth.mfa.PriceLineUiState;
import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentLambda implements Function2 {
    public final int coins;
    public final int index;
    public final PriceLineUiState state;
    public final Modifier modifier;

    /**
     * The flags argument is not stored.
     */
    public IndexedContentLambda(int coins, int index, PriceLineUiState state, Modifier modifier, int flags) {
        this.coins = coins;
        this.index = index;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is ignored, so every call passes
        // ChangedFlags.updateChangedFlags(3073).
        int changed = ChangedFlags.updateChangedFlags(3073);
        CountryPickerKt.countryRow(this.coins, this.index, this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
