/*
 * A singleton text context item whose key is a new Object of its own.
 */
package app.text.menu;

import org.jetbrains.annotations.NotNull;

public final class NONE extends TextContextItem {
    @NotNull
    public static final NONE INSTANCE = new NONE(new Object());
    public NONE(Object key) {
        super(key);
    }
}
