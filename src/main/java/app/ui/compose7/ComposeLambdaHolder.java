/*
 * Holds three shared ComposableLambdaImpl instances. Each wraps one key-label lambda singleton
 * with its own integer key and with tracking set to false, so every user reuses the same object.
 */
package app.ui.compose7;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdaHolder {
    @NotNull
    public static final ComposableLambdaImpl starLabel = new ComposableLambdaImpl(1095309764, false, StarLabelComposable.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl plainLabel = new ComposableLambdaImpl(1428781435, false, PlainComposable.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl hashLabel = new ComposableLambdaImpl(-330578436, false, HashLabelComposable.INSTANCE);
}
