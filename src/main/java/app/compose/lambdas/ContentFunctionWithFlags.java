/*
 * Wraps two composables that take a state plus a companion object, behind one Function2. Type 0
 * renders RenewNumberScreenKt.PlanCardList with a RenewUiState and an action Function1; any other
 * type renders SubscriptionScreenKt.PlanDetails with a userstatus.ui.UiState and a TextRow.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import app.functions.RenewUiState;
import app.state.UiState;
import app.subscription.ui.SubscriptionScreenKt;
import app.subscription.ui.TextRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentFunctionWithFlags implements Function2 {
    public final int type;
    public final int flags;
    public final UiState uiState;
    public final Object callback;
    public ContentFunctionWithFlags(UiState uiState, Object callback, int flags, int type) {
        this.type = type;
        this.uiState = uiState;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.type) {
            case 0:
                RenewUiState state=(RenewUiState)this.uiState;
                Function1 onAction=(Function1)callback;
                Composer $composer = (Composer) (composerArg);
                // flags|1 forces the lowest bit on, so flags 6 gives 7 and flags 7 stays 7, before
                // the value goes through Le.g_2.b.
                RenewNumberScreenKt.PlanCardList(state, onAction, $composer, Le.g_2.b(flags|1));
                break;
            default:
                // The field is declared as app.state.UiState, so this branch relies on the stored
                // object also being a userstatus.ui.UiState; otherwise the cast throws.
                userstatus.ui.UiState UiState=(userstatus.ui.UiState)this.uiState;
                TextRow row=(TextRow)callback;
                $composer = (Composer) (composerArg);
                SubscriptionScreenKt.PlanDetails(UiState, row, $composer, Le.g_2.b(flags|1));
                break;
        }
        return Unit.INSTANCE;
    }
}
