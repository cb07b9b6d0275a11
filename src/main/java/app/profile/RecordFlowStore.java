/*
 * Declares coroutine-style access to SecondPhoneNameEntity records, where each call takes a Kotlin
 * continuation and returns either its result or a suspension marker. The exception is observeAll,
 * which hands back a Flow of entity lists.
 */
package app.profile;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordFlowStore {
    @Nullable
    Object clear(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods, this one takes no continuation and needs no coroutine to call.
     */
    @NotNull
    Flow<List<SecondPhoneNameEntity>> observeAll();

    @Nullable
    Object update(@NotNull String str, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Nullable
    Object findFlowByName(@NotNull String str, @NotNull kotlin.coroutines.Continuation<? super SecondPhoneNameEntity> continuation);

    @Nullable
    Object listAll(@NotNull kotlin.coroutines.Continuation<? super List<SecondPhoneNameEntity>> continuation);
}
