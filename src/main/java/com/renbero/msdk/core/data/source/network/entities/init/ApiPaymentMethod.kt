/*
 * Describes one payment method entry decoded from JSON by kotlinx.serialization, holding its
 * wallet settings, name and translations, icons, card types, banks and customer fields.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an object missing any key still decodes.
 * SerialName maps snake_case keys such as payment_url onto the camelCase properties.
 */
@Serializable
internal data class ApiPaymentMethod(
    @SerialName("wallet_mode_ask") val walletModeAsk: Int? = null,
    @SerialName("wallet_save_mode") val walletSaveMode: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val family: String? = null,
    val translations: Map<String, String>? = null,
    @SerialName("vat_info") val vatInfo: Boolean? = null,
    @SerialName("payment_url") val paymentUrl: String? = null,
    val icons: ApiInitPaymentMethodIcon? = null,
    @SerialName("card_types") val cardTypes: List<ApiInitPaymentMethodCardType>? = null,
    val banks: List<ApiInitPaymentMethodBanks>? = null,
    @SerialName("customer_fields") val customerField: List<ApiInitCustomerField>? = null,
)
