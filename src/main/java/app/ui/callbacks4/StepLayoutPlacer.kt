/*
 * Receives a placement scope and positions up to six measured placeables. Start, top and extra are
 * optional and skipped when null, while center, end and bottom are placed on every call.
 */
package app.ui.callbacks4

import androidx.compose.ui.layout.Placeable

// Places the measured placeables of the step row inside the layout block.
class StepLayoutPlacer(private val startPlaceable: Placeable?, private val startOffset: Int, private val centerPlaceable: Placeable, private val centerY: Int, private val endPlaceable: Placeable, private val containerWidth: Int, private val endPadding: Int, private val topPlaceable: Placeable?, private val topOffset: Int, private val bottomPlaceable: Placeable, private val extraPlaceable: Placeable?, private val extraOffset: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val layoutScope = p1 as Placeable.PlacementScope
        if (startPlaceable != null) {
            with(layoutScope) { startPlaceable.placeRelative(0, startOffset) }
        }
        // Center and bottom share centerY as their y offset, so they start at the same vertical
        // position.
        with(layoutScope) { centerPlaceable.placeRelative(0, centerY) }
        // End goes at x = containerWidth - endPadding (360 and 16 give 344) and uses place rather
        // than placeRelative, so right-to-left layouts do not mirror it.
        with(layoutScope) { endPlaceable.place(containerWidth - endPadding, centerY, 0.0f) }
        if (topPlaceable != null) {
            with(layoutScope) { topPlaceable.place(0, topOffset, 0.0f) }
        }
        with(layoutScope) { bottomPlaceable.place(0, centerY, 0.0f) }
        if (extraPlaceable != null) {
            with(layoutScope) { extraPlaceable.place(0, extraOffset, 0.0f) }
        }
    }
}
