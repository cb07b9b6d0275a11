/*
 * Takes an EsimRemoteConfigRepo and a PreferencesRepository by constructor injection and keeps
 * both as private fields, with a new instance for each injection.
 */
package com.velrato.feature_esim_setup.mobile_data.domain

import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.PreferencesRepository
import javax.inject.Inject

class GetMdSelteTixDataUseCase @Inject constructor(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val preferencesRepository: PreferencesRepository
) {
}
