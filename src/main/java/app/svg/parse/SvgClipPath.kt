package app.svg.parse

import com.velrato.core.ui.image.svg.SvgTransform
import com.velrato.core.ui.image.svg.SvgUnits

/** A `<clipPath>` definition and the shapes it clips with. */
data class SvgClipPath(
    val id: String,
    val units: SvgUnits,
    val transform: SvgTransform,
    val shapes: ArrayList<SvgClipShape>
)
