/*
 * Selects work specs that require a CONNECTED network type and judges the NetworkState from a
 * NetworkStateTracker; e returns true when disconnected, and from API 26 also when connected but
 * not validated.
 */
package app.flow

import android.os.Build
import androidx.work.NetworkType
import app.model.LookaheadDelegate
import app.network.NetworkState
import app.trackers.NetworkStateTracker

class NetworkConnectedController(
    tracker: NetworkStateTracker
) : androidx.work.impl.constraints.controllers.a_2<NetworkState>(tracker) {

    @JvmField
    val constraintId: Int = 7

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun d(): Int = constraintId

    override fun e(value: NetworkState): Boolean {
        val state = value
        val sdkInt = Build.VERSION.SDK_INT
        // Example: a connected but unvalidated network gives true on API 26 and later, but false
        // below it.
        return if (sdkInt >= 26) {
            !state.isConnected || !state.isValidated
        } else {
            !state.isConnected
        }
    }
}
