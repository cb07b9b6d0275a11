/*
 * Holds three shared composable lambdas. Each is wrapped once in the static initializer, when the
 * class is first loaded, and reused by every caller.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class OnboardingComposables2 {
    @NotNull
    public static final ComposableLambdaImpl loaderItem;
    @NotNull
    public static final ComposableLambdaImpl headerItem;
    @NotNull
    public static final ComposableLambdaImpl textItem;

    static {
        LoaderItemLambda loaderItemLambda = new LoaderItemLambda();
        // The int is the lambda's key, and false marks it untracked, so the wrapped block stays
        // fixed.
        loaderItem = new ComposableLambdaImpl(-677628726, false, loaderItemLambda);

        HeaderItemLambda headerItemLambda = new HeaderItemLambda();
        headerItem = new ComposableLambdaImpl(1433883758, false, headerItemLambda);

        TextItemLambda textItemLambda = new TextItemLambda();
        textItem = new ComposableLambdaImpl(-1342130971, false, textItemLambda);
    }
}
