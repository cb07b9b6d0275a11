package app.data.remote

interface AuthSource {
    /**
     * Returns Unit, so no result value reports whether login succeeded.
     */
    suspend fun login(sid: String): Unit
    suspend fun logout(): Unit
}
