/*
 * Implements SettingsRepository on SettingsDataStore: isEnabled returns wasFullScreenPromptShown
 * and resetSettings calls setFullScreenPromptShown, with no logic of its own.
 */
package app.repository

import com.velrato.core.data.local.datastore.SettingsDataStore
import domain.SettingsRepository

class SettingsRepositoryImpl(
    private val settingsDataStore: SettingsDataStore
): SettingsRepository {
    override suspend fun isEnabled(): Boolean {
        return settingsDataStore.wasFullScreenPromptShown()
    }

    override suspend fun resetSettings() {
        settingsDataStore.setFullScreenPromptShown()
    }
}
