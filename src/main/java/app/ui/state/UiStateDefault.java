package app.ui.state;

import mvi.UiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view state with no fields. All instances are equal, so comparing against the shared instance
 * works with equals.
 */
public final class UiStateDefault implements UiState {

    @NotNull
    public static final UiStateDefault instance = new UiStateDefault();

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiStateDefault)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because every instance equals every other.
        return -452796598;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }

}
