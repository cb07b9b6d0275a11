/*
 * An injectable use case that is built with the remote config repository and keeps it as a private
 * field.
 */
package com.velrato.feature.second_phone.sp_main.domain

import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import javax.inject.Inject

class GetSpAvailableNumbersUseCase @Inject constructor(
    internal val esimRemoteConfigRepo: EsimRemoteConfigRepo,
) {
}
