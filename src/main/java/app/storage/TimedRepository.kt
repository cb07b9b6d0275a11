package app.storage

import app.repository2.DelayedAction
import com.velrato.core.data.local.datastore.AppVersionDataStore

/**
 * Records the app's version code as the last one seen on launch (PrepareAppUpdateStateOnLaunchUseCase passes it);
 * forwarded unchanged to the app version store.
 */
internal class TimedRepository(
    private val localDataSource: AppVersionDataStore,
) : DelayedAction {
    override suspend fun schedule(versionCode: Long) {
        localDataSource.setLastSeenVersionCode(versionCode)
    }
}
