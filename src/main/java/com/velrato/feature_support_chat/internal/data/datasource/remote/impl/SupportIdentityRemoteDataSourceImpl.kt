package com.velrato.feature_support_chat.internal.data.datasource.remote.impl

import app.callback.SuspendAction
import support.identity.SupportIdentityDto
import logging.Logger
import app.network.api.ApiService

class SupportIdentityRemoteDataSourceImpl(
    private val apiService: ApiService
) : SuspendAction<SupportIdentityDto?> {

    override suspend fun fetchSupportIdentity(): SupportIdentityDto? {
        return try {
            // Missing data or a null token returns null instead of an identity.
            apiService.getSupportSubjectToken()
                .data
                ?.let { data ->
                    val token = data.token ?: return null
                    SupportIdentityDto(
                        token = token,
                        expiresIn = data.expiresIn
                    )
                }
        } catch (e: Exception) {
            // Failures are logged and reported as null, the same as a missing token.
            Logger.d(e)
            null
        }
    }

}
