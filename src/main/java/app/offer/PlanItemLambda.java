/*
 * Restart body for ZalviMexScreenKt.PlanCard. It hands back the captured plan card state, the
 * click and select callbacks and the modifier with the stored flags.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanItemLambda implements Function2 {
    public final PlanCardUiState plan;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;

    public PlanItemLambda(PlanCardUiState plan, Function1 onClick, Function1 onSelect, Modifier modifier, int i) {
        this.plan = plan;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags; the other bits pass
        // on unchanged.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        // onClick and onSelect are both Function1, so a swap would still compile. Their order here
        // must match PlanCard's parameters.
        ZalviMexScreenKt.PlanCard(plan, onClick, onSelect, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
