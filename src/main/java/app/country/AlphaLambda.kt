/*
 * Sets a graphics layer's alpha to fully opaque when visible, otherwise fully transparent.
 */
package app.country

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaLambda(
    val visible: Boolean,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = if (visible) 1f else 0f
    }
}
