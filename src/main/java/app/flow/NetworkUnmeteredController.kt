/*
 * Selects work specs needing an UNMETERED network, and from API 30 also TEMPORARILY_UNMETERED; e
 * returns true when the tracked NetworkState is disconnected or metered.
 */
package app.flow

import android.os.Build
import androidx.work.NetworkType
import app.model.LookaheadDelegate
import app.network.NetworkState
import app.trackers.NetworkStateTracker

class NetworkUnmeteredController(
    tracker: NetworkStateTracker
) : androidx.work.impl.constraints.controllers.a_2<NetworkState>(tracker) {

    @JvmField
    val constraintId: Int = 7

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        return if (networkType == NetworkType.UNMETERED) {
            true
        } else {
            // Below API 30 a TEMPORARILY_UNMETERED spec is not selected, so this controller passes
            // over it there.
            Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED
        }
    }

    override fun d(): Int = constraintId

    override fun e(value: NetworkState): Boolean {
        val state = value
        return !state.isConnected || state.isMetered
    }
}
