/*
 * Holds a single button height, fixed at 45, and gives it value semantics. toString formats it
 * through DpUtils, and equals compares heights with DpUtils.areEqual.
 */
package app.theme;

import app.lambdas3.StringConcat;

import units.DpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ButtonDimensions {
    public final float buttonHeight;

    public ButtonDimensions() {
        this.buttonHeight = 45;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringConcat.concat("Dimensions(buttonHeight=", DpUtils.asString(this.buttonHeight), ")");
    }

    @Override
    public final int hashCode() {
        // The hash comes only from buttonHeight, the one field that equals also compares.
        int hash = Float.hashCode(this.buttonHeight);
        return hash;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            // instanceof is false for null, so equals(null) returns false here without a separate
            // check.
            if (other instanceof ButtonDimensions) {
                ButtonDimensions that = (ButtonDimensions) other;
                if (DpUtils.areEqual(this.buttonHeight, that.buttonHeight)) {
                    return true;
                }
            }
            return false;
        }
    }
}
