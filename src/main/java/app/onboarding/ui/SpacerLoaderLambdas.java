/*
 * Holds two shared composable lambdas, built at class load with separate fixed keys and tracking
 * off, that wrap a SpacerItem and a LoaderItem.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class SpacerLoaderLambdas {
    @NotNull
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(1412096070, false, new SpacerItem());
    @NotNull
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(-2072489461, false, new LoaderItem());
}
