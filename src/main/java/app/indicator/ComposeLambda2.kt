package app.indicator

import androidx.compose.material.BottomDrawerValue
import androidx.compose.runtime.Composer
import app.icons.InfoIcon
import app.params.IconParams
import l0.U0_2

// Shared two-argument lambda; mode selects which body runs.
class ComposeLambda2(private val mode: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) :
    (Any?, Any?) -> Any {

    // Always selects mode 1; the argument is not used.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(1, 0)

    override fun invoke(p1: Any?, p2: Any?): Any = when (mode) {
        // Returns the item's key for use as the lazy-list key. The first argument is ignored.
        0 -> (p2 as WheelPickerItem).key
        1 -> {
            // Draws the icon as a side effect and always yields Unit.
            InfoIcon(IconParams.of(1), p1 as Composer)
            Unit
        }
        else -> ((p2 as c0.s_2).a.g as U0_2).value as BottomDrawerValue
    }
}
