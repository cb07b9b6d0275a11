/*
 * Builds a ListFontFamily from a varargs array of fonts, passing the array through o_2.c first.
 */
package app.font2;

import org.jetbrains.annotations.NotNull;

public final class FontFamilyKt {
    @NotNull
    public static final ListFontFamily fontFamily(@NotNull Font... fonts) {
        return new ListFontFamily(kotlin.collections.o_2.c(fonts));
    }
}
