/*
 * Holds one shared ComposableLambdaImpl, created once at class initialization, whose body is a new
 * ShareLinksItem.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdaHolder {

    @NotNull
    public static final ComposableLambdaImpl contentLambda;

    static {
        ShareLinksItem shareLinksItem = new ShareLinksItem();
        // The numeric key and the false flag are passed to the constructor unchanged.
        contentLambda = new ComposableLambdaImpl(-2139697920, false, shareLinksItem);
    }

}
