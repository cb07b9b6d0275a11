/*
 * Holds one shared composable lambda, created once at class load, that wraps DecorationContent(1)
 * under a fixed key with tracking turned off.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose8.DecorationContent;

import org.jetbrains.annotations.NotNull;

public final class DecorationLambdas {
    @NotNull
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1400980490, false, new DecorationContent(1));
}
