package app.repository2

/** The app preferences store (launch count, onboarding and purchase flags) under the name the use cases import. */
typealias UserPreferences = com.velrato.rep_user.domain.PreferencesRepository
