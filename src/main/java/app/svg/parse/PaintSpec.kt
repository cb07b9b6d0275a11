package app.svg.parse

import com.velrato.core.ui.image.svg.SvgPaint

/** A parsed `fill` / `stroke` value: [paint] is null for an explicit absence of paint (`none`). */
data class PaintSpec(val paint: SvgPaint?)
