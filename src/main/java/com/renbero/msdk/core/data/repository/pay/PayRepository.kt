/*
 * Declares the payment operations the SDK can send, as suspend functions that each return a
 * nullable Response<SaleResponse>. The methods come in families by payment source: Google Pay
 * (merchant id, token and GooglePayEnvironment), Apple Pay (token only), raw card data (PAN,
 * expiry, holder and CVV), an account token, and a saved account id. The auth and sale variants
 * take an optional recipientInfo, while the verify and tokenize variants do not. Every call must
 * run inside a coroutine, and callers must handle a null result as well as the Response itself.
 */
package com.renbero.msdk.core.data.repository.pay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment

/**
 * Implementations must supply all fourteen methods. cardAuth and cardSale declare saveCard = false
 * here, and Kotlin forbids default values on overrides, so this interface is the only place where
 * that default can change.
 */
interface PayRepository {
    /**
     * customerFields and recipientInfo are nullable, so callers can pass null when there is
     * nothing to send. The same pair recurs in the Apple Pay, card, token and saved-card auth and
     * sale methods.
     */
    suspend fun gpayAuth(
      merchantId: String,
      token: String,
      environment: GooglePayEnvironment,
      customerFields: List<CustomerFieldValue>?,
      recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun gpaySale(
      merchantId: String,
      token: String,
      environment: GooglePayEnvironment,
      customerFields: List<CustomerFieldValue>?,
      recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun gpayVerify(
      merchantId: String,
      token: String,
      environment: GooglePayEnvironment,
      customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>?

    suspend fun applePayAuth(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun applePaySale(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun applePayVerify(
        token: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>?


    suspend fun cardAuth(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean = false,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?,
        storedCardType: Int?
    ): Response<SaleResponse>?

    suspend fun cardSale(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean = false,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?,
        storedCardType: Int?
    ): Response<SaleResponse>?

    suspend fun cardTokenAuth(
        cvv: String,
        accountToken: String?,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun cardTokenSale(
        cvv: String,
        accountToken: String?,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun savedCardAuth(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun savedCardSale(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>?

    suspend fun cardTokenize(
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>?

    suspend fun cardVerify(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?,
        storedCardType: Int?
    ): Response<SaleResponse>?
}
