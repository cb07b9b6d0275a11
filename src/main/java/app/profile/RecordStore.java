package app.profile;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method delivers its result through the continuation argument; clearAll and deleteByName
 * yield Unit.
 */
public interface RecordStore {
    @Nullable
    Object clearAll(@NotNull Ql.c_2<? super Unit> continuation);

    @Nullable
    Object deleteByName(@NotNull String str, @NotNull Ql.c_2<? super Unit> continuation);

    @Nullable
    Object findByName(@NotNull String str, @NotNull Ql.c_2<? super ProfileNameEntity> continuation);

    @Nullable
    Object getAll(@NotNull Ql.c_2<? super List<ProfileNameEntity>> continuation);
}
