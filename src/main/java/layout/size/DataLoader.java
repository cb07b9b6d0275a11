/*
 * Suspending source of a Size: load takes the Continuation that receives it.
 */
package layout.size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataLoader {
    @Nullable
    Object load(@NotNull Continuation<? super Size> $completion);
}
