/*
 * Declares suspending operations on a user's profiles: server calls that wrap results in Result2,
 * and a local cache of profiles. cachedProfiles is a plain list read directly, while accountEvents
 * is a StateFlow that collectors can observe for profile list changes.
 */
package app.repository2

import app.model3.ProfileName
import app.model3.Result2
import app.model3.UserProfile
import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.StateFlow

/** The user's eSIM profiles (ProfilesRepositoryImpl): server calls, the cached list and the offline names. */
interface AccountRepository {
    suspend fun getPlans(): List<ProfileName>

    suspend fun updateProfiles(plans: List<Profile>)

    val cachedProfiles: List<Profile>
    suspend fun fetchSessionToken(icc: String): String?


    suspend fun clearCache()
    suspend fun fetchProfilesFull(contacts: ArrayList<Any>): Result2<List<Profile>>
    /**
     * Gives the user and the profile list together as one Pair inside a single Result2.
     */
    suspend fun fetchProfiles(): Result2<Pair<UserProfile, List<Profile>>>
    /**
     * A successful result may still carry a null Profile.
     */
    suspend fun checkBundlePurchased(email: String): Result2<Profile?>
    suspend fun deleteExpiredProfile(email: String): Result2<Unit>
    suspend fun loadFromCache()
    suspend fun deleteAccount()
    suspend fun addProfileToCache(profile: Profile)
    suspend fun deleteProfile(profile: Profile)
    fun saveProfileNameLocally(icc: String)
    val accountEvents: StateFlow<List<Profile>>
    suspend fun changeProfileName(currentPassword: String, newPassword: String): Result2<Profile>
}
