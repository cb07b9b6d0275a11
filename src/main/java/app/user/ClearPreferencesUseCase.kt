package app.user

import app.repository2.UserPreferences

/**
 * Use case for clearing user preferences.
 */
class ClearPreferencesUseCase(private val preferencesRepository: UserPreferences)
