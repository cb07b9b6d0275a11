package app.proxy;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    /**
     * Returns a proxy implementing the given interface, or null when no handler is given.
     */
    public static <T> T createProxy(@NonNull Class<T> cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        // cls must be an interface visible from this class's loader, or newProxyInstance throws
        // IllegalArgumentException.
        return cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }
}
