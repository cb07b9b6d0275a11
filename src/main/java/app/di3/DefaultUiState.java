/*
 * Stateless singleton UiState. Every DefaultUiState equals every other, so hashCode returns one
 * fixed constant and toString a fixed label.
 */
package app.di3;

import mvi.UiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultUiState implements UiState {

    @NotNull
    public static final DefaultUiState INSTANCE = new DefaultUiState();

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof DefaultUiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1810516851;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }
}
