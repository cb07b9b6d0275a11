/*
 * Exposes the singleton MeldarexCallManager, MeldarexCallProvider and GetCallAccessTokensUseCase from
 * the Hilt graph, so code that Hilt does not inject can fetch them through EntryPoints using the
 * application context.
 */
package com.velrato.feature_second_phone_call

import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt EntryPoint for accessing call managers from any context (Activity, Service, PushProcessingService)
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CallManagersEntryPoint {
    fun getMeldarexCallManager(): MeldarexCallManager

    fun getMeldarexCallProvider(): MeldarexCallProvider

    fun getCallAccessTokensUseCase(): GetCallAccessTokensUseCase
}
