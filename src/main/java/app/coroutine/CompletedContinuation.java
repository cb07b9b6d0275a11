/*
 * A shared singleton continuation for work that has already finished: resuming it or asking for
 * its context throws IllegalStateException, and only toString returns normally.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;


public final class CompletedContinuation implements Continuation<Object> {

    @NotNull
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        // No context is kept, so even reading it fails instead of returning a default.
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
