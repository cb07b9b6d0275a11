/*
 * Declares a static composition local for the switch shape; it falls back to DefaultShapeLambda(1)
 * when no enclosing provider sets one.
 */
package app.theme;

import lambdas.DefaultShapeLambda;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import org.jetbrains.annotations.NotNull;

public final class LocalSwitchShape {
    @NotNull
    public static final CompositionLocal LocalSwitchShape = CompositionLocalKt.staticCompositionLocalOf(new DefaultShapeLambda(1));
}
