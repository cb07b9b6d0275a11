/*
 * Restart body for ZalviMexScreenKt.PendingPlanCard. It replays the captured int, card state,
 * click callback and modifier with the stored flags.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MobileDataSectionLambda implements Function2 {
    /**
     * Passed as PendingPlanCard's first argument. It is separate from changedFlags, which only
     * feeds the composer flags.
     */
    public final int flags;
    public final SpecialOfferCardUiState planList;
    public final Function1 onPlanClick;
    public final Modifier modifier;
    public final int changedFlags;

    public MobileDataSectionLambda(int flags, SpecialOfferCardUiState planList, Function1 onPlanClick, Modifier modifier, int changedFlags) {
        this.flags = flags;
        this.planList = planList;
        this.onPlanClick = onPlanClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags, so a stored 4
        // becomes 5.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        ZalviMexScreenKt.PendingPlanCard(flags, planList, onPlanClick, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
