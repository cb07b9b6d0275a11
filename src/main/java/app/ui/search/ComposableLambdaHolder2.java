/*
 * Creates once, at class load, a ComposableLambdaImpl with tracking off that wraps an
 * EmptyBarContent under a fixed key, shared through the static lambda field.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdaHolder2 {

    @NotNull
    public static final ComposableLambdaImpl lambda;

    static {
        EmptyBarContent emptyBar = new EmptyBarContent();
        lambda = new ComposableLambdaImpl(-525441361, false, emptyBar);
    }
}
