/*
 * Hands each emitted profile list, including an empty one, to viewModel.updateProfiles unchanged,
 * so all handling of the list happens there.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfilesUpdateCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<List<Profile>> {

    override suspend fun emit(value: List<Profile>) {
        viewModel.updateProfiles(value)
    }

}
