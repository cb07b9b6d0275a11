/*
 * Holds a card code, a pattern string and optional minimum and maximum lengths.
 */
package com.renbero.msdk.core.domain.entities.init

class PaymentMethodCard(
    val code: String? = null,
    val regExp: String? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
)
