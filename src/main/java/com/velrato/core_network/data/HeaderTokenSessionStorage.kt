package com.velrato.core_network.data

import app.api.AuthTokenStorage
import app.api.TokenResult
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.core_network.domain.HeaderTokenProvider
import timber.log.Timber

/**
 * The session that HeaderInterceptor and EsimAuthenticatorImpl read, kept in the HeaderTokenProvider
 * that the user repository fills: the one auth token that is set (Firebase, Telegram or Binance)
 * goes out under its own header, the temporary user's token as the system token. A refresh runs
 * the provider's tokenRefreshCallback; when the authenticator gives up, the token is marked
 * invalid, which logs the user out.
 */
internal class HeaderTokenSessionStorage(
    private val provider: HeaderTokenProvider,
    private val tokenStatusManager: AuthTokenStatusManager? = null,
) : AuthTokenStorage {

    override fun getToken(): String? = provider.userTempToken

    override fun getRefreshState(): TokenResult {
        provider.userTokenFirebase?.let { return TokenResult.Token("X-firebase", it) }
        provider.userTokenTelegram?.let { return TokenResult.Token("X-telegram", it) }
        provider.userTokenBinance?.let { return TokenResult.Token("X-Binance-Auth-Token", it) }
        return TokenResult.NoSession
    }

    override fun getAccessState(): TokenResult {
        val refresh = provider.tokenRefreshCallback ?: return TokenResult.NoSession
        if (getRefreshState() == TokenResult.NoSession) return TokenResult.NoSession
        val (refreshed, reason) = refresh()
        if (!refreshed) return TokenResult.Failed(reason)
        return getRefreshState().takeIf { it is TokenResult.Token } ?: TokenResult.Failed("no token after refresh")
    }

    /**
     * Called by the authenticator when refreshing failed for good, with the reason and the request
     * path.
     */
    override fun saveTokens(accessToken: String, refreshToken: String?) {
        Timber.w("$accessToken ($refreshToken)")
        tokenStatusManager?.updateTokenStatus(AuthTokenStatusManager.TokenStatus.Invalid)
    }
}
