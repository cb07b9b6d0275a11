package app.coroutine;

import org.jetbrains.annotations.NotNull;

public final class Boxing {

    /**
     * Boxes the value; the boxed instance is not kept.
     */
    @NotNull
    public static final void boxInt(int v) {
        // Each call allocates a fresh Integer rather than reusing a cached instance.
        new Integer(v);
    }
}
