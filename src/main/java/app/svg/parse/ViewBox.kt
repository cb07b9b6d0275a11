package app.svg.parse

/**
 * The SVG viewBox: the user-space rectangle (origin x, y and its size) that the drawing is fitted into.
 */
data class ViewBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
