/*
 * Drives a hosted checkout page: it takes the session arguments once, exposes the pay URL and
 * closable flag as state, and checks each URL the web view is about to load. A matching success,
 * fail or cancel URL, or a back, close or missing-web-view action, hands one outcome to the
 * SessionResultHandler and then navigates up. If the view model is cleared before any outcome is
 * delivered, Cancelled is reported instead.
 */
package app.checkout

import app.nav.result.RouteNavigator
import app.payment3.PaymentOutcome
import app.ui3.MviViewModel
import checkout.SessionResultHandler

class CheckoutViewModel(
    private val deliverCheckoutResult: SessionResultHandler,
    private val navigator: RouteNavigator,
) : MviViewModel<CheckoutUiState, CheckoutAction, CheckoutEffect>(
    initialState = CheckoutUiState(),
) {

    private var sessionId: String? = null
    private var successUrl: String = ""
    private var failUrl: String? = null
    private var cancelUrl: String? = null
    /**
     * Set by whichever of deliverResult or onCleared runs first, so a session reports one outcome.
     */
    private var isSubmitted = false

    // Reports a cancellation once, when the view model is cleared, unless a result was already
    // delivered.
    override fun onCleared() {
        val id = sessionId ?: return
        if (isSubmitted) return
        isSubmitted = true
        deliverCheckoutResult.handleResult(SessionResultHandler.SessionAction.Session(id, PaymentOutcome.Cancelled))
    }

    fun deliverResult(outcome: PaymentOutcome) {
        // Before OnArgsReceived there is no session id, so nothing is delivered and navigateUp is
        // not called.
        val id = sessionId ?: return
        if (isSubmitted) return
        isSubmitted = true
        deliverCheckoutResult.handleResult(SessionResultHandler.SessionAction.Session(id, outcome))
        navigator.navigateUp()
    }

    /**
     * The web view's URL check: a URL under the success, fail or cancel URL delivers that outcome and is not
     * loaded (true); any other URL loads.
     */
    fun shouldIntercept(url: String): Boolean {
        val outcome = when {
            // Checked in the order success, fail, cancel, so the first matching prefix wins; a
            // success URL ending in done matches done?x=1.
            successUrl.isNotEmpty() && url.startsWith(successUrl) -> PaymentOutcome.Succeeded()
            failUrl?.takeIf { it.isNotEmpty() && url.startsWith(it) } != null -> PaymentOutcome.Failed(null)
            cancelUrl?.takeIf { it.isNotEmpty() && url.startsWith(it) } != null -> PaymentOutcome.Cancelled
            else -> return false
        }
        deliverResult(outcome)
        return true
    }

    override fun onAction(action: CheckoutAction) {
        when (action) {
            is CheckoutAction.OnArgsReceived -> {
                // Repeated arguments are ignored, so the session and URLs stay the first ones
                // received.
                if (sessionId != null) return
                sessionId = action.sessionId
                successUrl = action.successUrl
                failUrl = action.failUrl
                cancelUrl = action.cancelUrl
                updateState {
                    copy(
                        payUrl = action.payUrl,
                        closable = action.closable,
                    )
                }
            }

            CheckoutAction.OnBackPressed, CheckoutAction.OnCloseClick -> deliverResult(PaymentOutcome.Cancelled)

            // Reuses the normal success path: loading successUrl is what shouldIntercept treats as
            // Succeeded.
            CheckoutAction.OnDebugSuccessClick -> sendEffect(CheckoutEffect.LoadUrl(successUrl))
            CheckoutAction.OnWebViewUnavailable -> deliverResult(PaymentOutcome.Failed(null))
        }
    }

}
