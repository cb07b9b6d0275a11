/*
 * A lambda with two uses selected by the kind passed last to the constructor. Kind 0 treats value
 * as a String and draws PlanComponents.PlanTitleButton. Any other kind treats value as a
 * SubscriptionRowUiState and draws SubscriptionRowsKt.showRow. Both branches pass the stored click
 * handler and modifier and ignore the incoming Integer apart from a null check.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.subscriptions.ui2.SubscriptionRowsKt;
import app.subscriptions3.SubscriptionRowUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ScreenContentComposable implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The fourth int is ignored and the fifth becomes kind. value's runtime type must match that
     * kind, or the cast in invoke throws ClassCastException.
     */
    public ScreenContentComposable(Object obj, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                String str = (String) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Built from the constant 1, so the title button always gets the same flags.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
                PlanComponents.PlanTitleButton(updateChangedFlags, composer, modifier, str, function0);
                return Unit.INSTANCE;
            default:
                // Every non-zero kind reaches this cast, so value must be a SubscriptionRowUiState
                // for any kind except 0.
                SubscriptionRowUiState subscriptionRowUiState = (SubscriptionRowUiState) this.value;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The row call always gets flags derived from the constant 385, unlike the title
                // branch's 1.
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags(385);
                SubscriptionRowsKt.showRow(subscriptionRowUiState, function0, modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
