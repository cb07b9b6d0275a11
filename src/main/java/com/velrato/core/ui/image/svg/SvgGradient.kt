/*
 * Describes gradient paint as immutable values. Both variants expose units, transform, spread mode
 * and colour stops through the shared interface, so drawing code can read these without checking
 * the variant. Only the geometry fields differ between them.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.GradientStop

sealed interface SvgGradient {
    val units: SvgUnits
    val transform: SvgTransform
    val spread: SvgSpread
    val stops: List<GradientStop>

    data class Linear(
        val id: String,
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float,
        override val units: SvgUnits,
        override val transform: SvgTransform,
        override val spread: SvgSpread,
        override val stops: List<GradientStop>,
    ) : SvgGradient

    /**
     * Only a centre and a single radius are stored, so no separate focal point exists.
     */
    data class Radial(
        val id: String,
        val cx: Float,
        val cy: Float,
        val r: Float,
        override val units: SvgUnits,
        override val transform: SvgTransform,
        override val spread: SvgSpread,
        override val stops: List<GradientStop>,
    ) : SvgGradient
}
