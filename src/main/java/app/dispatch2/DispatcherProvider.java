package app.dispatch2;

import nn.m0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies main and IO dispatchers; neither getter may return null.
 */
public interface DispatcherProvider {
    @NotNull
    m0_2 getMainDispatcher();

    @NotNull
    un.a_2 getIoDispatcher();
}
