/*
 * Holds card data to tokenize. validate() applies the new-card sale checks without the CVV and
 * stored-card type, so a month of 0 or an empty holder name fails while any positive year passes.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.tokenize

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.validators.custom.PanValidator

/** Turns a card into a token for later payments, without paying. */
class CardTokenizeRequest(
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null

    private val panValidator = PanValidator()

    override fun validate(): Boolean =
        panValidator.isValid(pan) && cardHolder.isNotEmpty() && expiryDate.year > 0 && expiryDate.month > 0
}
