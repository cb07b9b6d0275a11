/*
 * Declares coroutine-based operations on UserEntity records: clearing, inserting one record and
 * fetching one through nextRecord, each resuming the given continuation with its result.
 */
package app.profile;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordWriter {
    @Nullable
    Object clear(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object insert(@NotNull UserEntity userEntity, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object nextRecord(@NotNull kotlin.coroutines.Continuation<? super UserEntity> continuation);
}
