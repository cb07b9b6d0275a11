/*
 * Holds one ComposableLambdaImpl around an IconLambda, built when the class loads and shared by
 * every user.
 */
package app.subscription.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.secondphone.ui2.IconLambda;

import org.jetbrains.annotations.NotNull;

final public class ComposableSingletons {

    @NotNull
    final public static ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1442855478, false, new IconLambda());
}
