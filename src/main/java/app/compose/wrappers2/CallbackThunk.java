/*
 * A zero-argument callback that sends one fixed event to a captured one-argument callback. The
 * event is chosen by the selector stored at construction.
 */
package app.compose.wrappers2;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Function1 callback;

    public CallbackThunk(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }
    @Override
    public final Object invoke() {
        // Selector 0 sends the plan settings auto-install click. Every other value, such as 1 or
        // -1, falls to default and sends the cancel-keep subscription action.
        switch (this.selector) {
            case 0:
                this.callback.invoke(PlanSettingsEvent.OnAutoInstallClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ManageSubscriptionsAction.OnCancelKeep.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
