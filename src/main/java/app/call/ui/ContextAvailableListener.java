/*
 * Registered by the InjectableActivity constructor, so the activity's component is fetched through
 * f() the first time a context becomes available.
 */
package app.call.ui;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;

public final class ContextAvailableListener implements g.b_2 {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Runs the injection once, when the activity's context becomes available.
    @Override
    public final void a(d.o_2 context) {
        InjectableActivity activity = this.activity;
        // injected is set before the work, so any later call does nothing. The casts fail if f()
        // is not an AuthStatus or the activity is not a CallActivity.
        if (!activity.injected) {
            activity.injected = true;
            AuthStatus authStatus = (AuthStatus) activity.f();
            CallActivity callActivity = (CallActivity) activity;
            authStatus.getClass();
        }
    }
}
