/*
 * Injectable class that keeps the eSIM remote config repository as a private constructor property.
 */
package com.velrato.feature.second_phone.available_numbers_offer.domain.usecases

import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo

import javax.inject.Inject

class GetShowServiceNoticeFlagUseCase @Inject constructor(
    private val remoteConfigRepo: EsimRemoteConfigRepo,
)
