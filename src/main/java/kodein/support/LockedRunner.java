/*
 * Declares one abstract operation taking a lock object and a block, returning non-null.
 */
package kodein.support;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class LockedRunner {
    @NotNull
    public abstract Object runLocked(@NotNull Object lock, @NotNull Function0 block);
}
