/*
 * Holds four composable lambdas that are created once in the static initializer. Each one wraps a
 * content object in a ComposableLambdaImpl with a fixed integer key and tracking turned off, and
 * the static fields let callers share one instance instead of allocating per composition.
 */
package app.offer.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import lambdas.IndexedLambda;

import org.jetbrains.annotations.NotNull;

import payment.ui2.ContentLambda;

public final class OfferComposableLambdas {

    @NotNull
    public static final ComposableLambdaImpl lambda1;

    @NotNull
    public static final ComposableLambdaImpl lambda2;

    @NotNull
    public static final ComposableLambdaImpl lambda3;

    @NotNull
    public static final ComposableLambdaImpl lambda4;

    static {
        LoaderItemLambda loaderItemLambda = new LoaderItemLambda();
        lambda1 = new ComposableLambdaImpl(1280235820, false, loaderItemLambda);
        SpacerItemLambda spacerItemLambda = new SpacerItemLambda();
        lambda2 = new ComposableLambdaImpl(-1723036464, false, spacerItemLambda);
        IndexedLambda indexedLambda = new IndexedLambda(3, (byte) 0);
        lambda3 = new ComposableLambdaImpl(-1243418376, false, indexedLambda);
        ContentLambda contentLambda = new ContentLambda(1);
        lambda4 = new ComposableLambdaImpl(-2003281782, false, contentLambda);
    }
}
