/*
 * Holds the paywall screen's MVI state: the phone number being offered and whether the coupon
 * panel is open. Each Action passes through reduce, which returns a new ViewState copied from the
 * current state with one field replaced.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class PhonePaywallViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager,
    val navigator: PhonePaywallNavigator
) : BaseViewModel<PhonePaywallViewModel.ViewState, PhonePaywallViewModel.Action>(ViewState()) {

    val eventFlow = MutableSharedFlow<Any>()

    sealed class Action : MviAction {
        class SetInitData(val phoneNumber: SecondPhoneNumber) : Action()
        class ChangeHasCouponOpenState(val hasCouponOpen: Boolean) : Action()
    }

    /**
     * Starts with no phone number and the coupon panel closed. phoneNumber stays null until a
     * SetInitData action is reduced.
     */
    data class ViewState(
        val phoneNumber: SecondPhoneNumber? = null,
        val isSpCouponOpened : Boolean = false
    ) : MviViewState

    /**
     * Each branch replaces one field and carries the other over from state, so the two actions
     * never overwrite each other. Example: with isSpCouponOpened true, SetInitData(p) yields
     * phoneNumber p and keeps isSpCouponOpened true.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when(viewAction) {
            is Action.SetInitData -> {
                val vS = viewState
                vS.copy(phoneNumber = viewAction.phoneNumber, isSpCouponOpened = vS.isSpCouponOpened)

            }
            is Action.ChangeHasCouponOpenState ->  {
                val vS = viewState
                vS.copy(phoneNumber = vS.phoneNumber, isSpCouponOpened = viewAction.hasCouponOpen)
            }
        }
    }
}
