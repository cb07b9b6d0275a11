/*
 * Holds the cross-sell screen state, three callbacks and two modifiers, and on each invoke draws
 * CrossSellContent with them into the Composer passed as the first argument.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ContentPanelLambda implements Function2 {
    public final CrossSellUiState $viewModel;
    public final Modifier $modifier;
    public final Modifier $contentModifier;
    public final Function0 $onStart;
    public final Function0 $onEnd;
    public final Function0 $onReset;

    public ContentPanelLambda(CrossSellUiState crossSellUiState, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, Modifier modifier2, int i) {
        this.$viewModel = crossSellUiState;
        this.$onStart = function0;
        this.$onEnd = function02;
        this.$onReset = function03;
        this.$modifier = modifier;
        this.$contentModifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, or the cast throws ClassCastException.
        int iIntValue = ((Integer) obj2).intValue();
        // Flags are the fixed value 24577, so every call sends the same flags.
        CrossSellScreenKt.CrossSellContent(this.$viewModel, this.$onStart, this.$onEnd, this.$onReset, this.$modifier, this.$contentModifier, composer, ChangedFlags.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
