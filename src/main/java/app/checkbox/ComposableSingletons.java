/*
 * Holds one shared ComposableLambdaImpl, created once when the class loads, that wraps a
 * SingletonContentLambda under a fixed key.
 */
package app.checkbox;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {

    @NotNull
    public static final ComposableLambdaImpl composableLambda;

    static {
        SingletonContentLambda content = new SingletonContentLambda();
        composableLambda = new ComposableLambdaImpl(287640632, false, content);
    }
}
