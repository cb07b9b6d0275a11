/*
 * Fetches a temporary user's auth token, throwing with the server message or a fallback text when
 * data is missing.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService

class TempUserRemoteDataSourceImpl(private val api: ApiService) {

    suspend fun getTempUserToken(): String {
        val result = api.getTempUserToken()
        val data = result?.data ?: throw Exception(result?.message ?: "temp user token parse error")
        return data.systemAuthToken
    }
}
