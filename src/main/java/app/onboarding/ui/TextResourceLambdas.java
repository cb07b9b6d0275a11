/*
 * Holds two shared composable lambdas, built at class load with separate fixed keys and tracking
 * off, that wrap a TextResourceItem and an OnboardingPreviewLambda created with argument 1.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

import R.OnboardingPreviewLambda;

public final class TextResourceLambdas {
    @NotNull
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(-458753800, false, new TextResourceItem());
    @NotNull
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(874969839, false, new OnboardingPreviewLambda(1));
}
