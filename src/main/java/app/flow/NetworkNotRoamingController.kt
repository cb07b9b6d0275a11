/*
 * Selects work specs that require a NOT_ROAMING network; e judges the tracked NetworkState with no
 * API-level branch.
 */
package app.flow

import androidx.work.NetworkType
import app.model.LookaheadDelegate
import app.network.NetworkState
import app.trackers.NetworkStateTracker
import app.work.Logger2

class NetworkNotRoamingController(
    tracker: NetworkStateTracker
) : androidx.work.impl.constraints.controllers.a_2<NetworkState>(tracker) {

    @JvmField
    val constraintId: Int = 7

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun d(): Int = constraintId

    override fun e(value: NetworkState): Boolean {
        val state = value
        // True unless connected and not roaming; example: connected while roaming gives !true ||
        // !false = true.
        return !state.isConnected || !state.isNotRoaming
    }

    companion object {
        private val TAG: String = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
