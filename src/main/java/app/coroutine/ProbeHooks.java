/*
 * Keeps an optional set of three reflective hook methods for coroutine creation, resumption and
 * suspension. The static block builds the singleton and an all-null Hooks value.
 */
package app.coroutine;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProbeHooks {

    /**
     * Mutable and not set here, so it starts null; readers must check for null before calling any
     * method in it.
     */
    @Nullable
    public static Hooks installedHooks;

    @NotNull
    public static final ProbeHooks INSTANCE;

    @NotNull
    public static final Hooks empty;

    public static final class Hooks {

        @Nullable
        public final Method createdMethod;

        @Nullable
        public final Method resumedMethod;

        @Nullable
        public final Method suspendedMethod;

        /**
         * Each of the three methods may be null independently, so a caller must check the one it
         * uses.
         */
        public Hooks(@Nullable Method createdMethod, @Nullable Method resumedMethod, @Nullable Method suspendedMethod) {
            this.createdMethod = createdMethod;
            this.resumedMethod = resumedMethod;
            this.suspendedMethod = suspendedMethod;
        }
    }

    static {
        ProbeHooks probeHooks = new ProbeHooks();
        INSTANCE = probeHooks;
        empty = new Hooks(null, null, null);
    }
}
