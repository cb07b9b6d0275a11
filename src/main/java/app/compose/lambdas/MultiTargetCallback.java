/*
 * Dispatches a no-argument call to one of six kinds of target chosen by type, casting the untyped
 * target to match. Types 0, 2 and the default perform a side effect and return Unit. Types 1, 3
 * and 4 return whatever the target's call produces, so callers of those branches must not assume
 * Unit.
 */
package app.compose.lambdas;

import app.analytics6.AnalyticsPlugin;
import app.analytics6.ForegroundTracker;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;
import com.velrato.feature_auth.presentation.signup.SignUpAction;
import com.velrato.feature_auth.presentation.signup.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiTargetCallback implements Function0 {
    public final Object target;
    public final int type;

    public MultiTargetCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: ((Function1)(this.target)).invoke(RenewNumberActions.OnRetryClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((app.compose2.M_2) target).a();
            case 2:
                ((SignUpViewModel) target).onAction(SignUpAction.OnSignUpClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((z1.d_2) this.target).q1(c0.a0_2.b);
            case 4:
                // Creates a new inner a_2 instance bound to the target on every invocation and
                // returns it.
                return ((d.z_2) this.target).new a_2();
            default:
                AnalyticsPlugin plugin=(AnalyticsPlugin)this.target;
                // Builds a fresh ForegroundTracker for the plugin on each invocation and hands it
                // to the lifecycle of plugin.lifecycleOwner.
                plugin.lifecycleOwner.getLifecycle().a(new ForegroundTracker(plugin));
                return Unit.INSTANCE;
        }
    }
}
