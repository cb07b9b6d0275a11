/*
 * Fetches a support subject token from the API and wraps it with its expiry in an identity DTO; a
 * missing response, data or token, or a failed call, yields null.
 */
package com.velrato.feature_support_chat.internal.data.datasource.remote.impl

import support.identity.SupportIdentityDto
import logging.Logger
import app.network.api.ApiService
import remote.SupportIdentityRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

class SupportIdentityRemoteDataSourceImpl(
    private val apiService: ApiService
) : SupportIdentityRemoteDataSource {

    override suspend fun getIdentityResult(): SupportIdentityDto? {
        return try {
            apiService.getSupportSubjectToken()
                ?.data
                ?.let { data ->
                    val token = data.token ?: return null
                    // The earlier return null exits getIdentityResult itself, since let is inline.
                    SupportIdentityDto(
                        token = token,
                        expiresInSeconds = data.expiresIn
                    )
                }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of becoming null below.
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

}
