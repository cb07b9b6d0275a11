/*
 * Contract for a single payment handler: a suspending call that takes a request plus separate
 * customer fields and returns a sale response that may be null.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse

internal interface PayRequestHandler {

    @Throws(PaymentTokenNotExistException::class)
    suspend fun execute(
        request: Request, customerFields: List<CustomerFieldValue>?) : Response<SaleResponse>?
}
