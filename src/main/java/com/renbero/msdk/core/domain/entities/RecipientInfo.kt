package com.renbero.msdk.core.domain.entities

/** The recipient of a payout or transfer, sent with a payment when the merchant gives one. */
data class RecipientInfo(
    val walletOwner: String? = null,
    val walletId: String? = null,
    val country: String? = null,
    val pan: String? = null,
    val cardHolder: String? = null,
    val dayOfBirth: String? = null,
    val address: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
