package app.dispatch2;

import nn.N_2;
import nn.m0_2;

import org.jetbrains.annotations.NotNull;

import sn.p_2;

/**
 * Both getters only read static fields; nothing is created per call.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {

    @NotNull
    @Override
    public final m0_2 getMainDispatcher() {
        un.b_2 dispatchers = N_2.a;
        return p_2.a;
    }

    @NotNull
    @Override
    public final un.a_2 getIoDispatcher() {
        un.b_2 dispatchers = N_2.a;
        return un.a_2.b;
    }
}
