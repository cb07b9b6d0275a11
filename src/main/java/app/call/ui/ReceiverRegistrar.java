/*
 * Registers a broadcast receiver on the call activity with flag 4, Context.RECEIVER_NOT_EXPORTED,
 * so other apps cannot send to it.
 */
package app.call.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;

public final class ReceiverRegistrar {
    public static void register(CallActivity callActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        callActivity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
