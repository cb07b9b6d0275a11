/*
 * Holds two composable lambdas that are built once, when the class loads. Each
 * ComposableLambdaImpl gets a fixed integer key, false for tracking, and a wrapped block:
 * PreviewContentLambda(3) for primaryLambda and SingleArgLambda(1) for secondaryLambda.
 */
package app.auth3;

import app.serialization2.PreviewContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import lambdas.SingleArgLambda;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {
    @NotNull
    public static final ComposableLambdaImpl primaryLambda = new ComposableLambdaImpl(1254556518, false, new PreviewContentLambda(3));
    @NotNull
    public static final ComposableLambdaImpl secondaryLambda = new ComposableLambdaImpl(-1153675273, false, new SingleArgLambda(1));
}
