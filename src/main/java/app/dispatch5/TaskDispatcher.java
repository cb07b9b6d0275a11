/*
 * Describes a dispatcher by its executor wrapper and main-thread helper; the default methods
 * derive a coroutine dispatcher and background posting from getExecutor.
 */
package app.dispatch5;

import work.ContentNegotiationKt2;

import androidx.annotation.NonNull;

import async.CoroutineDispatcher;
import async.DispatcherFactory;

public interface TaskDispatcher {
    @NonNull
    MainThreadHelper getMainHelper();

    @NonNull
    ContentNegotiationKt2 getExecutor();

    @NonNull
    default CoroutineDispatcher getScope() {
        // Creates a new dispatcher on every call unless an implementation overrides this.
        return DispatcherFactory.from(getExecutor());
    }

    default void post(@NonNull Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
