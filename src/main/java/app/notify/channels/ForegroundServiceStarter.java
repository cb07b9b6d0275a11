/*
 * Starts the intent as a foreground service from the push service's context. Android then requires
 * that service to call startForeground soon after.
 */
package app.notify.channels;

import android.content.Intent;

import com.velrato.app.PushProcessingService;

public final class ForegroundServiceStarter {
    public static void startCallForegroundService(PushProcessingService context, Intent serviceIntent) {
        context.startForegroundService(serviceIntent);
    }
}
