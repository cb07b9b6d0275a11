/*
 * Drives the reactivate-plan screen in an MVI style, where reduce maps each Action onto a copy of
 * the current ViewState. The starting state already holds the available profiles. A click on an
 * available profile asks GetMostSuitableProfileUseCase for the best-fitting plan in a coroutine.
 * It then either routes to the matching plan screen through IxviNixNavigator or emits an
 * error string on errorMessages. The user profile and reason stay at their defaults until
 * SetInitData is dispatched.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.data.AvailableProfile
import com.velrato.feature_buy_mobile_data.domain.GetMdAvailableProfilesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetMostSuitableProfileUseCase
import com.velrato.feature_buy_mobile_data.reactivate_plan.data.ReactivateReason
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class IxviNixViewModel @Inject constructor(
    private val navigator: IxviNixNavigator,
    internal val analyticsManager: AnalyticsManager,
    getMdAvailableProfilesUseCase: GetMdAvailableProfilesUseCase,
    private val getMostSuitableProfileUseCase: GetMostSuitableProfileUseCase,
    private val resProvider: ResourceProvider
) : BaseViewModel<IxviNixViewModel.ViewState, IxviNixViewModel.Action>(
    initialState = ViewState(
        null, false, ReactivateReason.OfferNotAvailable,
        availableProfile = ArrayList(getMdAvailableProfilesUseCase.getAvailableProfiles())
    )
) {
    /**
     * Each action changes only its own fields on a copy of the current state. For example,
     * SetLoading(false) turns isLoading off and keeps the profile, reason and list unchanged.
     */
    override fun reduce(viewAction: Action): ViewState {
        return viewState.run {
            when (viewAction) {
                is Action.SetLoading -> copy(isLoading = viewAction.loading)
                is Action.SetInitData -> copy(userProfile = viewAction.profile, reason = viewAction.reason)
            }
        }
    }

    /**
     * Holds one-off error texts for the screen; within this class only onAvailableProfileClick
     * fills it.
     */
    val errorMessages = SingleLiveEvent<String>()

    /**
     * Opens the most suitable plan for the clicked profile: a local, regional or worldwide one.
     * */
    fun onAvailableProfileClick(profile: AvailableProfile) {
        viewModelScope.launch {
            // Local opens the country plan with its country and day count, Regional opens the
            // regional plan with its region, and Worldwide opens the bundle with forceInstallSim
            // false. A ResultError shows its own message, or the retry-later string when that
            // message is null. A network error always shows the network error string.
            when (val result = getMostSuitableProfileUseCase.getProfileFor(profile)) {
                is OperationResult.ResultSuccess -> when (val suitableProfile =
                    result.data) {
                    is GetMostSuitableProfileUseCase.SuitableProfile.Local -> navigator.openCountryPlan(
                        suitableProfile.bundle,
                        suitableProfile.days
                    )
                    is GetMostSuitableProfileUseCase.SuitableProfile.Regional -> navigator.openRegionalPlan(
                        suitableProfile.bundle
                    )
                    is GetMostSuitableProfileUseCase.SuitableProfile.Worldwide -> navigator.openWorldwidePlan(
                        suitableProfile.bundle,
                        false
                    )
                }
                is OperationResult.ResultError -> errorMessages.postValue(
                    result.message ?: resProvider.getString(R.string.common_retry_later)
                )
                is OperationResult.ResultNetworkError -> errorMessages.postValue(
                    resProvider.getString(R.string.common_network_error)
                )
            }

            // Runs after every outcome, success or error, once the use case has returned and the
            // navigation or message has been issued.
            dispatch(Action.SetLoading(false))
        }
    }

    sealed class Action : MviAction {
        class SetLoading(val loading: Boolean) : Action()
        class SetInitData(val profile: Profile, val reason: ReactivateReason) : Action()
    }

    data class ViewState(
        val userProfile: Profile?,
        val isLoading: Boolean,
        val reason: ReactivateReason,
        val availableProfile: ArrayList<AvailableProfile>
    ) : MviViewState {
        /**
         * Only OfferNotAvailable carries no bundle, so it maps to null. OfferPriceChanged,
         * OfferNotAvailableOnTheSim and ProviderNotAvailable each hand back the EsimBundle they
         * hold.
         */
        fun getBundle(): EsimBundle? = when (reason) {
            is ReactivateReason.OfferNotAvailable -> null
            is ReactivateReason.OfferPriceChanged -> reason.esimBundle
            is ReactivateReason.OfferNotAvailableOnTheSim -> reason.esimBundle
            is ReactivateReason.ProviderNotAvailable -> reason.esimBundle
        }
    }
}
