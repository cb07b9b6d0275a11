package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

/** A sale with the card token that the payment info carries; only the CVV is typed in. */
class CardSaleTokenizeRequest(
    val cvv: String,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    override fun validate(): Boolean = cvv.length < 5
}
