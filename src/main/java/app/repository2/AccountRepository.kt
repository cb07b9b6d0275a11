package app.repository2

import app.model3.ProfileName
import app.model3.Result2
import app.model3.UserProfile
import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.StateFlow

interface AccountRepository {
    suspend fun getPlans(): List<ProfileName>

    suspend fun syncPlans(table: List<Profile>)

    fun getCachedProfiles(): List<Profile>
    suspend fun fetchSessionToken(token: String): String?


    suspend fun clearCache()
    suspend fun updateContacts(contacts: ArrayList<Any>): Result2<List<Profile>>
    suspend fun refreshSession(): Result2<Pair<UserProfile, List<Profile>>>
    suspend fun login(raw: String): Result2<Profile?>
    suspend fun logout(auth: String): Result2<Unit>
    suspend fun loadProfile()
    suspend fun deleteAccount()
    suspend fun updateProfile(session: Profile)
    suspend fun saveProfile(session: Profile)
    fun setLocale(raw: String)
    val accountEvents: StateFlow<List<Profile>>
    suspend fun changePassword(token: String, stamp: String): Result2<Profile>
}
