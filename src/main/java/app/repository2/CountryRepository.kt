/*
 * Fetches user status entries, lists them, and selects one, which may answer null.
 */
package app.repository2

import app.model3.Result2
import app.model3.UserStatusEntry

interface CountryRepository {
    suspend fun fetchUserStatuses(): Result2<Unit>
    fun getCountries(): List<UserStatusEntry>
    fun selectCountry(entry: UserStatusEntry): UserStatusEntry?
}
