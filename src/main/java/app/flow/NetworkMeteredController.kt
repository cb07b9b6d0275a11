/*
 * Selects work specs that require a METERED network and judges each tracked NetworkState through
 * e. Below API 26 only connectivity is checked and a debug line is logged on every call; from API
 * 26, e returns false only when the network is both connected and metered.
 */
package app.flow

import android.os.Build
import androidx.work.NetworkType
import app.model.LookaheadDelegate
import app.network.NetworkState
import app.trackers.NetworkStateTracker
import app.work.Logger2

class NetworkMeteredController(
    tracker: NetworkStateTracker
) : androidx.work.impl.constraints.controllers.a_2<NetworkState>(tracker) {

    /**
     * Same value 7 as the other network controllers, so d returns the same result for all of them.
     */
    @JvmField
    val constraintId: Int = 7

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun d(): Int = constraintId

    override fun e(value: NetworkState): Boolean {
        val state = value
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < 26) {
            Logger2.getDefault().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            return !state.isConnected
        } else if (!state.isConnected || !state.isMetered) {
            return true
        } else {
            return false
        }
    }

    companion object {
        @JvmField
        val TAG: String = Logger2.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
