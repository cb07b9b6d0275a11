package app.api;

import org.jetbrains.annotations.NotNull;

/**
 * User ID and AppsFlyer UID are both non-null strings, read and written.
 */
public interface UserIdentity {
    @NotNull
    String getUserId();

    void setUserId(@NotNull String value);

    @NotNull
    String getAppsFlyerUID();

    void setAppsFlyerUID(@NotNull String value);
}
