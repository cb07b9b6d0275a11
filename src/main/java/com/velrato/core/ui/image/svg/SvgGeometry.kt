/*
 * Immutable values, one per parsed SVG shape; parseShape builds them and SvgNode.Shape pairs one
 * with a style.
 */
package com.velrato.core.ui.image.svg

sealed interface SvgGeometry {
    data class Circle(val cx: Float, val cy: Float, val r: Float) : SvgGeometry
    data class Ellipse(val cx: Float, val cy: Float, val rx: Float, val ry: Float) : SvgGeometry
    data class Line(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : SvgGeometry
    data class PathData(val d: String) : SvgGeometry
    /**
     * points alternates x and y values, and closed is set only for polygon elements.
     */
    data class Poly(val points: List<Float>, val closed: Boolean) : SvgGeometry
    data class Rect(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val rx: Float,
        val ry: Float,
    ) : SvgGeometry
}
