/*
 * Bundles four one-argument behaviours behind an arity switch. Branch 0 hands a pending value from
 * r_2 to a callback, branch 1 turns a Google Pay request result into a PaymentAction, branch 2
 * fills a LazyListScope with rows for a list, and the remaining case maps a failed
 * PlatformCountryResult into CountrySearchUiState. The general constructor takes any arity with
 * its two captures, while the second constructor fixes arity 1.
 */
package app.lambdas3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.countrysearch.CountrySearchUiState
import app.domain.PlatformCountryResult
import app.ui.country.ItemIndexLookup
import app.ui.country.ItemMapper
import app.ui.country.ItemRowContent
import app.keys.SwitchKeyFunction1
import payment.method.GooglePayPaymentMethod
import payment.method.PaymentAction
import app.googlepay.GooglePayRequestBuilder
import com.velrato.feature.second_phone.internal.ui.platform_country.PlatformCountryViewModel

class SwitchActionFunction1 : Function1<Any?, Any?> {
    @JvmField val arity: Int
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?

    constructor(arity: Int, firstCapture: Any?, secondCapture: Any?) {
        this.arity = arity
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * The captures are stored in swapped order, callback second and payment method first, to match
     * what branch 1 reads.
     */
    constructor(callback: Function1<*, *>, googlePayPaymentMethod: GooglePayPaymentMethod) {
        this.arity = 1
        this.secondCapture = callback
        this.firstCapture = googlePayPaymentMethod
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val scrollLogic = firstCapture as androidx.compose.foundation.gestures.r_2
                val callback = secondCapture as Function1<Any?, Any?>
                val pending = scrollLogic.e
                // The field is cleared before the callback runs, so the value is delivered once
                // and a second call without new input passes 0.0f.
                scrollLogic.e = 0.0f
                callback.invoke(pending)
                return Unit
            }
            1 -> {
                val callback = secondCapture as Function1<Any?, Any?>
                val googlePayPaymentMethod = firstCapture as GooglePayPaymentMethod
                val result = p1 as GooglePayRequestBuilder.Result
                val error = result.error
                // A non-empty error takes priority over any token, and an empty error string
                // counts as no error. If there is neither an error nor a token, the callback is
                // not called.
                if (error != null && error.length != 0) {
                    callback.invoke(PaymentAction.ShowError(error))
                } else {
                    val token = result.token
                    if (token != null) {
                        callback.invoke(PaymentAction.PayWithGooglePay(googlePayPaymentMethod, token))
                    }
                }
                return Unit
            }
            2 -> {
                val list = firstCapture as List<*>
                val function1 = secondCapture as Function1<*, *>
                val lazyColumn = p1 as LazyListScope
                val keySelector = SwitchKeyFunction1(3)
                val size = list.size
                val itemMapper = ItemMapper(keySelector, list)
                val itemIndexLookup = ItemIndexLookup(list)
                val itemRowContent = ItemRowContent(list, function1)
                // The row count comes from the list size, and the mapper and lookup fill the key
                // and content-type positions of LazyListScope.items.
                lazyColumn.items(size, itemMapper, itemIndexLookup, ComposableLambdaImpl(802480018, true, itemRowContent))
                return Unit
            }
            else -> {
                val result = firstCapture as PlatformCountryResult
                val viewModel = secondCapture as PlatformCountryViewModel
                val updateState = p1 as CountrySearchUiState
                // This branch expects a Failure; any other result type throws ClassCastException.
                val message = (result as PlatformCountryResult.Failure).message
                // A failure without a message falls back to a string resource read through the
                // view model's context.
                return updateState.copy(false, if (message == null) viewModel.context.getString(2131886289) else message)
            }
        }
    }
}
