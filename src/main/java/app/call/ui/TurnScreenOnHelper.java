/*
 * Makes the screen turn on when the call activity shows.
 */
package app.call.ui;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;

public final class TurnScreenOnHelper {
    public static void apply(CallActivity callActivity) {
        callActivity.setTurnScreenOn(true);
    }
}
