/*
 * State shared by the top-up screen's parts: the in-app the user picked, for which a backup
 * payment dialog is offered, and the currency prices fall back to when the store gives none.
 */
package com.velrato.feature_top_up_balance

import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency.InApp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopUpCommonViewModel @Inject constructor() :
    BaseViewModel<TopUpCommonViewModel.ViewState, TopUpCommonViewModel.Action>(ViewState()) {

    override fun reduce(action: Action): ViewState = when (action) {
        is Action.SelectInApp -> viewState.copy(selectedIA = action.inApp)
        is Action.SetFallbackCurrency -> viewState.copy(fallbackCurrency = action.currency)
    }

    data class ViewState(
        val selectedIA: InApp? = null,
        val fallbackCurrency: String = "USD"
    ) : MviViewState

    sealed class Action : MviAction {
        class SelectInApp(val inApp: InApp?) : Action()
        class SetFallbackCurrency(val currency: String) : Action()
    }
}
