/*
 * Holds a payment's fixed identifiers and optional mutable settings, and builds from them a
 * canonical string for signing. getParamsForSignature takes the map from paramsForSignature, whose
 * values come from mapKeyToValue, and writes its keys in sorted order. It then appends any 3-D
 * Secure entries. Optional fields are read when the string is built, so they must be set before
 * that call.
 */
package com.renbero.msdk.core.domain.entities

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import kotlinx.serialization.Serializable

@Serializable
open class PaymentInfo(
  val projectId: Int,
  val paymentId: String,
  val paymentAmount: Long,
  val paymentCurrency: String,
  var paymentDescription: String? = null,
  var customerId: String? = null,
  var regionCode: String? = null,
  var token: String? = null,
  var languageCode: String? = null,
  var receiptData: String? = null,
  var threeDSecureInfo: ThreeDSecureInfo? = null,
  var hideSavedWallets: Boolean? = null,
  var forcePaymentMethod: String? = null,
  var signature: String? = null,
  var customIdentifiers: String? = null,
) {
  /**
   * Sorting keys makes output independent of set order, e.g. entries {b=2, a=1} give "a:1;b:2;".
   */
  fun getParamsForSignature(params: Set<SignatureParam> = SignatureParam.DEFAULT): String =
    buildString {
      paramsForSignature(params).let { rawParams ->
        for (key in rawParams.keys.sorted()) {
          this.append("$key:${rawParams[key]};")
        }
      }
      // 3-D Secure values are sorted among themselves and always follow every top-level key.
      threeDSecureInfo?.getParamsForSignature()?.sorted()?.forEach { this.append("secure_info:$it;") }
    }.trim()

  private fun mapKeyToValue(param: SignatureParam): Any? =
    when (param) {
      SignatureParam.PROJECT_ID -> projectId
      // Empty strings count as absent, so their key is left out rather than signed as empty.
      SignatureParam.PAYMENT_ID -> paymentId.takeIf { it.isNotEmpty() }
      SignatureParam.PAYMENT_AMOUNT -> paymentAmount
      SignatureParam.PAYMENT_DESCRIPTION -> paymentDescription?.takeIf { it.isNotEmpty() }
      SignatureParam.PAYMENT_CURRENCY -> paymentCurrency
      SignatureParam.CUSTOMER_ID -> customerId?.takeIf { it.isNotEmpty() }
      SignatureParam.REGION_CODE -> regionCode?.takeIf { it.isNotEmpty() }
      SignatureParam.TOKEN -> token?.takeIf { it.isNotEmpty() }
      SignatureParam.LANGUAGE_CODE -> languageCode?.takeIf { it.isNotEmpty() }
      // No emptiness filter here, so an empty string still yields an entry.
      SignatureParam.FORCE_PAYMENT_METHOD -> forcePaymentMethod
      // True becomes 1, false becomes 0, and null drops the key.
      SignatureParam.HIDE_SAVED_WALLETS -> hideSavedWallets?.let { if (it) 1 else 0 }
    }

  internal fun paramsForSignature(params: Set<SignatureParam> = SignatureParam.DEFAULT): Map<String, Any> =
    buildMap {
      for (param in params) {
        val value = mapKeyToValue(param)
        // Skipping nulls keeps the map's values non-null.
        if (value != null) put(param.key, value)
      }
    }

  companion object {
    /**
     * Only the four required fields are set; the rest stay null until assigned.
     */
    fun create(
      projectId: Int,
      paymentId: String,
      paymentAmount: Long,
      paymentCurrency: String,
    ): PaymentInfo =
      PaymentInfo(
        projectId = projectId,
        paymentId = paymentId,
        paymentAmount = paymentAmount,
        paymentCurrency = paymentCurrency,
      )
  }
}
