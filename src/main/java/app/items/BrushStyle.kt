/*
 * Style backed by a BrushFactory, exposed directly as its brush together with the given alpha.
 */
package app.items

import graphics.BrushBase
import graphics.BrushFactory
import graphics.ColorValue

data class BrushStyle(
    val value: BrushFactory,
    override val alpha: Float
) : Style {
    override val sizeBytes: Long get() = ColorValue.Unspecified

    override val brush: BrushBase get() = value
}
