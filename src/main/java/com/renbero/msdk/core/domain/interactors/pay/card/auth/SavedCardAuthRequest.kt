/*
 * Authorization with a saved card, identified by accountId, plus a CVV, optional customer fields
 * and recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

class SavedCardAuthRequest(
    val cvv: String,
    val accountId: Long,
) : CardPayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    /**
     * Needs a CVV under five characters and a positive accountId, so zero or negative ids fail.
     * For example, accountId 0 fails.
     */
    override fun validate(): Boolean {
        val isCvvValid = cvv.length < 5
        val isAccountIdValid = accountId > 0
        return isCvvValid && isAccountIdValid
    }
}
