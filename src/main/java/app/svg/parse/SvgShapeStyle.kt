/*
 * Groups the fill and stroke settings of one shape into a single value; as a data class it gets
 * value equality, hashing and copy with changed fields.
 */
package app.svg.parse

import com.velrato.core.ui.image.svg.SvgFillRule
import com.velrato.core.ui.image.svg.SvgLineCap
import com.velrato.core.ui.image.svg.SvgLineJoin
import com.velrato.core.ui.image.svg.SvgPaint

internal data class SvgShapeStyle(
    val fill: SvgPaint?,
    val fillOpacity: Float,
    val fillRule: SvgFillRule,
    val stroke: SvgPaint?,
    val strokeOpacity: Float,
    val strokeWidth: Float,
    val strokeLineCap: SvgLineCap,
    val strokeLineJoin: SvgLineJoin,
    val strokeMiterLimit: Float,
)
