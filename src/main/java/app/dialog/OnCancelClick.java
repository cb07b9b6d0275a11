/*
 * Singleton UI action for a cancel click: every OnCancelClick compares equal, hashes to one
 * constant and prints its class name, so actions match by value.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiAction;

public final class OnCancelClick implements UiAction {
    @NotNull
    public static final OnCancelClick INSTANCE = new OnCancelClick();

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnCancelClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats all instances as equal.
        return -882135039;
    }

    @Override
    @NotNull
    public final String toString() {
        return "OnCancelClick";
    }
}
