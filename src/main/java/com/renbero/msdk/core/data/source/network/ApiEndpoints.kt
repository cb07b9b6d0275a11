/*
 * Builds the relative request path for each API operation. Every path is prefixed by the
 * lowercased name of the given API version, so one instance fixes a single version for all its
 * paths.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.ApiVersion

internal class ApiEndpoints(apiVersion: ApiVersion) {

    /**
     * Each path is computed once, when the instance is constructed. A version named V1 gives
     * "/v1/init". Kotlin's lowercase() uses the invariant locale, so the device language cannot
     * change the prefix.
     */
    val INIT = "/${apiVersion.name.lowercase()}/init"
    val STATUS = "/${apiVersion.name.lowercase()}/status"
    val CLARIFICATION = "/${apiVersion.name.lowercase()}/clarification"
    val CUSTOMER_ACCOUNT_REMOVE = "/${apiVersion.name.lowercase()}/customer/account-delete"

    /**
     * Analytics errors share the version prefix used by the payment paths, so V1 gives
     * "/v1/analytics/error-event".
     */
    val ANALYTICS_ERROR = "/${apiVersion.name.lowercase()}/analytics/error-event"

    val CARD_SALE = "/${apiVersion.name.lowercase()}/card/sale"
    val CARD_SALE_SAVED = "/${apiVersion.name.lowercase()}/card/sale-saved"
    val CARD_VERIFY = "/${apiVersion.name.lowercase()}/card/verify"
    val CARD_TOKENIZE = "/${apiVersion.name.lowercase()}/card/tokenize"
    val CARD_SALE_TOKEN = "/${apiVersion.name.lowercase()}/card/sale-token"
    val CARD_AUTH = "/${apiVersion.name.lowercase()}/card/auth"
    val CARD_AUTH_SAVED = "/${apiVersion.name.lowercase()}/card/auth-saved"
    val CARD_AUTH_TOKEN = "/${apiVersion.name.lowercase()}/card/auth-token"

    val GOOGLE_PAY_SALE = "/${apiVersion.name.lowercase()}/google-pay/sale"
    val GOOGLE_PAY_AUTH = "/${apiVersion.name.lowercase()}/google-pay/auth"
    val GOOGLE_PAY_VERIFY = "/${apiVersion.name.lowercase()}/google-pay/verify"

    val APPLE_PAY_SALE = "/${apiVersion.name.lowercase()}/apple-pay/sale"
    val APPLE_PAY_AUTH = "/${apiVersion.name.lowercase()}/apple-pay/auth"
    val APPLE_PAY_VERIFY = "/${apiVersion.name.lowercase()}/apple-pay/verify"

    val PROCESS_NOTIFICATION = "/${apiVersion.name.lowercase()}/process/notification"

}
