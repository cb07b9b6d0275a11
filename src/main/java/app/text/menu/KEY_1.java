/*
 * Provides five distinct Object sentinels; each one equals only itself, so they work as identity
 * keys.
 */
package app.text.menu;

import org.jetbrains.annotations.NotNull;

public final class KEY_1 {
    @NotNull
    public static final Object key1 = new Object();

    @NotNull
    public static final Object key2 = new Object();
    @NotNull
    public static final Object key3 = new Object();

    @NotNull
    public static final Object key4 = new Object();

    @NotNull
    public static final Object key5 = new Object();

}
