/*
 * A parsed SVG holding an optional viewBox and size, the root group and shared defs.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.SvgDefs
import app.svg.parse.ViewBox

internal data class SvgDocument(
    val viewBox: ViewBox?,
    val width: Float?,
    val height: Float?,
    val root: SvgNode.Group,
    val defs: SvgDefs,
)
