package app.compose.lazy;

import app.core.PrefetchState;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class ScrollState {
    @Nullable
    public PrefetchState.Handle itemInfo;
    public boolean isAnimating;
    public int offset;
    public float velocity;
    /**
     * Starts at index 0.
     */
    public int index = 0;

    // forward gives the index after the last visible item, otherwise the one before the first
    public static int findAdjacentIndex(LayoutSnapshot layoutSnapshot, boolean forward) {
        // Needs at least one visible item. Example: visible items 4 to 9 give 10 forward and 3
        // backward. The result can be -1 or past the last item.
        if (forward) {
            return ((ItemInfo) CollectionsKt.Z(layoutSnapshot.visibleItems())).getIndex() + 1;
        }
        return ((ItemInfo) CollectionsKt.Q(layoutSnapshot.visibleItems())).getIndex() - 1;
    }
}
