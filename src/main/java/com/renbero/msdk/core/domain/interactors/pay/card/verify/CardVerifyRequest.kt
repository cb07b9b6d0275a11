/*
 * Carries the card data for a verify payment and checks it locally. validate() passes only when
 * the CVV has fewer than five characters (so "123" passes and "12345" fails), the PAN passes
 * PanValidator, the holder name is non-empty, the expiry year and month are positive, and
 * storedCardType's value passes inRangeOrTrue for 0..6.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.verify

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.domain.interactors.pay.card.StoredCardType
import com.renbero.msdk.core.utils.extensions.inRangeOrTrue
import com.renbero.msdk.core.validators.custom.PanValidator

/**
 * The request object for verify payment with a card
 */
public class CardVerifyRequest(public val cvv: String, public val pan: String, public val expiryDate: CardDate, public val cardHolder: String, public val storedCardType: StoredCardType? = null) :
    CardPayRequest() {

    /**
     * Starts as null and is set by the caller after construction.
     */
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * Each request has its own validator, and only validate() reads it.
     */
    private val _panValidator = PanValidator()

    // Validation
    override fun validate() = cvv.length < 5 && _panValidator.isValid(pan) && cardHolder.isNotEmpty() && expiryDate.year > 0 && expiryDate.month > 0 &&
            storedCardType?.value.inRangeOrTrue(0..6)
}
