/*
 * Supplies an offset that shifts content right by index pixels, whatever the density.
 */
package app.plans.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class IndexedOffsetFunction(private val index: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(index, 0)
    }
}
