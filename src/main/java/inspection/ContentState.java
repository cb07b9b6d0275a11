/*
 * Pairs the list of items found for a searched value with a completeness flag, as built by
 * MultiTaskRunnable from a composition's C field.
 */
package inspection;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ContentState {

    @NotNull
    public final List<ContentItem> items;
    public final boolean complete;

    public ContentState(@NotNull List<ContentItem> items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
