/*
 * Captures the arguments of one ItemCards.renderItemCard call (a paywall item, an applied coupon,
 * a text, three no-argument callbacks and a modifier) and repeats that call each time it is
 * invoked with a Composer as its first argument. The second argument is never read, and every call
 * returns Unit.
 */
package app.compose;

import app.coupon.AppliedCouponUiState;
import app.plan.details.PlanPaywallItemUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final PlanPaywallItemUiState item;
    public final AppliedCouponUiState coupon;
    public final String text;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but not stored.
     */
    public ScreenContentLambda(PlanPaywallItemUiState planPaywallItemUiState, AppliedCouponUiState appliedCouponUiState, String str, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.item = planPaywallItemUiState;
        this.coupon = appliedCouponUiState;
        this.text = str;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed constant run through updateChangedFlags, so every call
        // passes the same value whatever was captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(819462145);
        ItemCards.renderItemCard(this.item, this.coupon, this.text, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
