package app.storage

import app.repository2.DelayedAction

/**
 * Forwards waitFor unchanged to the local data source, adding nothing.
 */
internal class TimedRepository(
    private val localDataSource: AppVersionRepository,
) : DelayedAction {

    override suspend fun waitFor(millis: Long) {
        localDataSource.waitFor(millis)
    }
}
