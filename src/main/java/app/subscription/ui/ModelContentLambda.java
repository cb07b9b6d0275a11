/*
 * Re-invokes TrialBanner for recomposition with the captured NextLevelUiState, TextRow and
 * modifier, so the banner is redrawn from the inputs it was first composed with.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import userstatus.ui.NextLevelUiState;

final public class ModelContentLambda implements Function2 {

    final public NextLevelUiState model;

    final public TextRow callbacks;

    final public androidx.compose.ui.Modifier modifier;

    /**
     * Change mask captured from the original call; its lowest bit is set before it is passed on.
     */
    final public int changed;

    public ModelContentLambda(NextLevelUiState model, TextRow callbacks, androidx.compose.ui.Modifier modifier, int i) {
        this.model = model;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // The converted mask goes last, after the modifier, matching TrialBanner's parameter
        // order.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SubscriptionScreenKt.TrialBanner(this.model, this.callbacks, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
