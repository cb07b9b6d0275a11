/*
 * Creates one untracked ComposableLambdaImpl around a SpacerItemLambda when the class loads and
 * shares it through the spacerItem field.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class SpacerItemLambdaHolder {
    @NotNull
    public static final ComposableLambdaImpl spacerItem;

    static {
        SpacerItemLambda spacerItemLambda = new SpacerItemLambda();
        spacerItem = new ComposableLambdaImpl(-152426842, false, spacerItemLambda);
    }
}
