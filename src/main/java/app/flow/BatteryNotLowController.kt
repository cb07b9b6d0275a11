/*
 * Couples a BatteryNotLowTracker of Boolean values with work specs: a selects specs whose
 * constraints require battery-not-low, and e returns true while the tracked value is false.
 */
package app.flow

import app.model.LookaheadDelegate
import app.trackers.BatteryNotLowTracker

class BatteryNotLowController(
    tracker: BatteryNotLowTracker
) : androidx.work.impl.constraints.controllers.a_2<Boolean>(tracker) {

    @JvmField
    val constraintId: Int = 5

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiresBatteryNotLow
    }

    override fun d(): Int = constraintId

    // Constrained while the tracked flag is false.
    override fun e(value: Boolean): Boolean {
        return !value
    }
}
