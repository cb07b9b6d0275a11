/*
 * Abstract serializable base for sale requests that adds payment id, receipt data, and recurrent
 * and recipient info to ApiBaseRequest's fields.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import com.renbero.msdk.core.data.source.network.entities.recipeint.ApiRecipientInfo
import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfo
import kotlinx.serialization.Serializable

@Serializable
internal abstract class ApiSaleRequest(
    var paymentId: String? = null,
    var receiptData: String? = null,
    var recurrentInfo: ApiRecurrentInfo? = null,
    var recipientInfo: ApiRecipientInfo? = null,
) : ApiBaseRequest() {
}
