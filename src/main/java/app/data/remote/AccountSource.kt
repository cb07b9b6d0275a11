/*
 * Declares the suspending remote calls for eSIM profiles. Callers run them in a coroutine and get
 * DTOs back.
 */
package app.data.remote

import app.dto.ProfileDto
import app.dto.ProfilesUserDataDto

/** The eSIM profiles' remote calls (implemented by ProfilesRemoteDataSourceImpl). */
interface AccountSource {
    /**
     * The result is nullable, so a caller must handle the case where no profile comes back for the
     * bundle.
     */
    suspend fun checkBundlePurchased(bundleId: String): ProfileDto?
    suspend fun deleteExpiredProfile(profileId: String)
    /**
     * One call returns both the user data and the profile list, as a pair.
     */
    suspend fun getProfiles(): Pair<ProfilesUserDataDto, List<ProfileDto>>
    suspend fun changeProfileTitle(profileId: String, title: String): ProfileDto
    suspend fun getProfilesFull(contacts: List<String>): List<ProfileDto>
}
