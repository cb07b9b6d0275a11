package app.user

import app.repository2.UserPreferences

/**
 * Use case for syncing user preferences.
 */
class PreferenceSyncUseCase(private val preferencesRepository: UserPreferences)
