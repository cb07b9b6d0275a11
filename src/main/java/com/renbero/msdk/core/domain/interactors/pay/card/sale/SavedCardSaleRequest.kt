package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

/** A sale with a card saved earlier, referenced by its account id. */
class SavedCardSaleRequest(
    val cvv: String,
    val accountId: Long,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    override fun validate(): Boolean = cvv.length < 5 && accountId > 0
}
