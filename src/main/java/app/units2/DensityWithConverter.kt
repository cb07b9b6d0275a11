/*
 * Density whose sp conversions go through a FontScaleConverter rather than a fixed factor. toPx
 * accepts only Sp units and otherwise fails with IllegalStateException, while toSp packs the
 * converted value as Sp.
 */
package app.units2

import app.fontscaling.FontScaleConverter
import app.units.TextUnitUtils

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun toPx(sp: TextUnit): Float {
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.convertFromSp(sp.value)
    }

    // 4294967296L is the packed Sp unit type
    override fun toSp(px: Float): TextUnit = TextUnitUtils.pack(4294967296L, converter.convertToSp(px))
}
