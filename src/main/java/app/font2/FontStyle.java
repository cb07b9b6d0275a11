/*
 * Wraps an int style code. Equality and hashing use that int alone, so two FontStyle(1) objects
 * are equal and hash alike.
 */
package app.font2;

import app.annotations.SerializableAnnotation;
import app.meta.TypeAnnotation;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation
public final class FontStyle {
    public final int value;

    @SerializableAnnotation
    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object arg2) {
        if (!(arg2 instanceof FontStyle)) {
            return false;
        }
        return this.value == ((FontStyle) arg2).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        // 0 prints Normal and 1 prints Italic; any other value, such as 2 or -1, prints Invalid.
        int value = this.value;
        return value == 0 ? "Normal" : value == 1 ? "Italic" : "Invalid";
    }
}
