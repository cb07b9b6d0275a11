/*
 * Factory contract returning LockBasedStorageManager storage types. Each creator takes Kotlin
 * Function0 or Function1 callbacks; createLazyValue also takes an EmptyList, and
 * createMemoizedFunction accepts a nullable Function1 next to a required one.
 */
package app.util.sync;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StorageFactory {
    @NotNull
    LockBasedStorageManager.b_2 createStorageManager();

    @NotNull
    LockBasedStorageManager.f_2 createLazyInitializer(@NotNull Function0 computable);

    @NotNull
    LockBasedStorageManager.h_2 createLazyNullable(@NotNull Function0 computable);

    @NotNull
    kotlin.reflect.jvm.internal.impl.storage.a_2 createLazyValue(@NotNull Function0 computable, @NotNull EmptyList onRecursion);

    @NotNull
    kotlin.reflect.jvm.internal.impl.storage.b_2 createMemoizedFunction(@NotNull Function0 computable, @Nullable Function1 onKeyRemove, @NotNull Function1 computeFn);

    @NotNull
    LockBasedStorageManager.j_2 createCache(@NotNull Function1 computeFn);

    /**
     * Same shape as createCache, one Function1 in, but returns a distinct LockBasedStorageManager
     * type.
     */
    @NotNull
    LockBasedStorageManager.k_2 createCacheWithNulls(@NotNull Function1 computeFn);
}
