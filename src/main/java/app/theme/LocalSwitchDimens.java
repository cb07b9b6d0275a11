/*
 * Declares a static composition local for switch dimensions; a reader with no provider above it
 * gets the value built by DefaultDimensLambda(1).
 */
package app.theme;

import lambdas.DefaultDimensLambda;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import org.jetbrains.annotations.NotNull;

public final class LocalSwitchDimens {
    @NotNull
    public static final CompositionLocal LocalSwitchDimens = CompositionLocalKt.staticCompositionLocalOf(new DefaultDimensLambda(1));
}
