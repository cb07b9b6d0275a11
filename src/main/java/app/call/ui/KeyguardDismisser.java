/*
 * Asks the system to dismiss the keyguard for the call activity, with no callback for the outcome.
 */
package app.call.ui;

import android.app.KeyguardManager;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;

public final class KeyguardDismisser {
    public static void dismiss(KeyguardManager keyguardManager, CallActivity callActivity) {
        keyguardManager.requestDismissKeyguard(callActivity, null);
    }
}
