/*
 * Defines the user actions that the reactivate-plan view model handles: the one-time screen
 * arguments, back and main-button taps, countries taps, and suggestion taps by list position.
 */
package com.velrato.feature.mobile_data.internal.ui.reactivate_plan

import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.args.ReactivateReasonArgs
import mvi.UiAction

internal sealed interface IxviNixAction : UiAction {
    data class OnArgsReceived(val profile: Profile, val reason: ReactivateReasonArgs) : IxviNixAction
    data object OnBackClick : IxviNixAction

    data class OnSuggestionClick(val index: Int) : IxviNixAction
    data object OnCountriesClick : IxviNixAction
    data object OnActionClick : IxviNixAction

}
