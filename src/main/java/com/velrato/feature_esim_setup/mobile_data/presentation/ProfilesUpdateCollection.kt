/*
 * Invokes the profiles use case with no arguments and forwards each emitted profile list to a
 * ProfilesUpdateCollector until collection ends.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.usecase.invoke

class ProfilesUpdateCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {

        viewModel.observeProfilesUseCase()
            .collect(
                ProfilesUpdateCollector(viewModel)
            )

    }

}
