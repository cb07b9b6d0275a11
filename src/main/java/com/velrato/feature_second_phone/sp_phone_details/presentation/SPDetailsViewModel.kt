/*
 * The number details screen's page: which part of the screen is shown for the number (buying it,
 * the top-up options of a number the user has, or renewing an expired one) and the number shown in
 * the header. SPDetailsFragment dispatches InitArgs from its navigation arguments, switches the page
 * with ChangePageAction (the top-up arrow opens Options, an expired number opens RenewNumber) and
 * turns the page into the purchase model's options; the header shows title and, when the number
 * has one, its locality as subtitle.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SPDetailsViewModel @Inject constructor(
    val navigator: SpDetailsNavigator,
    val analyticsManager: AnalyticsManager,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
) : BaseViewModel<SPDetailsViewModel.ViewState, SPDetailsViewModel.Action>(ViewState()) {

    /** The part of the screen shown for the number. */
    enum class PhoneDetailsFor {
        /** Buying the number. */
        PurchaseNumber,

        /** The top-up options of a number the user already has. */
        Options,

        /** Renewing an expired number. */
        RenewNumber,
    }

    /** Nothing is shown before InitArgs: no number, no page. */
    data class ViewState(
        val phoneNumber: SecondPhoneNumber? = null,
        val platform: Platform? = null,
        val isSubscriber: Boolean = false,
        val phoneDetailsFor: PhoneDetailsFor? = null,
        val title: String? = null,
        val subtitle: String? = null,
    ) : MviViewState

    sealed class Action : MviAction {
        /** The screen's arguments: the number, the platform it was picked for, and whether the user subscribes. */
        class InitArgs(val phoneNumber: SecondPhoneNumber, val platform: Platform?, val isSubscriber: Boolean) : Action()

        class ChangePageAction(val phoneDetailsFor: PhoneDetailsFor) : Action()
    }

    /**
     * InitArgs opens the purchase page for the number; a later ChangePageAction (Options, or RenewNumber for an
     * expired number) replaces the page and keeps the number.
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.InitArgs -> viewState.copy(
            phoneNumber = viewAction.phoneNumber,
            platform = viewAction.platform,
            isSubscriber = viewAction.isSubscriber,
            phoneDetailsFor = PhoneDetailsFor.PurchaseNumber,
            title = viewAction.phoneNumber.friendlyPhoneNumber,
            subtitle = viewAction.phoneNumber.locality,
        )
        is Action.ChangePageAction -> viewState.copy(phoneDetailsFor = viewAction.phoneDetailsFor)
    }
}
