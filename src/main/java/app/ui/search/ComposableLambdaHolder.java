/*
 * When the class loads, builds a ComposableLambdaImpl with tracking off around an EmptySlot under
 * a fixed key, and exposes it through the static lambda field. It also constructs two more
 * instances during the same static initialisation.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdaHolder {

    @NotNull
    public static final ComposableLambdaImpl lambda;

    static {
        EmptySlot emptySlot = new EmptySlot();
        lambda = new ComposableLambdaImpl(2046308346, false, emptySlot);
        SignInBarContent signInBar = new SignInBarContent();
        new ComposableLambdaImpl(-2061137496, false, signInBar);
        FilterSearchBarContent filterSearchBar = new FilterSearchBarContent();
        new ComposableLambdaImpl(944406394, false, filterSearchBar);
    }
}
