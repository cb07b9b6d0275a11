/*
 * Cancels a user's subscription and keeps the screen state for it. Every change goes through
 * dispatch into reduce, which returns a copied ViewState, so the state is never mutated in place.
 * onCancelSubscriptionClicked sets loading and runs the cancel use case in viewModelScope. On success it logs
 * analytics and marks the state canceled; on failure it picks an error message. In every case it
 * clears loading at the end.
 */
package com.velrato.feature_subscription.presentation.subscription_details

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.domain.CancelSubscriptionUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_profile.domain.Profile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionDetailsViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<SubscriptionDetailsViewModel.ViewState, SubscriptionDetailsViewModel.Action>(
    initialState = ViewState()
) {
    /**
     * Read only when the success event is logged, so it must be set before the cancel call
     * finishes for the event to carry these params.
     */
    internal var analyticsParams: Map<String, AnalyticsValue> = emptyMap()

    val errorMessage = SingleLiveEvent<String>()

    override fun reduce(action: Action): ViewState = with(viewState) {
        when (action) {
            is Action.ChangeLoading -> copy(isLoading = action.isLoading)
            is Action.InitStartParams -> copy(profile = action.profile)
            // Only this flag changes; the held profile still shows the old subscription, which is
            // why hasActiveSubscription checks isCanceled first.
            Action.UpdateStateToCanceled -> copy(isCanceled = true)
        }
    }

    fun onCancelSubscriptionClicked(subscription: Profile.SubscriptionUser) {
        dispatch(Action.ChangeLoading(isLoading = true))
        viewModelScope.launch {
            // The when covers all three OperationResult cases named here.
            when (val response = cancelSubscriptionUseCase.cancelSubscription(subscription)) {
                is OperationResult.ResultSuccess -> {
                    analyticsManager.logEvent("plan_subscription_cancelled", analyticsParams)
                    dispatch(Action.UpdateStateToCanceled)
                }
                is OperationResult.ResultError -> {
                    // A server-provided message wins, and the generic cancel error string is only
                    // the fallback when it is null.
                    errorMessage.postValue(response.message ?: resourceProvider.getString(R.string.sub_cancel_error))
                }
                is OperationResult.ResultNetworkError -> {
                    errorMessage.postValue(resourceProvider.getString(R.string.no_inet_error))
                }
            }

            // Runs after whichever branch was taken, so loading is cleared on success and on both
            // error kinds.
            dispatch(Action.ChangeLoading(isLoading = false))
        }
    }

    data class ViewState(
        val profile: Profile? = null,
        val isLoading: Boolean = false,
        val isCanceled: Boolean = false,
    ) : MviViewState {

        /**
         * False if canceled or if any link from profile to subscription is null; otherwise it is
         * the subscription's own isActive result.
         */
        fun hasActiveSubscription(): Boolean {
            return if (isCanceled) {
                false
            } else {
                profile?.data?.subscriptionUser?.isActive == true
            }
        }
    }

    sealed class Action : MviAction {
        class ChangeLoading(val isLoading: Boolean) : Action()

        class InitStartParams(val profile: Profile) : Action()

        data object UpdateStateToCanceled : Action()
    }
}
