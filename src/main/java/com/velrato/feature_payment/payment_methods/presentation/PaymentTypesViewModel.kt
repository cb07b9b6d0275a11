/*
 * Builds the list of payment methods offered to the user and tracks which one is selected, as an
 * MVI view model whose state changes only through reduce. Both candidate lists and the region flag
 * are resolved once, at construction, from the payment manager. SetInitData must be dispatched
 * before buildPaymentMethods, because the build reads forSubscription and isGooglePayAvailable
 * from state to choose and filter the list. The finished list is dispatched as
 * UpdatePaymentMethods and ends up in paymentTypes.
 */
package com.velrato.feature_payment.payment_methods.presentation

import com.velrato.feature_payment.domain.PaymentProductType
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.UnifiedPaymentManager
import com.velrato.feature_payment.payment_methods.domain.SelectedPaymentTypeManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentTypesViewModel @Inject constructor(
    val selectedPaymentTypeManager: SelectedPaymentTypeManager,
    unifiedPaymentManager: UnifiedPaymentManager
) : BaseViewModel<PaymentTypesViewModel.ViewState, PaymentTypesViewModel.Action>(ViewState()) {

    private val subscriptionPaymentTypes: List<PaymentType> =
        unifiedPaymentManager.resolvePaymentTypes(PaymentProductType.MobileDataSubscription)

    private val mobileDataPaymentTypes: List<PaymentType> =
        unifiedPaymentManager.resolvePaymentTypes(PaymentProductType.MobileData)

    /**
     * Case-insensitive substring match on the user's country code, so "BY" and "by" both give
     * true; it is computed once and shared by every item built.
     */
    private val isByRegion = unifiedPaymentManager.getUserCountryIsoCodeUseCase()
        .contains("by", ignoreCase = true)

    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Each action returns a fresh copy of state with only its own fields changed; SetInitData
     * leaves paymentTypes as it was, so the list must be rebuilt after it.
     */
    override fun reduce(action: Action) = when (action) {
        is Action.UpdatePaymentMethods -> viewState.copy(paymentTypes = action.paymentTypes)
        is Action.UpdateSelectedPaymentType -> viewState.copy(selectedPaymentType = action.paymentType)
        // A tapped row becomes the shared selection the payment screen reads, and the dialog closes.
        is Action.SelectPaymentType -> {
            selectedPaymentTypeManager.setSelectedPaymentType(action.item.paymentType)
            closeEvent.value = Unit
            viewState.copy(selectedPaymentType = action.item.paymentType)
        }
        is Action.SetInitData -> viewState.copy(
            forSubscription = action.forSubscription,
            selectedPaymentType = action.selectedPaymentType,
            isGooglePayAvailable = action.isGooglePayAvailable
        )
    }

    /**
     * Marks exactly the items equal to selectedPaymentType, so if Google Pay is selected but
     * unavailable, no item ends up marked.
     */
    fun buildPaymentMethods(selectedPaymentType: PaymentType) {
        val paymentTypes = if (viewState.forSubscription) subscriptionPaymentTypes else mobileDataPaymentTypes
        val updatedList = paymentTypes
            // Google Pay is listed only when it is available
            .filter { paymentType ->
                if (paymentType == PaymentType.GooglePay) {
                    viewState.isGooglePayAvailable
                } else {
                    true
                }
            }
            .map { SelectedPaymentTypeUi(it, it == selectedPaymentType, isByRegion) }
        dispatch(Action.UpdatePaymentMethods(ArrayList(updatedList)))
    }

    data class SelectedPaymentTypeUi(
        val paymentType: PaymentType,
        val isSelected: Boolean,
        val isByRegion: Boolean
    )

    data class ViewState(
        val forSubscription: Boolean = false,
        val selectedPaymentType: PaymentType = PaymentType.EcommPay,
        val paymentTypes: List<SelectedPaymentTypeUi> = listOf(),
        val isGooglePayAvailable: Boolean = false
        ): MviViewState

        sealed class Action: MviAction {
        class UpdatePaymentMethods(val paymentTypes: ArrayList<SelectedPaymentTypeUi>): Action()
        class UpdateSelectedPaymentType(val paymentType: PaymentType): Action()
        class SelectPaymentType(val item: SelectedPaymentTypeUi): Action()
        class SetInitData(
            val selectedPaymentType: PaymentType,
            val forSubscription: Boolean,
            val isGooglePayAvailable: Boolean
        ) : Action()
    }
}
