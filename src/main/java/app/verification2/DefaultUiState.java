/*
 * Stateless UiState singleton: any two DefaultUiState objects compare equal, share one fixed hash
 * code and print as "UiState".
 */
package app.verification2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mvi.UiState;

public final class DefaultUiState implements UiState {
    @NotNull
    public static final DefaultUiState INSTANCE = new DefaultUiState();

    @Override
    public boolean equals(@Nullable Object that) {
        if (this == that) {
            return true;
        }
        return that instanceof DefaultUiState;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances alike.
        return 2055041841;
    }

    @Override
    @NotNull
    public String toString() {
        return "UiState";
    }
}
