/*
 * Singleton UI state with no data. Every UiStateObject equals every other, the hash is a fixed
 * constant and the text is UiState.
 */
package app.ui.common;

import mvi.UiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiStateObject implements UiState {

    @NotNull
    public static final UiStateObject INSTANCE = new UiStateObject();

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiStateObject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2138110513;
    }

    @Override
    @NotNull
    public final String toString() {
        return "UiState";
    }
}
