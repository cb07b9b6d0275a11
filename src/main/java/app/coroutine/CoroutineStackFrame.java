/*
 * Lets a coroutine frame point to the frame that called it.
 */
package app.coroutine;

import org.jetbrains.annotations.Nullable;

public interface CoroutineStackFrame {
    /**
     * Returns null when this frame has no known caller.
     */
    @Nullable
    CoroutineStackFrame getCallerFrame();
}
