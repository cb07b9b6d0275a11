package app.repository2;

import org.jetbrains.annotations.NotNull;

import qn.d_2;

/**
 * saveCredentials takes two Strings of the same type, so swapping them still compiles.
 */
public interface AuthSession {
    @NotNull
    d_2<String> getUserId();

    boolean isLoggedIn();

    boolean isPremium();

    void refresh();

    void saveCredentials(@NotNull String str, @NotNull String str2);

    boolean isExpired();

    void setRegion(@NotNull String str);

    void initialize();

    void logout();
}
