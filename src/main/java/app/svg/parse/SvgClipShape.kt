package app.svg.parse

import com.velrato.core.ui.image.svg.SvgFillRule
import com.velrato.core.ui.image.svg.SvgGeometry
import com.velrato.core.ui.image.svg.SvgTransform

/** One shape of a `<clipPath>`, with its transform and clip rule. */
data class SvgClipShape(
    val geometry: SvgGeometry,
    val transform: SvgTransform,
    val clipRule: SvgFillRule
)
