/*
 * Card authorization request built from raw card data, with optional card saving and a stored card
 * type. validate checks each field on its own and passes only when every check passes.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.domain.interactors.pay.card.StoredCardType
import com.renbero.msdk.core.utils.extensions.inRangeOrTrue
import com.renbero.msdk.core.validators.custom.PanValidator

class CardAuthRequest(
    val cvv: String,
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String,
    val saveCard: Boolean = false,
    val storedCardType: StoredCardType? = null,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    private val panValidator = PanValidator()

    override fun validate(): Boolean {
        // Only an upper bound is set: any CVV of 0 to 4 characters passes, including an empty one,
        // while "12345" fails.
        val isCvvValid = cvv.length < 5
        val isPanValid = panValidator.isValid(pan)
        val isCardHolderValid = cardHolder.isNotEmpty()
        // Month and year only need to be positive. There is no upper bound and no expiry check, so
        // month 13 passes.
        val isYearValid = expiryDate.year > 0
        val isMonthValid = expiryDate.month > 0
        // The stored type's code is passed to inRangeOrTrue with the range 0..6. The code is null
        // when storedCardType is null or is NONE.
        val isTypeValid = storedCardType?.value.inRangeOrTrue(0..6)

        return isCvvValid &&
            isPanValid &&
            isCardHolderValid &&
            isYearValid &&
            isMonthValid &&
            isTypeValid
    }
}
