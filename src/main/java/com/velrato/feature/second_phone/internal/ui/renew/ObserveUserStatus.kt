/*
 * Collects the repository's user status flow into UserStatusCollector, suspending until that flow
 * ends or is cancelled.
 */
package com.velrato.feature.second_phone.internal.ui.renew

internal class ObserveUserStatus(
    private val viewModel: RenewNumberViewModel,
) {
    suspend fun run() {
        viewModel.userStatusUseCase.repository.getStatus().collect(UserStatusCollector(viewModel))
    }
}
