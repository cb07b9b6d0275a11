/*
 * Uploads locally held custom titles for second phones and for profiles to the server, then
 * reports which of the two uploads went through. Each list goes in its own bulk request. The two
 * requests are independent, so a failure of one never stops the other. The two outcomes are folded
 * into one SyncResult.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.ProfilesTitlesBulkBody
import com.velrato.core_network.data.body.SecondPhonesTitlesBulkBody
import com.velrato.rep_user.domain.SyncOfflineNamesNetworkService
import timber.log.Timber

class SyncOfflineNamesNetworkServiceImpl(val esimApiService: EsimApiService): SyncOfflineNamesNetworkService {
    override suspend fun sync(
        phones: ArrayList<Pair<String, String>>,
        profiles: ArrayList<Pair<String, String>>
    ): SyncOfflineNamesNetworkService.SyncResult {
        Timber.d("sync phones: ${phones.size}")
        Timber.d("sync profiles: ${profiles.size}")
        // An empty list counts as synced
        val isPhonesSyncSuccess = if(phones.isNotEmpty()) {
            try {
                // Each pair carries the id first and the title second, and the whole list goes in
                // a single request.
                val body = phones.map {
                    SecondPhonesTitlesBulkBody.CustomTitle(
                        customTitle = it.second,
                        phone = it.first
                    )
                }
                // Only status 200 counts as success; any thrown exception is logged and treated as
                // a failure.
                esimApiService.syncPhoneNames(SecondPhonesTitlesBulkBody(body)).status == 200
            } catch (e: Exception) {
                Timber.d(e)
                false
            }
        } else true


        val isProfilesSyncSuccess = if(profiles.isNotEmpty()) {
            try {
                val body = profiles.map {
                    ProfilesTitlesBulkBody.CustomTitle(
                        customTitle = it.second,
                        icc = it.first
                    )
                }
                esimApiService.syncProfilesNames(ProfilesTitlesBulkBody(body)).status == 200
            } catch (e: Exception) {
                Timber.d(e)
                false
            }
        } else true


        // Example: an empty phones list (true) with a failing profiles request (false) gives
        // PhonesSynced.
        return when {
            isPhonesSyncSuccess && isProfilesSyncSuccess -> SyncOfflineNamesNetworkService.SyncResult.BothSynced
            isPhonesSyncSuccess -> SyncOfflineNamesNetworkService.SyncResult.PhonesSynced
            isProfilesSyncSuccess -> SyncOfflineNamesNetworkService.SyncResult.ProfilesSynced
            else -> SyncOfflineNamesNetworkService.SyncResult.NoneSynced
        }
    }
}
