package app.user

import app.repository2.UserPreferences

/**
 * Use case for reading user preferences.
 */
class ReadPreferencesUseCase(val preferencesRepository: UserPreferences)
