package app.profile;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordWriter {
    @Nullable
    Object clear(@NotNull Ql.c_2<? super Unit> continuation);

    @Nullable
    Object insert(@NotNull UserEntity userEntity, @NotNull Ql.c_2<? super Unit> continuation);

    /**
     * Takes no key and delivers a single UserEntity through the continuation.
     */
    @Nullable
    Object nextRecord(@NotNull Ql.c_2<? super UserEntity> continuation);
}
