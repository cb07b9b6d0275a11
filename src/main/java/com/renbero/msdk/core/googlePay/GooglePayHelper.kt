/*
 * Builds the JSON request objects for Google Pay from merchant settings fixed at construction.
 * Both public builders start from the same API version header and add a CARD payment method. Only
 * the payment data request adds the tokenization specification, the transaction total and merchant
 * info. Card networks come from the caller's list, filtered against a fixed default set, while
 * auth methods are fixed.
 */
package com.renbero.msdk.core.googlePay

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

class GooglePayHelper(
    private val merchantId: String,
    private val merchantName: String,
    private val gatewayMerchantId: String = GATEWAY_NAME,
    private val countryCode: String? = null,
    private val allowedCardNetworks: ArrayList<String>? = null
) {

    /**
     * Built once per instance, and the same object is put into every payment data request.
     */
    private val merchantInfo = JSONObject()
        .put("merchantName", merchantName)
        .put("merchantId", merchantId)

    private fun getAllowedCardAuthMethods(): JSONArray {
        return JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS")
    }

    private fun getAllowedCardNetworks(): JSONArray {
        val jsonArrayAllowedCardNetworks = JSONArray()
        // A null or empty list falls back to all defaults; otherwise entries are uppercased and
        // unknown ones dropped, e.g. ["visa", "foo"] yields ["VISA"], and a list of only unknown
        // names yields an empty array.
        val networks = if (allowedCardNetworks.isNullOrEmpty()) DEFAULT_ALLOWED_CARD_NETWORKS else allowedCardNetworks
        networks
            .map { it.uppercase() } // Case-insensitive
            .filter { it in DEFAULT_ALLOWED_CARD_NETWORKS } // Filter by available
            .forEach { jsonArrayAllowedCardNetworks.put(it) }

        return jsonArrayAllowedCardNetworks
    }

    private fun getBaseRequest(): JSONObject {
        return JSONObject()
            .put("apiVersion", API_VERSION)
            .put("apiVersionMinor", API_VERSION_MINOR)
    }

    private fun getCardPaymentMethod(): JSONObject {
        // Adds the tokenization specification to a fresh card method object; the ready-to-pay
        // request uses the card method without it.
        return getCardPaymentMethods()
            .put("tokenizationSpecification", getTokenSpecification())
    }

    private fun getCardPaymentMethods(): JSONObject {
        return JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", getAllowedCardAuthMethods())
                    .put("allowedCardNetworks", getAllowedCardNetworks())
            )
    }

    private fun getTokenSpecification(): JSONObject {
        // The gateway is always the fixed constant, and gatewayMerchantId defaults to that same
        // constant when not supplied.
        return JSONObject()
            .put("type", GATEWAY_TYPE)
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", GATEWAY_NAME)
                    .put("gatewayMerchantId", gatewayMerchantId)
            )
    }

    private fun getTransactionInfo(price: BigDecimal, currencyCode: String): JSONObject {
        // Half-even rounding to two decimals, e.g. 10.005 becomes "10.00" and 10.015 becomes
        // "10.02".
        val priceString = price.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()
        return JSONObject()
            .put("totalPrice", priceString)
            .put("totalPriceStatus", PRICE_STATUS)
            .put("currencyCode", currencyCode).also {
                // A null or empty countryCode omits the key.
                if (!countryCode.isNullOrEmpty()) {
                    it.put("countryCode", countryCode)
                }
            }
    }

    fun createPaymentDataRequest(price: BigDecimal, currencyCode: String): JSONObject {
        return getBaseRequest()
            .put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethod()))
            .put("transactionInfo", getTransactionInfo(price, currencyCode))
            .put("merchantInfo", merchantInfo)
    }

    fun createReadyToPayRequest(): JSONObject {
        return getBaseRequest()
            .put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethods()))
    }

    companion object {
        /**
         * Gateway identifier sent in the tokenization specification.
         */
        private const val GATEWAY_NAME: String = "ecommpay"

        private const val GATEWAY_TYPE = "PAYMENT_GATEWAY"

        private const val PRICE_STATUS = "FINAL"

        private const val API_VERSION = 2

        private const val API_VERSION_MINOR = 0

        private val DEFAULT_ALLOWED_CARD_NETWORKS = arrayListOf(
            "VISA", "MASTERCARD", "DISCOVER", "AMEX", "INTERAC", "JCB"
        )
    }
}
