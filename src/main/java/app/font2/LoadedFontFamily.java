/*
 * Font family built around an already loaded TypefaceHolder. Equality, hash and text form all
 * delegate to that holder, so two families wrapping equal holders are equal.
 */
package app.font2;

import app.typeface.TypefaceHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadedFontFamily extends androidx.compose.ui.text.font.e_2 {
    @NotNull
    public final TypefaceHolder typeface;

    public LoadedFontFamily(@NotNull TypefaceHolder typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Same reference is equal at once; otherwise the other object must be a LoadedFontFamily
        // whose typeface equals this one.
        return this == other ? true : other instanceof LoadedFontFamily && this.typeface.equals(((LoadedFontFamily) other).typeface);
    }

    @Override
    public final int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ')';
    }
}
