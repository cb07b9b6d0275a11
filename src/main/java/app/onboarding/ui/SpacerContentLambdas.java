/*
 * Holds one shared composable lambda, built at class load with a fixed key and tracking off, that
 * wraps a SpacerItemContent.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class SpacerContentLambdas {
    @NotNull
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1810281730, false, new SpacerItemContent());
}
