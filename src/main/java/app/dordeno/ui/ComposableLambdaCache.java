/*
 * Builds two composable lambdas once, in the static initializer, and keeps them in shared static
 * fields so callers reuse the same instances. One wraps EmptyStateContent and the other wraps
 * TooltipContent.
 */
package app.dordeno.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdaCache {
    @NotNull
    public static final ComposableLambdaImpl lambda1;
    @NotNull
    public static final ComposableLambdaImpl lambda2;

    static {
        EmptyStateContent emptyStateContent = new EmptyStateContent();
        lambda1 = new ComposableLambdaImpl(-1871194312, false, emptyStateContent);
        TooltipContent tooltipContent = new TooltipContent();
        lambda2 = new ComposableLambdaImpl(1205610598, false, tooltipContent);
    }
}
