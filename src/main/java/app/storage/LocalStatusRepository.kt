package app.storage

import app.repository2.AsyncFlagGate

/**
 * Forwards both calls unchanged to the status local data source.
 */
internal class LocalStatusRepository(
    private val localDataSource: StatusLocalDataSource,
) : AsyncFlagGate {
    override suspend fun setEnabled() {
        localDataSource.setEnabled()
    }

    override suspend fun isEnabled(): Boolean = localDataSource.isEnabled()
}
