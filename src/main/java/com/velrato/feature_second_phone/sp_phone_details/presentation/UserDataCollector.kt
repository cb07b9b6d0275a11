/*
 * Passes each user data update to the view model as a coins balance and an active-number count.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.rep_user.domain.UserData
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<UserData?> {
    override suspend fun emit(value: UserData?) {
        // A null emission is not skipped: it is dispatched as a 0.0 balance and 0 active numbers.
        viewModel.dispatch(
            SpPurchaseViewModel.Action.UpdateUserData(
                value?.coinsBalance ?: 0.0,
                value?.activeNumbers ?: 0,
            )
        )
    }
}
