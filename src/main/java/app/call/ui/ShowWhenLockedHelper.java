/*
 * Lets the call activity show on top of the lock screen.
 */
package app.call.ui;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;

public final class ShowWhenLockedHelper {
    public static void apply(CallActivity callActivity) {
        callActivity.setShowWhenLocked(true);
    }
}
