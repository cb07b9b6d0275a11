/*
 * Declares coroutine-based storage for ProfileNameEntity records, with lookup and delete both
 * taking a string argument, single-record insert, full listing and clearing.
 */
package app.profile;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method delivers its result through the continuation argument; clearAll, deleteByName and
 * insert yield Unit.
 */
public interface RecordStore {
    @Nullable
    Object clearAll(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object deleteByName(@NotNull String icc, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object findByName(@NotNull String icc, @NotNull kotlin.coroutines.Continuation<? super ProfileNameEntity> continuation);

    @Nullable
    Object insert(@NotNull ProfileNameEntity entity, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Resumes the continuation with a list of ProfileNameEntity, the only method here that yields
     * more than one record.
     */
    @Nullable
    Object getAll(@NotNull kotlin.coroutines.Continuation<? super List<ProfileNameEntity>> continuation);
}
