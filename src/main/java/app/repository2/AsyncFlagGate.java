package app.repository2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * isEnabled's Boolean is typed on the Continuation argument, not the Object return.
 */
public interface AsyncFlagGate {
    @Nullable
    Object isEnabled(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object setEnabled(@NotNull Continuation<? super Unit> continuation);
}
