/*
 * Singleton UI action for a gallery click: every OnGalleryClick compares equal, hashes to one
 * constant and prints its class name, so actions match by value.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiAction;

public final class OnGalleryClick implements UiAction {
    @NotNull
    public static final OnGalleryClick INSTANCE = new OnGalleryClick();

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnGalleryClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats all instances as equal.
        return -1510953245;
    }

    @Override
    @NotNull
    public final String toString() {
        return "OnGalleryClick";
    }
}
