/*
 * Turns eSIM API responses into domain profiles and user data. Each method makes one API call,
 * then either unwraps the response's data or throws an Exception with the server message, or an
 * empty string when that is null. Profile JSON is converted with toProfile and the app context.
 * Only the purchase check tags results as NEW and turns every failure into null.
 */
package com.velrato.rep_profile.data

import android.content.Context
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.CheckPurchasedBody
import com.velrato.core_network.data.body.ProfilesBody
import com.velrato.core_network.data.body.UpdateTitleBody
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.ProfilesUserData
import com.velrato.rep_profile.domain.PurchaseSource
import com.velrato.rep_profile.domain.UserProfilesNetworkService
import com.velrato.rep_profile.domain.toProfile
import timber.log.Timber

class UserProfilesNetworkServiceImpl(
    private val esimApiService: EsimApiService,
    private val appContext: Context
) : UserProfilesNetworkService {

    override suspend fun fetchProfiles(): Pair<ProfilesUserData, List<Profile>> {
        val response = esimApiService.getMobileDataProfiles()
        // A null data payload counts as failure, and the run branch throws rather than returning
        // partial user data.
        response.data?.let { resData ->
            val profilesUserData = resData.user.run {
                ProfilesUserData(
                    id = id, email = email, name = firstName, surname = lastName,
                    photoUrl = photoUrl, balance = balance, referrerId = referrerId
                )
            }
            // mapNotNull drops profiles that toProfile cannot convert, so the list may be shorter
            // than the response.
            val profiles = resData.profiles.mapNotNull { profileJson ->
                profileJson.toProfile(appContext, PurchaseSource.DEFAULT)
            }
            return profilesUserData to profiles
        } ?: run {
            throw Exception(response.message ?: "")
        }
    }

    override suspend fun fetchProfile(bundleId: String): Profile? {
        // Both catch blocks log and return null, so callers see network errors, missing data and
        // parse errors alike as no purchased profile.
        try {
            val response = esimApiService.checkPurchased(CheckPurchasedBody(bundleId))
            try {
                val data = response.data
                    ?: throw Exception(response.message ?: "")
                // A null profile in a successful response means nothing was purchased and is not
                // logged.
                val profile = data.profile ?: return null
                return profile.toProfile(appContext, PurchaseSource.NEW)
                    ?: throw Exception("Profile parse error")
            } catch (e: Exception) {
                Timber.d(e)
                return null
            }
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }
    }

    override suspend fun deleteProfile(profileId: String) {
        val response = esimApiService.deleteExpiredProfile(profileId)
        // Any 2xx counts as success: 204 logs and returns, while 404 throws "404: <message>", or
        // "404: Unknown error" when the message is null.
        if (response.status in 200..299) {
            // Success - profile deleted
            Timber.i("Profile $profileId deleted successfully")
        } else {
            // Handle errors
            Timber.w("Failed to delete profile $profileId: ${response.status} - ${response.message ?: "Unknown error"}")
            throw Exception("${response.status}: ${response.message ?: "Unknown error"}")
        }
    }

    override suspend fun renameProfile(profileId: String, title: String): Profile {
        val response = esimApiService.updateProfileCustomTitle(profileId, UpdateTitleBody(title))
        // This returns the updated ProfileJson(s)
        val profiles = response.data ?: throw Exception(response.message ?: "")
        // Only the first returned profile is used; an empty list throws from the index, and a
        // failed conversion throws a parse error.
        return profiles[0].toProfile(appContext, PurchaseSource.DEFAULT)
            ?: throw Exception("Profile parse error")
    }

    /**
     * Unlike fetchProfiles, no user data is read here; only profiles are converted, and
     * unconvertible ones are dropped.
     */
    override suspend fun syncProfileNames(bundleIds: ArrayList<String>): List<Profile> {
        val response = esimApiService.getMobileDataProfilesFull(ProfilesBody(bundleIds))
        val resData = response.data
            ?: throw Exception(response.message ?: "")
        return resData.profiles.mapNotNull { profileJson ->
            profileJson.toProfile(appContext, PurchaseSource.DEFAULT)
        }
    }
}
