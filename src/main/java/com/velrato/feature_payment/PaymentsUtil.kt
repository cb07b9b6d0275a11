/*
 * Builds JSON pieces for a payment request: a base object carrying the API version, and a card
 * payment method that lists auth methods, card networks and a full billing-address requirement.
 * baseRequest is one shared JSONObject, so anything a caller puts into it persists for all later
 * users.
 */
package com.velrato.feature_payment

import com.google.android.gms.wallet.PaymentDataRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Contains methods for configuring payment requests.
 */
object PaymentsUtil {

    /**
     * Base request object holding the API version.
     */
    val baseRequest: JSONObject = JSONObject().apply {
        // Major version 2 and minor version 0 are carried by every request built from this object.
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * Card authentication methods allowed for card payments.
     */
    private val allowedAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    /**
     * Card networks allowed for card payments.
     */
    private val allowedCardNetworks = JSONArray(listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"))


    /**
     * Card payment method with a full billing address required.
     */
    @Throws(JSONException::class)
    fun cardPaymentMethod(): JSONObject {
        // Each call builds fresh outer objects, so changing one result does not affect later
        // calls. The auth-method and network arrays, however, are the same shared instances every
        // time.
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()

        parameters.put("allowedAuthMethods", allowedAuthMethods)
        parameters.put("allowedCardNetworks", allowedCardNetworks)
        parameters.put("billingAddressRequired", true)

        val billingAddressParameters = JSONObject()
        // The nested format value FULL is sent alongside billingAddressRequired, inside the
        // parameters object.
        billingAddressParameters.put("format", "FULL")
        parameters.put("billingAddressParameters", billingAddressParameters)

        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    /**
     * Request code under which AutoResolveHelper delivers a Google Pay result to the hosting
     * activity.
     */
    const val GOOGLE_PAYMENT_REQUEST_CODE = 991

    /**
     * A load-payment-data request for one final price in the given currency, paid with the card
     * method above; null when the JSON cannot be built.
     */
    fun getLoadPaymentDataRequest(price: String, currency: String): PaymentDataRequest? =
        try {
            val request = JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
                .put(
                    "transactionInfo",
                    JSONObject()
                        .put("totalPrice", price)
                        .put("totalPriceStatus", "FINAL")
                        .put("currencyCode", currency)
                )
            PaymentDataRequest.fromJson(request.toString())
        } catch (e: JSONException) {
            null
        }
}
