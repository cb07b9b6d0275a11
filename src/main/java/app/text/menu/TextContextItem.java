/*
 * Base type for text menu entries, each holding one non-null key.
 */
package app.text.menu;

import org.jetbrains.annotations.NotNull;

public abstract class TextContextItem {
    @NotNull
    public final Object key;

    public TextContextItem(@NotNull Object key) {
        this.key = key;
    }
}
