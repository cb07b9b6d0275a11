package app.data.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationSettingsApi {
    /**
     * Suspend function in compiled form; on completion the continuation receives Unit.
     */
    @Nullable
    Object setNotificationsEnabled(boolean enabled, @NotNull Continuation<? super Unit> continuation);
}
