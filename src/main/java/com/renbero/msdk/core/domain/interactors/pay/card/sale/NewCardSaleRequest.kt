/*
 * Holds a typed-in card for a sale, and validate() decides whether the interactor may run. The
 * card number must pass PanValidator's 12-to-19-digit Luhn check, the holder name must not be
 * empty, and both expiry parts must be positive.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.domain.interactors.pay.card.StoredCardType
import com.renbero.msdk.core.utils.extensions.inRangeOrTrue
import com.renbero.msdk.core.validators.custom.PanValidator

/**
 * A sale with a card that the customer types in; saveCard asks to keep it for later payments.
 */
data class NewCardSaleRequest(
    val cvv: String,
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String,
    val saveCard: Boolean = false,
    val storedCardType: StoredCardType? = null,
) : CardPayRequest() {
    /**
     * Declared in the body, so equals, hashCode, toString and copy() ignore it and a copy starts
     * with null here; the same holds for recipientInfo.
     */
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    private val panValidator = PanValidator()

    override fun validate(): Boolean =
        cvv.length < 5 &&
            panValidator.isValid(pan) &&
            cardHolder.isNotEmpty() &&
            expiryDate.year > 0 &&
            expiryDate.month > 0 &&
            storedCardType?.value.inRangeOrTrue(0..6)
}
