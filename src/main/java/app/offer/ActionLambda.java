/*
 * Restart body for ZalviMexScreenKt.PlanActions: each call passes the captured plan state, action
 * callback and modifier back in, together with the flags stored at construction.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final PlanCardUiState plan;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public ActionLambda(PlanCardUiState plan, Function0 onAction, Modifier modifier, int i) {
        this.plan = plan;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags and leaves the other
        // bits as they are, so a stored 6 becomes 7.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        ZalviMexScreenKt.PlanActions(plan, onAction, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
