package app.repository2

/**
 * Local push-token storage. Tokens may be null in both saveToken and getToken, so callers must
 * handle a missing token.
 */
interface SessionStore {
    /** Stores the newly issued token, which refreshToken then returns. */
    fun setUserId(userId: String)

    /** Sends the token to the server; false if that failed. */
    suspend fun saveToken(token: String?): Boolean
    fun clearSession()

    /** Records the token as the last one sent to the server. */
    fun setRegion(region: String?)

    /** The current messaging token (fetched when none is stored), or null. */
    suspend fun refreshToken(): String?

    /** The last token sent to the server. */
    fun getToken(): String?
}
