package app.notifications3;

import org.jetbrains.annotations.NotNull;

/**
 * Both actions receive a non-null type string and data string.
 */
public interface NotificationCallback {
    void onPrimaryAction(@NotNull String type, @NotNull String data);

    void onSecondaryAction(@NotNull String type, @NotNull String data);
}
