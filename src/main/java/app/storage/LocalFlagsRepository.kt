/*
 * Implements SettingsRepository by forwarding every call unchanged to SecurityRepository and
 * returning its results as is. It holds no state, caches nothing and catches nothing, so
 * exceptions from the source reach the caller. Every method suspends and runs in the caller's
 * coroutine.
 */
package app.storage

import app.repository2.SettingsRepository

internal class LocalFlagsRepository(
    private val localDataSource: SecurityRepository,
) : SettingsRepository {
    override suspend fun setDebugMode(enabled: Boolean) {
        localDataSource.setDebugMode(enabled)
    }

    override suspend fun getLastSyncTime(): Long = localDataSource.getLastSyncTime()

    override suspend fun setLastSyncTime(time: Long) {
        localDataSource.setLastSyncTime(time)
    }

    override suspend fun logout() {
        localDataSource.logout()
    }

    override suspend fun refreshSession(): Boolean = localDataSource.refreshSession()

    override suspend fun syncAll() {
        localDataSource.syncAll()
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        localDataSource.setNotificationsEnabled(enabled)
    }

    override suspend fun registerNumber(phoneNumber: String) {
        localDataSource.registerNumber(phoneNumber)
    }

    override suspend fun isNumberAvailable(phoneNumber: String): Boolean =
        localDataSource.isNumberAvailable(phoneNumber)

    /**
     * The Boolean from resetState is passed through without being interpreted.
     */
    override suspend fun resetState(): Boolean = localDataSource.resetState()
}
