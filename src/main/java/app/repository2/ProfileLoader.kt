package app.repository2

interface ProfileLoader {
    /**
     * The Result value may be null, so success alone does not yield a Boolean.
     */
    suspend fun loadProfile(): Result<Boolean?>
}
