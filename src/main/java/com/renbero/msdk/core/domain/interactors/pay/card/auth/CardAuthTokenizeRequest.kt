/*
 * Card authorization request that carries only a CVV, plus optional customer fields and recipient
 * info.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

class CardAuthTokenizeRequest(
    val cvv: String,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    /**
     * Passes whenever the CVV is under five characters, so an empty CVV also passes.
     */
    override fun validate(): Boolean {
        val isCvvValid = cvv.length < 5
        return isCvvValid
    }
}
