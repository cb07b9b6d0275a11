package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import continuation.Continuation2;

/**
 * Shared marker for a finished continuation; reading its context or resuming it always throws
 * IllegalStateException.
 */
public final class CompletedContinuation implements Continuation2<Object> {

    @NotNull
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public final void resumeWith(@NotNull Object obj) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    @NotNull
    public final String toString() {
        return "This continuation is already complete";
    }
}
