/*
 * Supplies the standard kotlinx.coroutines dispatchers: the main dispatcher and the IO dispatcher.
 * Each getter fetches its dispatcher from Dispatchers on every call and caches nothing in a field.
 */
package app.dispatch2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcherProvider implements DispatcherProvider {

    @NotNull
    @Override
    public final MainCoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }

    @NotNull
    @Override
    public final CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }
}
