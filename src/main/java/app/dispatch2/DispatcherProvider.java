/*
 * Contract that hands out a main dispatcher and an IO dispatcher, both non-null, so callers get
 * them through an instance instead of reading Dispatchers directly.
 */
package app.dispatch2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface DispatcherProvider {
    @NotNull
    MainCoroutineDispatcher getMainDispatcher();

    @NotNull
    CoroutineDispatcher getIoDispatcher();
}
