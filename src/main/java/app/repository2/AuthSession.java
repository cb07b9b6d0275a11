package app.repository2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * saveCredentials takes two Strings of the same type, so swapping them still compiles.
 */
public interface AuthSession {
    @NotNull
    Flow<String> getUserId();

    boolean isLoggedIn();

    boolean isPremium();

    void refresh();

    void saveCredentials(@NotNull String str, @NotNull String str2);

    boolean isExpired();

    void setRegion(@NotNull String str);

    void initialize();

    void logout();
}
