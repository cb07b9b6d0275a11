/*
 * Places five measured children in one layout pass. The caller works out the positions and passes
 * them to the constructor. invoke then runs as the placement block of a layout result.
 */
package app.esim.ui2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementBlock(
    private val firstPlaceable: Placeable,
    private val firstX: Int,
    private val firstY: Int,
    private val secondPlaceable: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    private val thirdPlaceable: Placeable,
    private val thirdX: Int,
    private val thirdY: Int,
    private val fourthPlaceable: Placeable,
    private val fourthX: Int,
    private val fourthY: Int,
    private val fifthPlaceable: Placeable,
    private val fifthX: Int,
    private val endPadding: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            firstPlaceable.place(firstX, firstY)
            secondPlaceable.place(secondX, secondY)
            thirdPlaceable.place(thirdX, thirdY)
            fourthPlaceable.place(fourthX, fourthY)
            // The fifth child is placed on the first child's row. Its x is fifthX minus firstX
            // minus endPadding; for example, 300 - 16 - 12 gives 272.
            val x = fifthX - firstX - endPadding
            fifthPlaceable.place(x, firstY)
        }
    }
}
