package app.storage

import app.repository2.AsyncFlagGate
import com.velrato.core.data.local.datastore.SettingsDataStore

/**
 * The full-screen prompt flag: setEnabled records that the prompt was shown, isEnabled reads it (both forwarded
 * unchanged to the settings store).
 */
internal class LocalStatusRepository(
    private val localDataSource: SettingsDataStore,
) : AsyncFlagGate {
    override suspend fun setEnabled() {
        localDataSource.setFullScreenPromptShown()
    }

    override suspend fun isEnabled(): Boolean = localDataSource.wasFullScreenPromptShown()
}
