package app.repository2

/**
 * Every member suspends, so all calls need a coroutine. setLastSyncTime and getLastSyncTime both
 * carry a Long; refreshSession and resetState answer a flag (their callers read it).
 */
interface SettingsRepository {
    suspend fun refreshSession(): Boolean
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun setLastSyncTime(value: Long)
    suspend fun registerNumber(number: String)
    suspend fun isNumberAvailable(number: String): Boolean
    suspend fun setDebugMode(enabled: Boolean)
    suspend fun logout()
    suspend fun syncAll()
    suspend fun getLastSyncTime(): Long
    suspend fun resetState(): Boolean
}
