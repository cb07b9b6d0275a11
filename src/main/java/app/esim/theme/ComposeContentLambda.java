/*
 * Wraps a composable content lambda and a screenshot flag as a two-argument function. When invoked
 * with a composer and change flags, it renders the content through ThemeHost.ThemedContent and
 * returns Unit.
 */
package app.esim.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final boolean disableScreenshots;

    /**
     * The changed argument is accepted but not stored, so invoke passes its own fixed flag value
     * rather than the caller's.
     */
    public ComposeContentLambda(boolean disableScreenshots, ComposableLambdaImpl content, int changed) {
        this.disableScreenshots = disableScreenshots;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ThemeHost.ThemedContent(this.disableScreenshots, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
