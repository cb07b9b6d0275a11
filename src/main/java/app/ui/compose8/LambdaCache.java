/*
 * Holds two shared ComposableLambdaImpl instances, built once when the class loads, with fixed
 * keys.
 */
package app.ui.compose8;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class LambdaCache {

    /**
     * Wraps LambdaDispatch with kind 0, so invoking it calls LayoutContent behind a skip check.
     */
    @NotNull
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(-300166849, false, new LambdaDispatch(0, (byte) 0));

    @NotNull
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(223711881, false, new DecorationContent(0));
}
