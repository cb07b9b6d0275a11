package app.repository2

import app.model3.UserStatusEntry

interface CountryRepository {
    suspend fun loadCountries()
    fun getCountries(): MutableList<UserStatusEntry>
    /**
     * selectCountry returns a nullable entry, so callers must handle null.
     */
    fun selectCountry(entry: UserStatusEntry): UserStatusEntry?
}
