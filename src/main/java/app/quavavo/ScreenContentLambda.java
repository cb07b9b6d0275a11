/*
 * Replays an UnlimitedPlanCard call with the captured card state, callbacks, selection flag and
 * two d_2 values. When invoked, it adds the Composer and the flags from
 * ChangedFlags.updateChangedFlags(1).
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final CountryPlanCardUiState state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean selected;
    public final Function0 onLoad;
    public final Function0 onInfo;
    /**
     * modifier and contentModifier share a type. Swapping them in the constructor or in invoke
     * would compile but apply each one in the other's place.
     */
    public final d_2 modifier;
    public final Function0 onDetails;
    public final d_2 contentModifier;

    public ScreenContentLambda(CountryPlanCardUiState state, Function0 onPrimary, Function0 onSecondary, boolean selected, Function0 onLoad, Function0 onInfo, d_2 modifier, Function0 onDetails, d_2 contentModifier, int i) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.selected = selected;
        this.onLoad = onLoad;
        this.onInfo = onInfo;
        this.modifier = modifier;
        this.onDetails = onDetails;
        this.contentModifier = contentModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = ChangedFlags.updateChangedFlags(1);
        // ActionBarLambda calls UnlimitedPlanCardContent with the first six of these values. This
        // call adds modifier, onDetails and contentModifier.
        UnlimitedPlanCardKt.UnlimitedPlanCard(this.state, this.onPrimary, this.onSecondary, this.selected, this.onLoad, this.onInfo, this.modifier, this.onDetails, this.contentModifier, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
