/*
 * Keeps a Fragment.SavedState in a Compose MutableState, so reads in composition observe updates
 * made through savedState.
 */
package app.ui.fragment;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.MutableState;

public final class FragmentSavedStateHolder {
    @NotNull
    public final MutableState<Fragment.SavedState> savedState;

    public FragmentSavedStateHolder() {
        this(0);
    }

    /**
     * Callers may pass an existing MutableState, so several holders can share one saved state.
     */
    public FragmentSavedStateHolder(@NotNull MutableState<Fragment.SavedState> savedState) {
        this.savedState = savedState;
    }

    // Starts without a saved state.
    public FragmentSavedStateHolder(int ignored) {
        // Structural equality means writing a SavedState equal to the current one is not treated
        // as a change by the snapshot system.
        this(SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
