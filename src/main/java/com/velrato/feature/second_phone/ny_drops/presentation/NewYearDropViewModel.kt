/*
 * Backs the drop splash screen with MVI state that holds the coupon code and a loading flag. On
 * creation it sets loading and fetches the last US phone number in viewModelScope. It keeps that
 * number in selectedNumber or emits an error text, then clears loading. Back presses and coupon
 * copies go out as one-shot events on shared flows for the screen to collect.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import com.velrato.feature.second_phone.ny_drops.domain.NyDropsConstants
import com.velrato.feature.second_phone.ny_drops.domain.usecases.ShouldShowNySplashUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NewYearDropViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val navigator: NewYearDropSplashNavigator,
    private val showNySplashUseCase: ShouldShowNySplashUseCase,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val resProvider: ResourceProvider,
): BaseViewModel<NewYearDropViewModel.ViewState, NewYearDropViewModel.Action>(ViewState()) {

    /**
     * These flows have no replay or buffer, so an emit made while nothing collects is dropped.
     * When a collector is present, the emit suspends until it is delivered.
     */
    val backClicks: MutableSharedFlow<Unit> = MutableSharedFlow()
    val couponCopies: MutableSharedFlow<String> = MutableSharedFlow()
    val errorMessages: MutableSharedFlow<String> = MutableSharedFlow()

    private var selectedNumber: SecondPhoneNumber? = null
    private lateinit var source: NySplashSource

    init {
        with(dispatch(Action.ChangeLoading(true))) {
            viewModelScope.launch {
                val result = getPhoneNumbersUseCase.getLastPhoneNumber("US")
                when(result) {
                    is OperationResult.ResultSuccess -> {
                        val number = result.data
                        selectedNumber = number

                        val shouldAutoNavigateToNumber = false

                        if (shouldAutoNavigateToNumber) navigator.navigateToNumber(number)
                    }

                    is OperationResult.ResultError -> {
                        // A null error message falls back to the generic default alert text.
                        errorMessages.emit(result.message?: resProvider.getString(R.string.alert_error_message_default))
                    }

                    is OperationResult.ResultNetworkError -> {
                        // Network failures use the fixed network alert text.
                        errorMessages.emit(resProvider.getString(R.string.alert_error_message_network))
                    }
                }
                // Runs after whichever result arrived, so loading is cleared on success and on
                // both error kinds.
                with(dispatch(Action.ChangeLoading(false))) { }
            }
        }
    }

    /**
     * Pure state transition in which ChangeLoading swaps only isLoading and keeps the coupon.
     */
    override fun reduce(action: Action): ViewState = with(viewState) {
        when (action) {
            is Action.ChangeCoupon -> {
                copy()
            }

            is Action.ChangeLoading -> {
                copy(
                    isLoading = action.isLoading
                )
            }
        }
    }

    /**
     * Reads source, which is lateinit, so it must be assigned before this runs. The analytics
     * event is logged before the back event is emitted.
     */
    fun onBackClicked() {
        analyticsManager.logEvent(
            "ny_splash_screen_closed",
            mapOf("source" to AnalyticsValue.StringVal(source.name))
        )
        viewModelScope.launch { backClicks.emit(Unit) }
    }

    /** Takes the screen's navigation argument; onBackClicked reports it. */
    fun setSource(source: NySplashSource) {
        this.source = source
    }

    /** Opens the number loaded at start, if there is one. */
    fun onContinueClicked() {
        selectedNumber?.let { navigator.navigateToNumber(it) }
    }

    fun onCouponCopyClicked() {
        viewModelScope.launch {
            // Takes the coupon from the current state, which starts as the shared coupon constant.
            val coupon = viewState.coupon
            couponCopies.emit(coupon)
        }
    }

    sealed class Action : MviAction {
        class ChangeLoading(val isLoading: Boolean) : Action()
        class ChangeCoupon : Action()

    }

    data class ViewState(
        val coupon: String = NyDropsConstants.COUPON_ID,
        val isLoading: Boolean = false,
    ) : MviViewState

}
