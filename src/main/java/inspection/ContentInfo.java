/*
 * Immutable holder for one content block: an enabled flag, an optional title, subtitle and footer,
 * a non-null list of StateHolder items, and a non-null list of actions.
 */
package inspection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentInfo {

    public final boolean enabled;

    @Nullable
    public final String title;

    @Nullable
    public final String subtitle;

    @NotNull
    public final List<StateHolder> items;

    @Nullable
    public final String footer;

    @NotNull
    public final List<SecondPhonePricesRepositoryImpl> actions;

    /**
     * The lists are stored by reference, not copied, so later changes by the caller show through,
     * and the raw List parameters are not element-checked.
     */
    public ContentInfo(boolean enabled, @Nullable String title, @Nullable String subtitle, @NotNull List items, @Nullable String footer, @NotNull List actions) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.footer = footer;
        this.actions = actions;
    }
}
