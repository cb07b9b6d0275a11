/*
 * Creates one shared composable lambda around SupportChatPlaceholder with a fixed key at class
 * load. The static block also constructs one around SupportChatBackground.
 */
package app.support.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class SupportChatLambdas {
    @NotNull
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(608359002, false, new SupportChatPlaceholder());

    static {
        new ComposableLambdaImpl(1386097530, false, new SupportChatBackground());
    }
}
