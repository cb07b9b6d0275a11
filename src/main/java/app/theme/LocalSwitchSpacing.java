/*
 * Declares a static composition local for switch spacing; when nothing is provided, its default
 * comes from StatusResponseSupplier(2).
 */
package app.theme;

import app.status.StatusResponseSupplier;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import org.jetbrains.annotations.NotNull;

public final class LocalSwitchSpacing {
    @NotNull
    public static final CompositionLocal LocalSwitchSpacing = CompositionLocalKt.staticCompositionLocalOf(new StatusResponseSupplier(2));
}
