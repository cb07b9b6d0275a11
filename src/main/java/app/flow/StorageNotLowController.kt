/*
 * Couples a StorageNotLowTracker of Boolean values with work specs: a selects specs whose
 * constraints require storage-not-low, and e returns true while the tracked value is false.
 */
package app.flow

import app.model.LookaheadDelegate
import app.trackers.StorageNotLowTracker

class StorageNotLowController(
    tracker: StorageNotLowTracker
) : androidx.work.impl.constraints.controllers.a_2<Boolean>(tracker) {

    @JvmField
    val constraintId: Int = 9

    override fun a(
        workSpec: LookaheadDelegate
    ): Boolean {
        return workSpec.constraints.requiresStorageNotLow
    }

    override fun d(): Int = constraintId

    // Constrained while the tracked flag is false.
    override fun e(value: Boolean): Boolean {
        return !value
    }
}
