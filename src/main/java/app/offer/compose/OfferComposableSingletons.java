/*
 * Holds a single composable lambda that is built once at class load around a content object from
 * another package, with a fixed key and tracking turned off.
 */
package app.offer.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class OfferComposableSingletons {
    @NotNull
    public static final ComposableLambdaImpl offerLambda = new ComposableLambdaImpl(607476839, false, new io.customer.messaginginapp.gist.presentation.a_2(2));
}
