/*
 * This is the placement block for a row of the given width. With two children, the first goes at
 * the start and the second flush at the end. With any other count, the first child alone goes
 * flush at the end.
 */
package app.contactdetails

import androidx.compose.ui.layout.Placeable

class SecondPhoneLayoutLambda(
    private val width: Int,
    private val placeables: List<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.apply {
            if (placeables.size == 2) {
                placeables[0].placeRelative(0, 0)
                placeables[1].placeRelative(x = width - placeables[1].width, y = 0)
            } else {
                placeables[0].placeRelative(x = width - placeables[0].width, y = 0)
            }
        }
    }
}
