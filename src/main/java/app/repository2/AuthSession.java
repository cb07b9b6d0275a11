package app.repository2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * saveCredentials takes two Strings of the same type, so swapping them still compiles.
 */
public interface AuthSession {
    @NotNull
    Flow<String> getUserId();

    /** A signed-in user that is no temporary user. */
    boolean isAuthorized();

    /** A temporary (purchase-without-account) user. */
    boolean isTempUser();

    void refresh();

    void saveCredentials(@NotNull String accessToken, @NotNull String refreshToken);

    /** Any session: a valid Firebase, Binance or Telegram session, or a temporary user. */
    boolean isLoggedIn();

    void setRegion(@NotNull String token);

    void initialize();

    void logout();
}
