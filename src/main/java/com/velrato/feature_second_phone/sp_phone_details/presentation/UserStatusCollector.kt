/*
 * Forwards every emitted user status to the purchase view model as a ChangeUserStatus action, with
 * no filtering or transformation.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.rep_user.domain.entity.UserStatus
import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<UserStatus> {
    override suspend fun emit(value: UserStatus) {
        viewModel.dispatch(SpPurchaseViewModel.Action.ChangeUserStatus(value))
    }
}
