package app.svg.parse

/**
 * One stop of an SVG gradient: its ARGB color (stop-opacity already folded into alpha) and its offset
 * along the gradient, 0..1.
 */
data class GradientStop(
    val color: Int,
    val offset: Float,
)
