/*
 * Process-wide shared instances: one FontCache and one resolver, created when the class loads.
 */
package app.font2;

import org.jetbrains.annotations.NotNull;

public final class FontGlobals {
    @NotNull
    public static final FontCache cache = new FontCache();
    @NotNull
    public static final androidx.compose.ui.text.font.d_2 resolver = new androidx.compose.ui.text.font.d_2();
}
