/*
 * Reports each stage of a web view payment to WebViewPaymentManager and passes outcomes to the
 * screen through two single-shot events. Each outcome handler launches a coroutine on
 * viewModelScope and emits a status tagged with paymentId. It then fires its event, which happens
 * only after emitPaymentStatus returns.
 */
package com.velrato.feature_payment.web_view.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrato.feature_payment.domain.WebViewPaymentManager
import com.velrato.lib_android_base.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
  val webViewPaymentManager: WebViewPaymentManager
) : ViewModel() {
  /**
   * This must be assigned before any outcome handler runs. Otherwise reading it throws
   * UninitializedPropertyAccessException inside the launched coroutine.
   */
  lateinit var paymentId: String

  /**
   * The success handler sends true and the failure handler sends false.
   */
  val paymentResultEvent = SingleLiveEvent<Boolean>()
  /**
   * Carries the isSpTopUp flag from the cancel handler rather than a result.
   */
  val paymentCanceledEvent = SingleLiveEvent<Boolean>()

  /**
   * Emits InProgress for the id it is given as a parameter, not for the paymentId property.
   */
  fun onArgsReceived(paymentId: String) {
    viewModelScope.launch {
      webViewPaymentManager.emitPaymentStatus(WebViewPaymentManager.PaymentStatus.InProgress(paymentId))
    }
  }

  fun onCanceledPayment(isSpTopUp : Boolean) {
    viewModelScope.launch {
      webViewPaymentManager.emitPaymentStatus(WebViewPaymentManager.PaymentStatus.Canceled(paymentId))
      paymentCanceledEvent.postValue(isSpTopUp)
    }
  }

  fun onFailedPayment() {
    viewModelScope.launch {
      webViewPaymentManager.emitPaymentStatus(WebViewPaymentManager.PaymentStatus.Error(paymentId))
      paymentResultEvent.postValue(false)
    }
  }

  fun onSuccessPayment() {
    viewModelScope.launch {
      webViewPaymentManager.emitPaymentStatus(WebViewPaymentManager.PaymentStatus.Success(paymentId))
      paymentResultEvent.postValue(true)
    }
  }
}
