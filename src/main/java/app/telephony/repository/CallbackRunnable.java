/*
 * Wraps one of several deferred actions as a Runnable, chosen by the int code given at
 * construction, and casts the stored target to the type that action needs. Code 0 stops the
 * incoming-call service with the reason "timeout", and 1 passes a call callback to Conference.c.
 * Code 2 hands a push-token callback to PushManager.c, 3 starts a permission helper's runner, and
 * any other code invokes a MultiTargetCallback.
 */
package app.telephony.repository;

import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService;
import com.melbevex.android.sdk.calls.CallCallback;
import com.melbevex.android.sdk.calls.Conference;
import com.melbevex.android.sdk.core.PushManager;
import com.melbevex.android.sdk.core.RegisterPushTokenCallback;

import app.compose.lambdas.MultiTargetCallback;
import app.permissions.PermissionHelper;

public final class CallbackRunnable implements Runnable {
    public final int action;
    /**
     * The target must have the type its action code expects, or run throws ClassCastException.
     */
    public final Object target;

    public CallbackRunnable(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        int id = this.action;
        Object obj = this.target;
        switch (id) {
            case 0:
                MelbevexIncomingCallService service = (MelbevexIncomingCallService) obj;
                MelbevexIncomingCallService.Companion companion = MelbevexIncomingCallService.Companion;
                service.stopCallService("timeout");
                return;
            case 1:
                Conference.c((CallCallback) obj);
                return;
            case 2:
                RegisterPushTokenCallback registerPushTokenCallback = (RegisterPushTokenCallback) obj;
                PushManager.c(registerPushTokenCallback);
                return;
            case 3:
                PermissionHelper permissionHelper = (PermissionHelper) obj;
                permissionHelper.runner.start();
                return;
            default:
                ((MultiTargetCallback) obj).invoke();
                return;
        }
    }
}
