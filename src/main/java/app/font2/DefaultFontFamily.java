/*
 * Font family whose text form is always the fixed label FontFamily.Default.
 */
package app.font2;

import org.jetbrains.annotations.NotNull;

public final class DefaultFontFamily extends FontFamilyBase {

    @Override
    @NotNull
    public final String toString() {
        return "FontFamily.Default";
    }
}
