package app.repository2

import app.flow.StateStream
import app.model3.Plan
import com.velrato.core.domain.entry.Profile

interface AccountRepository {
    suspend fun getPlans(): List<Plan>

    suspend fun syncPlans(table: List<*>): Any?

    fun getCachedProfiles(): List<Profile>
    suspend fun fetchSessionToken(token: String): String


    suspend fun clearCache()
    suspend fun updateContacts(contacts: ArrayList<*>): Any?
    suspend fun refreshSession(): Result<Boolean?>?
    suspend fun login(raw: String): Result<Boolean?>?
    suspend fun logout(auth: String): Result<Boolean?>?
    suspend fun loadProfile(): Result<Boolean?>?
    suspend fun deleteAccount()
    /**
     * updateProfile always returns a Result, but saveProfile may return null, so its callers must
     * handle a missing Result too.
     */
    suspend fun updateProfile(session: Profile): Result<String?>
    suspend fun saveProfile(session: Profile): Result<String?>?
    fun setLocale(raw: String)
    fun getAccountEvents(): StateStream
    suspend fun changePassword(token: String, stamp: String): Result<String?>
}
