/*
 * Holds two shared composable lambdas created at class load, one wrapping IntroBodyLambda and one
 * wrapping IntroFooterLambda(0), each under its own fixed key.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class IntroLambdas {
    @NotNull
    public static final ComposableLambdaImpl introLambda = new ComposableLambdaImpl(-599922618, false, new IntroBodyLambda());
    @NotNull
    public static final ComposableLambdaImpl outroLambda = new ComposableLambdaImpl(-844299125, false, new IntroFooterLambda(0));
}
