/*
 * Contract for auth token storage: a nullable current token, access and refresh states as
 * TokenResult, and saving an access token with an optional refresh token.
 */
package app.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthTokenStorage {

    @Nullable
    String getToken();

    @NotNull
    TokenResult getAccessState();

    @NotNull
    TokenResult getRefreshState();

    void saveTokens(@NotNull String accessToken, @Nullable String refreshToken);
}
