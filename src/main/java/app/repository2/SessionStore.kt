package app.repository2

/**
 * Tokens may be null in both saveToken and getToken, so callers must handle a missing token.
 */
interface SessionStore {
    fun setUserId(userId: String)
    suspend fun saveToken(token: String?)
    fun clearSession()
    fun setRegion(region: String?)
    suspend fun refreshToken()
    fun getToken(): String?
}
