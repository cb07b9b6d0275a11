/*
 * Sends an intent as a broadcast with no receiver permission, passing the bundle as the broadcast
 * options.
 */
package app.flags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastSender {
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        context.sendBroadcast(intent, null, bundle);
    }
}
