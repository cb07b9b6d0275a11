/*
 * Wraps a single SpacerItemLambdaAlt in a ComposableLambdaImpl once, when the class loads, and
 * shares it; the false argument leaves it untracked.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class OnboardingLambdaHolderTwo {
    @NotNull
    public static final ComposableLambdaImpl spacerItemAlt;

    static {
        SpacerItemLambdaAlt spacerItemLambdaAlt = new SpacerItemLambdaAlt();
        spacerItemAlt = new ComposableLambdaImpl(1313250933, false, spacerItemLambdaAlt);
    }
}
