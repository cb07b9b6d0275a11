/*
 * Font family known by two strings: familyName from the first constructor argument and name from
 * the second.
 */
package app.font2;

import org.jetbrains.annotations.NotNull;

public final class NamedFontFamily extends FontFamilyBase {
    @NotNull
    public final String familyName;
    @NotNull
    public final String name;

    public NamedFontFamily(@NotNull String name, @NotNull String name2) {
        this.familyName = name;
        this.name = name2;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns name, the second constructor argument, not familyName.
        return this.name;
    }
}
