/*
 * Holds the arguments of one UnlimitedPlanCardContent call so that the Compose runtime can run
 * that call again. invoke takes a Composer and an Integer, then passes the captured card state,
 * callbacks and selection flag in field order, followed by the Composer and the adjusted flags.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarLambda implements Function2 {
    public final CountryPlanCardUiState state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean selected;
    public final Function0 onLoad;
    public final Function0 onInfo;
    /**
     * Flags captured from the original call. invoke sets their lowest bit before passing them
     * through ChangedFlags.updateChangedFlags, so a stored 4 goes in as 5, and a stored 5 stays 5.
     */
    public final int changed;

    public ActionBarLambda(CountryPlanCardUiState state, Function0 onPrimary, Function0 onSecondary, boolean selected, Function0 onLoad, Function0 onInfo, int changed) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.selected = selected;
        this.onLoad = onLoad;
        this.onInfo = onInfo;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UnlimitedPlanCardKt.UnlimitedPlanCardContent(this.state, this.onPrimary, this.onSecondary, this.selected, this.onLoad, this.onInfo, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
