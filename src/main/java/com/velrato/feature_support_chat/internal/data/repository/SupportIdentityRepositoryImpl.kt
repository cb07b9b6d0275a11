/*
 * Adapts the remote identity result into the domain token type, and passes null through when the
 * remote source returns nothing.
 */
package com.velrato.feature_support_chat.internal.data.repository

import domain.SupportIdentityRepository
import support.identity.SupportIdentityDto
import model.SupportIdentityToken
import remote.SupportIdentityRemoteDataSource

class SupportIdentityRepositoryImpl(
    private val remoteDataSource: SupportIdentityRemoteDataSource,
) : SupportIdentityRepository {

    /**
     * Null from the data source stays null; otherwise the token and its lifetime are copied field
     * by field.
     */
    override suspend fun fetchIdentityToken(): SupportIdentityToken? =
        remoteDataSource.getIdentityResult()?.toToken()

    private fun SupportIdentityDto.toToken(): SupportIdentityToken {
        return SupportIdentityToken(
            subjectToken = token,
            expiresInSeconds = expiresInSeconds,
        )
    }
}
