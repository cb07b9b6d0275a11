/*
 * Single stateless screen state: all instances are equal, share one hash code and print as
 * UiState, so INSTANCE stands for the whole state.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import presentation.ScreenState;

public final class UiState implements ScreenState {
    @NotNull
    public static final UiState INSTANCE = new UiState();

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals.
        return 163095328;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }
}
