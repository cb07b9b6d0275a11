/*
 * A single state value with no fields; equality is by type, so every UiState instance equals
 * INSTANCE and they all share one fixed hash.
 */
package app.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiState implements mvi.UiState {
    @NotNull
    public static final UiState INSTANCE = new UiState();

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0x527245B7;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }
}
