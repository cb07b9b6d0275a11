/*
 * Converts an em multiplier into an absolute text size by scaling the font size's value and
 * keeping its unit type. The multiplier must be em and the font size must not be; a font size with
 * no unit type falls back to defaultFontSize.
 */
package app.foundation.text;

import app.units.TextUnitUtils;
import app.units2.UnitTypes;

public final class EmConverter {

    /**
     * Fallback of 14 sp, used when the font size carries no unit type.
     */
    public static final long defaultFontSize = TextUnitUtils.fromSp(14);

    public static final long convertEm(long fontSize, long multiplier) {
        if (!UnitTypes.isEm(multiplier)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + UnitTypes.format(multiplier) + ".");
        }
        if (UnitTypes.isEm(fontSize)) {
            throw new IllegalStateException("Cannot convert Em to Px when style.fontSize is Em (" + UnitTypes.format(fontSize)
                    + "). Please declare the style.fontSize with Sp units instead.");
        }
        // Masks out the unit-type bits; zero there means the size has no unit.
        long unitType = fontSize & 0xff00000000L;
        if (unitType == 0L) {
            // unspecified font size falls back to the default size
            float scale = UnitTypes.getValue(multiplier);
            long fallback = EmConverter.defaultFontSize;
            TextUnitUtils.validate(fallback);
            return TextUnitUtils.pack(0xff00000000L & fallback, UnitTypes.getValue(fallback) * scale);
        }
        // Example: 16 sp with 1.5 em yields 24 in sp; an unspecified size with 1.5 em yields 21 in
        // the default's unit.
        float scale = UnitTypes.getValue(multiplier);
        TextUnitUtils.validate(fontSize);
        return TextUnitUtils.pack(unitType, UnitTypes.getValue(fontSize) * scale);
    }
}
