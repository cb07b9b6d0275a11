/*
 * Enables identity sharing on the given BroadcastOptions and returns the result for chaining.
 */
package app.flags;

import android.app.BroadcastOptions;

public final class BroadcastOptionsHelper {
    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
