/*
 * Models what fills or strokes an SVG shape: either one packed ARGB color or a gradient.
 */
package com.velrato.core.ui.image.svg

sealed interface SvgPaint {
    data class SolidColorPaint(val argb: Int) : SvgPaint {
        override fun toString(): String = "Color(argb=$argb)"
    }

    data class GradientPaint(val gradient: SvgGradient) : SvgPaint {
        override fun toString(): String = "Gradient(gradient=$gradient)"
    }
}
