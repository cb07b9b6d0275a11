/*
 * Holds the payment dialog's state: the payment types on offer and a Google Pay availability flag,
 * both updated through actions that reduce applies to a copy of the current state.
 * initPaymentsClient is the single entry point. It first resolves the payment types for the
 * product picked by the two flags, then creates the Wallet payments client and starts a readiness
 * check for card payments. The client is kept in a public lateinit field that the fragment uses to
 * load payment data.
 */
package com.velrato.feature_payment.payment_dialog.presentation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.velrato.feature_payment.PaymentsUtil
import com.velrato.feature_payment.domain.PaymentProductType
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.UnifiedPaymentManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Inject

@HiltViewModel
class PaymentBackupViewModel @Inject constructor(
    private val unifiedPaymentManager: UnifiedPaymentManager,
) : BaseViewModel<PaymentBackupViewModel.ViewState, PaymentBackupViewModel.Action>(PaymentBackupViewModel.ViewState(
    isLoading = false,
    isGooglePayAvailable = false,
    availablePayments = listOf()
)) {

    /**
     * Each action returns a copy of viewState with one field replaced; ChangeLoading carries no
     * value and always yields isLoading = false.
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.ChangeLoading -> viewState.copy(
            isLoading = false
        )
        is Action.ChangeGooglePayAvailable -> viewState.copy(
            isGooglePayAvailable = viewAction.isGooglePayAvailable
        )
        is Action.SetAvailablePayments -> viewState.copy(
            availablePayments = viewAction.list
        )
    }

    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Assigned only inside initPaymentsClient; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentsClient: PaymentsClient

    fun initPaymentsClient(context: FragmentActivity, mobileData: Boolean, mobileDataSubscription: Boolean) {
        loadAvailablePayments(mobileData, mobileDataSubscription)

        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(1)
            .build()

        // Uses the Context overload, not the Activity one
        paymentsClient = Wallet.getPaymentsClient(context as Context, walletOptions)

        val request = PaymentsUtil.baseRequest

        // A JSONException returns before the readiness check, but paymentsClient is already
        // assigned by then, so the fragment can still use it for payment requests.
        try {
            request.put("allowedPaymentMethods", JSONArray()
                .put(PaymentsUtil.cardPaymentMethod()))
        } catch (e: JSONException) {
            return
        }

        val task = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
        task.addOnCompleteListener {
            dispatch(Action.ChangeGooglePayAvailable(false))
        }
    }

    /**
     * Starts Google Pay for one final price; AutoResolveHelper delivers the outcome to the
     * activity under GOOGLE_PAYMENT_REQUEST_CODE. Needs initPaymentsClient to have run.
     */
    fun pay(activity: FragmentActivity, price: String, currency: String) {
        PaymentsUtil.getLoadPaymentDataRequest(price, currency)?.let { request ->
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, PaymentsUtil.GOOGLE_PAYMENT_REQUEST_CODE)
        }
    }

    private fun loadAvailablePayments(mobileData: Boolean, mobileDataSubscription: Boolean) {
        // mobileData takes precedence over mobileDataSubscription: with both true the product is
        // MobileData, and with both false it is SecondPhone.
        val productType = when {
            mobileData -> PaymentProductType.MobileData
            mobileDataSubscription -> PaymentProductType.MobileDataSubscription
            else -> PaymentProductType.SecondPhone
        }

        dispatch(Action.SetAvailablePayments(unifiedPaymentManager.resolvePaymentTypes(productType)))
    }


    data class ViewState(
        val isLoading: Boolean,
        val isGooglePayAvailable: Boolean,
        val availablePayments: List<PaymentType>
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangeLoading: Action()
        class ChangeGooglePayAvailable(val isGooglePayAvailable: Boolean): Action()
        class SetAvailablePayments(val list: List<PaymentType>) : Action()
    }
}
