/*
 * Wraps an int so that keys compare and hash by that value.
 */
package app.text.menu;

import org.jetbrains.annotations.Nullable;

public final class TextContextKey {

    public final int value;

    public TextContextKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof TextContextKey)) {
            return false;
        } else {
            return this.value == ((TextContextKey) obj).value;
        }
    }

    @Override
    public final int hashCode() {
        // Returning the value itself keeps hashCode consistent with equals, because equal values
        // give equal hashes.
        return this.value;
    }
}
