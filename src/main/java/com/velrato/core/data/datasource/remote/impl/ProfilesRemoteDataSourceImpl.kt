/*
 * Implements AccountSource by calling ApiService profile endpoints and mapping the responses into
 * ProfileDto and ProfilesUserDataDto values. The methods share only the injected service and need
 * no call order. A null response or missing data is thrown as an Exception carrying the server
 * message, so callers handle failures as exceptions.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import com.velrato.core_network.data.body.CheckPurchasedBody
import com.velrato.core_network.data.body.ProfilesBody
import com.velrato.core_network.data.body.UpdateTitleBody
import app.dto.ProfileDto
import app.dto.ProfilesUserDataDto
import app.dto.toProfileDto
import app.data.remote.AccountSource

internal class ProfilesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
) : AccountSource {

    override suspend fun checkBundlePurchased(bundleId: String): ProfileDto? {
        // A null response or null data throws, with an empty message when the server sent none;
        // data without a profile returns null.
        val result = esimApiService.checkPurchased(CheckPurchasedBody(bundleId))
        val data = result?.data ?: throw Exception(result?.message ?: "")
        val profile = data.profile ?: return null

        return profile.toProfileDto()
    }

    override suspend fun deleteExpiredProfile(profileId: String) {
        val result = esimApiService.deleteExpiredProfile(profileId)
        // A null result has a null status, which is outside the range, so it also throws; status
        // 404 with a null message throws "404: Unknown error".
        if (result?.status !in 200..299) {
            throw Exception(
                "${result?.status}: ${result?.message ?: "Unknown error"}"
            )
        }
    }

    override suspend fun getProfiles(): Pair<ProfilesUserDataDto, List<ProfileDto>> {
        val result = esimApiService.getMobileDataProfiles()
        val data = result?.data ?: throw Exception(result?.message ?: "")

        // firstName and lastName become name and surname; other fields copy across.
        val userDataDto = data.user.run {
            ProfilesUserDataDto(
                id = id,
                email = email,
                name = firstName,
                surname = lastName,
                photoUrl = photoUrl,
                balance = balance,
                referrerId = referrerId
            )
        }

        val profilesDto = data.profiles.map { it.toProfileDto() }

        return userDataDto to profilesDto
    }

    override suspend fun changeProfileTitle(profileId: String, title: String): ProfileDto {
        val result = esimApiService.updateProfileCustomTitle(
            phone = profileId,
            body = UpdateTitleBody(title)
        )
        val data = result?.data ?: throw Exception(result?.message ?: "")
        // Only the first list element is used; an empty list throws.
        val dto = data.firstOrNull()?.toProfileDto() ?: throw Exception("Profile parse error")

        return dto
    }

    override suspend fun getProfilesFull(contacts: List<String>): List<ProfileDto> {
        val result = esimApiService.getMobileDataProfilesFull(ProfilesBody(contacts))
        val data = result?.data ?: throw Exception(result?.message ?: "")
        return data.profiles.map { it.toProfileDto() }
    }
}
