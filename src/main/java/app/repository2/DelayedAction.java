package app.repository2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records the version code the app launched with (PrepareAppUpdateStateOnLaunchUseCase); completion is typed on
 * Continuation.
 */
public interface DelayedAction {
    @Nullable
    Object schedule(long versionCode, @NotNull Continuation<? super Unit> continuation);
}
