/*
 * Builds two ComposableLambdaImpl instances once, at class initialisation, each wrapping its own
 * renderer under a fixed key with false as the second argument, so every caller shares the same
 * two objects.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder {

    @NotNull
    public static final ComposableLambdaImpl lambdaWithTitle;

    @NotNull
    public static final ComposableLambdaImpl lambdaWithoutTitle;

    static {
        SectionItemRenderer sectionItemRenderer = new SectionItemRenderer(0);
        lambdaWithTitle = new ComposableLambdaImpl(-1126399377, false, sectionItemRenderer);
        lambdaWithoutTitle = new ComposableLambdaImpl(273468471, false, new ManageSubscriptionsItems(0));
    }
}
