/*
 * Holds a list of text context items, with a shared instance backed by Kotlin's empty list. It
 * renders as TextContextMenuData, with the items joined using newline and tab.
 */
package app.text.menu;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import strings.JoinUtils;

public final class EMPTY {
    @NotNull
    public static final EMPTY INSTANCE = new EMPTY(EmptyList.INSTANCE);

    @NotNull
    public final List<TextContextItem> components;

    public EMPTY(@NotNull List<? extends TextContextItem> components) {
        // The unchecked cast only widens the element type; the same list object is stored.
        this.components = (List<TextContextItem>) components;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuData(components=");
        sb.append(JoinUtils.joinToString(components, "\n\t", null, 56));
        sb.append(')');
        return sb.toString();
    }
}
