/*
 * Holds one composable lambda wrapping PhoneInfoItemContent. It is built once in the static
 * initializer and shared by every reader of content.
 */
package app.nomatch;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {
    @NotNull
    public static final ComposableLambdaImpl content;

    static {
        PhoneInfoItemContent phoneInfoItemContent = new PhoneInfoItemContent();
        content = new ComposableLambdaImpl(1922598340, false, phoneInfoItemContent);
    }
}
