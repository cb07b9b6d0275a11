package app.notifications3;

import org.jetbrains.annotations.NotNull;

/**
 * Both actions receive the non-null numbers of the user and of the friend.
 */
public interface NotificationCallback {
    void onPrimaryAction(@NotNull String myPhone, @NotNull String friendPhone);

    void onSecondaryAction(@NotNull String myPhone, @NotNull String friendPhone);
}
