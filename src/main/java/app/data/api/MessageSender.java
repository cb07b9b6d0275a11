/*
 * Contract for submitting a boolean status under a subscription id, in the Java shape of a Kotlin
 * suspend function.
 */
package app.data.api;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageSender {
    @Nullable
    Object submit(@NotNull String subscriptionId, boolean status, @NotNull Continuation continuation);
}
