/*
 * Couples a BatteryChargingTracker of Boolean values with work specs: a selects specs whose
 * constraints require charging, and e returns true while the tracked value is false.
 */
package app.flow

import app.model.LookaheadDelegate
import app.trackers.BatteryChargingTracker

class BatteryChargingController(
    tracker: BatteryChargingTracker
) : androidx.work.impl.constraints.controllers.a_2<Boolean>(tracker) {

    @JvmField
    val constraintId: Int = 6

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiresCharging
    }

    override fun d(): Int = constraintId

    // Constrained while the tracked flag is false.
    override fun e(value: Boolean): Boolean {
        return !value
    }
}
