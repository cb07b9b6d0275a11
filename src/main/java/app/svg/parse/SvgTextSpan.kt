/*
 * Holds one piece of text together with where and how it is drawn, as a value-compared data
 * record.
 */
package app.svg.parse

import com.velrato.core.ui.image.svg.SvgPaint
import com.velrato.core.ui.image.svg.SvgTextAnchor

internal data class SvgTextSpan(
    val text: String,
    val x: Float?,
    val y: Float?,
    val dx: Float,
    val dy: Float,
    val fontSize: Float,
    val bold: Boolean,
    val anchor: SvgTextAnchor,
    val fill: SvgPaint?,
    val fillOpacity: Float,
)
