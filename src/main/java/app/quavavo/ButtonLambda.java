/*
 * Captures the arguments of the unlimited bottom sheet so a Composer can later redraw it: invoke
 * casts the first argument to Composer, checks that the second is a Number, and calls
 * UnlimitedBottomSheet with the stored state, colors and both button callbacks.
 */
package app.quavavo;

import androidx.compose.material3.r_2;
import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final UnlimitedInfoUiState $uiState;
    public final r_2 $colors;
    public final Function0 $onPrimaryButtonClick;
    public final Function0 $onSecondaryButtonClick;
    public final int $$changed;

    public ButtonLambda(UnlimitedInfoUiState unlimitedInfoUiState, r_2 colors, Function0 function0, Function0 function02, int i) {
        this.$uiState = unlimitedInfoUiState;
        this.$colors = colors;
        this.$onPrimaryButtonClick = function0;
        this.$onSecondaryButtonClick = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before ChangedFlags.updateChangedFlags processes them.
        UnlimitedSheetKt.UnlimitedBottomSheet(this.$uiState, this.$colors, this.$onPrimaryButtonClick, this.$onSecondaryButtonClick, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
