package app.user

import app.repository2.UserPreferences

/**
 * Records that a purchase was made (its callers hold it as setHasActiveBuying): invoke marks a second phone bought; the
 * mobile-data purchase reads preferencesRepository for its own flag.
 */
class ClearPreferencesUseCase(val preferencesRepository: UserPreferences) {
    operator fun invoke() = preferencesRepository.markSpBoughtAfterRelease()
}
