/*
 * Models a drawable SVG tree. Group nests child nodes, Shape pairs geometry with a style, and Text
 * carries its spans. Every node holds its own transform, opacity and optional clip path.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.SvgClipPath
import app.svg.parse.SvgShapeStyle
import app.svg.parse.SvgTextSpan

internal sealed interface SvgNode {
    val transform: SvgTransform
    val opacity: Float
    val clipPath: SvgClipPath?

    data class Shape(
        val geometry: SvgGeometry,
        val style: SvgShapeStyle,
        override val transform: SvgTransform,
        override val opacity: Float,
        override val clipPath: SvgClipPath?,
    ) : SvgNode

    /**
     * The defaults are an identity transform, full opacity and no clip, so a Group built from
     * children alone changes nothing about how they draw.
     */
    data class Group(
        val children: List<SvgNode>,
        override val transform: SvgTransform = SvgTransform.IDENTITY,
        override val opacity: Float = 1f,
        override val clipPath: SvgClipPath? = null,
    ) : SvgNode

    data class Text(
        val spans: ArrayList<SvgTextSpan>,
        override val transform: SvgTransform,
        override val opacity: Float,
        override val clipPath: SvgClipPath?,
    ) : SvgNode
}
