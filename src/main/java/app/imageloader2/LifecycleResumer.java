/*
 * Resumes a suspended coroutine with Unit when the observed lifecycle owner reaches the started
 * state. Only onStart is overridden, so no other lifecycle event resumes the continuation.
 */
package app.imageloader2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class LifecycleResumer implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public LifecycleResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(@NotNull LifecycleOwner lifecycleOwner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
