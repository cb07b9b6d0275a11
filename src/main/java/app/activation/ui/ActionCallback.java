/*
 * Turns a one-argument action handler into a no-argument callback that sends one fixed action:
 * kind 0 sends ZalviMexAction.OnBackClick and every other kind sends
 * ManageSubscriptionsAction.OnLoadMorePhones.
 */
package app.activation.ui;

import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;

    public ActionCallback(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call makes exactly one onAction call with a shared singleton action, then returns
        // Unit.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(ZalviMexAction.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, negative values included, so adding a kind means
            // adding its own case above.
            default:
                this.onAction.invoke(ManageSubscriptionsAction.OnLoadMorePhones.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
