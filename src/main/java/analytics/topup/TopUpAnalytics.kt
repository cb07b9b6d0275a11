/*
 * Turns top-up payment actions into analytics events sent through analyticsManager.
 * buildPurchaseParams assembles the shared price, payment type, source and, for routed stores,
 * currency attributes. trackTopUpResult reuses that map for error events and for the purchase
 * event on success. trackTopUpClick builds its own map, adding a product id and a caller-supplied
 * currency. Results from Store.PlayStore are not reported here, and a cancelled payment produces
 * no event.
 */
package analytics.topup

import app.analytics2.AttributionValue
import app.payment3.Failure
import app.payment3.PaymentResult
import app.payment3.Store
import com.velrato.core.analytics.AnalyticsManager
import analytics.events.ResultCallback

class TopUpAnalytics(
  private val analyticsManager: AnalyticsManager,
  private val customerIoManager: ResultCallback
) {

  /**
   * Returns a read-only map, which trackTopUpError copies before adding error fields. PlayStore is
   * reported as "google" and other stores by their code.
   */
  fun buildPurchaseParams(
    method: Store,
    amount: Double
  ): Map<String, AttributionValue> {
    return buildMap {
      put("price", AttributionValue.StringValue(amount.toString()))
      put(
        "payment_type", AttributionValue.StringValue(
          if (method == Store.PlayStore) "google" else method.code
        )
      )
      put(
        "source",
        AttributionValue.StringValue(
          analyticsManager.getSource(
            "SOURCE_KEY_TOP_UP"
          )
        )
      )
      // Only Store.Routed payments carry a fixed "USD" currency attribute; other stores send no
      // currency key.
      if (method is Store.Routed) put("currency", AttributionValue.StringValue("USD"))
    }
  }

  fun trackTopUpClick(
    method: Store,
    amount: Double,
    starterPackId: String?,
    currency: String
  ) {
    // When starterPackId is null, routed methods send an empty product_id while all others send
    // the literal text "null".
    val isMethodRouted = method is Store.Routed

    analyticsManager.track(
      "topup_click",
      params = mapOf(
        "source" to AttributionValue.StringValue(
          analyticsManager.getSource(
            "SOURCE_KEY_TOP_UP"
          )
        ),
        "payment_type" to AttributionValue.StringValue(
          if (method == Store.PlayStore) "google" else method.code
        ),
        "price" to AttributionValue.StringValue(amount.toString()),
        "product_id" to AttributionValue.StringValue(
          starterPackId ?: if (isMethodRouted) "" else "null"
        ),
        "currency" to AttributionValue.StringValue(currency)
      )
    )
  }

  private fun trackTopUpError(
    purchaseParams: Map<String, AttributionValue>,
    error: String,
    errorMessage: String?,
    paymentId: String?
  ) {
    // Copying into a new mutable map leaves the caller's purchaseParams unchanged.
    val params = purchaseParams.toMutableMap().apply {
      put("error", AttributionValue.StringValue(error))
      if (errorMessage != null) put("error_message", AttributionValue.StringValue(errorMessage))
      // A missing payment id is sent as the string "null", whereas a null errorMessage drops its
      // key entirely.
      put("payment_id", AttributionValue.StringValue(paymentId ?: "null"))
    }
    analyticsManager.track("topup_error", params)
  }

  fun trackTopUpResult(
    method: Store,
    amount: Double,
    result: PaymentResult
  ) {
    // Play Store results end here, so neither error nor success events are logged for them.
    if (method == Store.PlayStore) {
      return
    }
    val purchaseParams = buildPurchaseParams(method, amount)

    when (result) {
      is PaymentResult.Failed -> {
        if (result.reason == Failure.MethodUnavailable) {
          trackTopUpError(
            purchaseParams = purchaseParams,
            error = "method_unavailable",
            errorMessage = null,
            paymentId = result.paymentId
          )
          // Returning here keeps a method_unavailable failure from also being logged as a provider
          // error.
          return
        }

        // Only a Failure.Provider reason supplies a message; any other reason sends no
        // error_message.
        trackTopUpError(
          purchaseParams = purchaseParams,
          error = "provider",
          errorMessage = (result.reason as? Failure.Provider)
            ?.message,
          paymentId = result.paymentId
        )
      }
      is PaymentResult.Succeeded -> {
        // Success emits two events: the purchase event with the shared params, then a revenue
        // event named by payment kind.
        analyticsManager.logPurchaseEvent("topup_success", purchaseParams, amount, "USD")

        // A routed store whose code is listed in CryptoPaymentMethods.cryptoMethods counts as
        // crypto; every other store, including unlisted routed ones, counts as card.
        val eventName = if (method is Store.Routed && method.code in CryptoPaymentMethods.cryptoMethods) {
          "vn_payment_crypto"
        } else {
          "vn_payment_card"
        }
        analyticsManager.logRevenueEvent(
          eventName, mapOf(
            "revenue" to AttributionValue.StringValue(amount.toString()),
            "currency" to AttributionValue.StringValue("USD")
          ), amount, "USD"
        )
      }
      is PaymentResult.Declined -> {
        trackTopUpError(
          purchaseParams = purchaseParams,
          error = "decline",
          errorMessage = result.message,
          paymentId = result.paymentId
        )
      }
      is PaymentResult.Cancelled -> {}
    }
  }
}
