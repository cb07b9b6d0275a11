/*
 * Reaches through the user-status use case to its repository's login-state flow and collects that
 * flow with a LoginStateCollector.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

class LoginStateCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {

        viewModel.getUserStatusUseCase.userRepository.getLoginStateFlow()
            .collect(
                LoginStateCollector(viewModel)
            )

    }

}
