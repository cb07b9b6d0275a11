/*
 * Holds one shared composable lambda, built at class load with a fixed key and tracking off, that
 * wraps a DividerItem.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class DividerLambdas {
    @NotNull
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1515109454, false, new DividerItem());
}
