package app.user

import app.repository2.UserPreferences

/**
 * Use case for saving user preferences.
 */
class SavePreferencesUseCase(private val preferencesRepository: UserPreferences)
