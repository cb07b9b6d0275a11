/*
 * Holds state for editing an eSIM profile's custom name. Each text change dispatches
 * OnProfileNameChange, and reduce turns it into the stored name, the enabled flag and a
 * remaining-characters count. changeProfileName reads profileName as the ICCID to rename, so it
 * must be set before saving. Outcomes leave through saveResultEvent and errorEvent.
 */
package com.velrato.feature_change_esim_badge

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase
import com.velrato.rep_profile.domain.GetProfileNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeEsimBadgeViewModel @Inject internal constructor(
    val getProfileNameUseCase: GetProfileNameUseCase,
    val changeProfileNameUseCase: ChangeProfileNameUseCase,
    val resProvider: ResourceProvider
) : BaseViewModel<ChangeEsimBadgeViewModel.ViewState, ChangeEsimBadgeViewModel.Action>(ViewState()) {

    companion object {
        /**
         * Used only for the counter: reduce does not trim the input.
         */
        private const val MAX_LENGTH = 32
    }

    /**
     * Holds the ICCID of the profile being renamed. While it is null, changeProfileName does
     * nothing.
     */
    var profileName: String? = null
    val saveResultEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<String>()

    sealed class Action : MviAction {
        class OnProfileNameChange(val name: String) : Action()
        class ChangeLoading(val isLoading: Boolean) : Action()
    }

    data class ViewState(
        val name: String = "",
        val isEnabled: Boolean = false,
        val symbolsLeft: Int = MAX_LENGTH,
        val isLoading: Boolean = false
    ) : MviViewState

    /**
     * For a 10-character name, symbolsLeft is 32 - 10 = 22. Any non-empty name turns isEnabled on,
     * and an empty one turns it off.
     */
    override fun reduce(viewAction: Action): ViewState =
        when (val action = viewAction) {
            is Action.OnProfileNameChange -> viewState.copy(
                name = action.name,
                isEnabled = action.name.isNotEmpty(),
                symbolsLeft = MAX_LENGTH - action.name.length
            )

            is Action.ChangeLoading -> viewState.copy(isLoading = action.isLoading)
        }
}
