/*
 * Saves the name held in ViewState for the ICCID in profileName, and returns silently when that is
 * unset. Success fires saveResultEvent, and each failure clears loading and sends a
 * message.
 */
package com.velrato.feature_change_esim_badge

import com.velrato.core_resources.R
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel.Action
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel.ViewState
import app.model3.Result2
import com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase

internal suspend fun ChangeEsimBadgeViewModel.changeProfileName() {
    val iccid = profileName
    if (iccid == null) return

    // The name comes from the current state, not from a parameter, so the last dispatched text
    // change is what gets saved.
    val name = (viewState as ViewState).name
    when (val result = changeProfileNameUseCase.execute(ChangeProfileNameUseCase.ChangeProfileNameParams(iccid, name))) {
        is Result2.Success<*> -> saveResultEvent.value = Unit
        is Result2.Failure -> {
            dispatch(Action.ChangeLoading(false))
            errorEvent.value = result.message ?: resProvider.getString(R.string.message_general_error)
        }

        is Result2.NetworkFailure -> {
            dispatch(Action.ChangeLoading(false))
            errorEvent.value = resProvider.getString(R.string.message_general_error_internet_solve_later)
        }
    }
}
