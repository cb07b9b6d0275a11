/*
 * Flattens a sale response into SaleResponse by lifting the request id, project id and payment id
 * out of the nested request and general blocks. A missing level yields null for the ids beneath
 * it.
 */
package com.renbero.msdk.core.mappers.sale

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl
import com.renbero.msdk.core.mappers.Mapper

internal class SaleResponseMapper : Mapper<ApiSaleResponse, SaleResponse> {
    override fun transform(from: ApiSaleResponse): SaleResponse {
        return SaleResponse(
            status = from.status,
            requestId = from.request?.requestId,
            projectId = from.request?.general?.projectId,
            paymentId = from.request?.general?.paymentId,
            acsReturnUrl = from.acsReturnUrl?.let {
                AcsReturnUrl(it.returnUrl)
            }
        )
    }
}
