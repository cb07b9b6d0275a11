/*
 * UiState with no data: every DefaultUiState compares equal to every other, they all share one
 * fixed hash code, and each prints as "UiState".
 */
package app.contacts.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiState;

public final class DefaultUiState implements UiState {
    @NotNull
    public static final DefaultUiState INSTANCE = new DefaultUiState();

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // A separately constructed instance also passes this check, so it still equals INSTANCE.
        if (!(obj instanceof DefaultUiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2140074685;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }
}
