/*
 * Sends user-chosen titles for phones and for profiles to the API as bulk requests built from
 * (uuid, title) pairs, and reports the outcome as a Boolean. Both methods follow the same path.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import com.velrato.core_network.data.body.ProfilesTitlesBulkBody
import com.velrato.core_network.data.body.SecondPhonesTitlesBulkRequest

class OfflineNamesRemoteDataSourceImpl(
    private val api: ApiService,
) {
    suspend fun syncPhoneNames(titles: List<Pair<String, String>>): Boolean {
        // An empty list makes no network call and counts as success.
        if (titles.isEmpty()) return true
        val body = SecondPhonesTitlesBulkRequest(
            titles.map { (uuid, title) ->
                SecondPhonesTitlesBulkRequest.CustomTitle(uuid, title)
            },
        )
        val response = api.syncPhoneNames(body)
        // A null response, or any status other than exactly 200 (including other 2xx codes), gives
        // false.
        return response?.status == 200
    }

    suspend fun syncProfileNames(titles: List<Pair<String, String>>): Boolean {
        if (titles.isEmpty()) return true
        val body = ProfilesTitlesBulkBody(
            titles.map { (uuid, title) ->
                ProfilesTitlesBulkBody.CustomTitle(uuid, title)
            },
        )
        val response = api.syncProfilesNames(body)
        return response?.status == 200
    }
}
