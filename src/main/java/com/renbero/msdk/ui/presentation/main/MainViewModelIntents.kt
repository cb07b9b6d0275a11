/*
 * Builds a saved-card payment request for the given SDK action, then either submits it through
 * payInteractor or hands it to the UI so customer fields can be collected. Loading is signalled
 * first, then the expiry is parsed from the method's detail text, and a when over the action type
 * picks the request class.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.domain.interactors.pay.card.StoredCardType
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.filterVisibleFields
import com.renbero.msdk.ui.utils.extensions.core.toFullYear

fun MainViewModel.submitCardPayment(
    actionType: SDKActionType,
    method: UIPaymentMethod.UICardPayPaymentMethod,
    info: RecipientInfo?,
    customerFields: List<CustomerField>,
    cardTypeId: Int?
) {
    sendEvent(MainScreenUiEvent.ShowLoading)

    // Each branch below puts 0 in CardDate wherever the parsed month or year is missing.
    val expiry = SdkExpiry(method.detail ?: "")
    val request: CardPayRequest = when (actionType) {
        // Tokenize carries no subtitle, card type, CVV flag or recipient info.
        SDKActionType.Tokenize ->
            CardTokenizeRequest(
                method.badge ?: "",
                CardDate(
                    month = expiry.month ?: 0,
                    year = expiry.year?.toFullYear() ?: 0
                ),
                method.holderName
            )

        // Verify carries the card type but no CVV flag or recipient info.
        SDKActionType.Verify -> CardVerifyRequest(
            method.subtitle ?: "",
            method.badge ?: "",
            CardDate(
                month = expiry.month ?: 0,
                year = expiry.year?.toFullYear() ?: 0
            ),
            method.holderName,
            StoredCardType.from(cardTypeId)
        )
        // Auth and Sale take the same arguments and both attach the optional recipient info after
        // construction.
        SDKActionType.AuthorizeOnly -> CardAuthRequest(
            method.subtitle ?: "",
            method.badge ?: "",
            CardDate(
                month = expiry.month ?: 0,
                year = expiry.year?.toFullYear() ?: 0
            ),
            method.holderName,
            method.showCvv,
            StoredCardType.from(cardTypeId)
        ).apply {
            recipientInfo = info
        }

        SDKActionType.Sale -> NewCardSaleRequest(
            method.subtitle ?: "",
            method.badge ?: "",
            CardDate(
                month = expiry.month ?: 0,
                year = expiry.year?.toFullYear() ?: 0
            ),
            method.holderName,
            method.showCvv,
            StoredCardType.from(cardTypeId)
        ).apply {
            recipientInfo = info
        }
    }
    // With three or fewer visible fields, the saved method's values are attached and the request
    // is paid at once. With four or more, the full field list, hidden fields included, goes to the
    // UI with the request still unpaid and its customerFields unset.
    if (customerFields.filterVisibleFields().size <= 3) {
        request.customerFields = method.customerFieldValues
        payInteractor.pay(request)
    } else {
        sendEvent(
            MainScreenUiEvent.ShowCustomerFields(
                fields = customerFields,
                request = request
            )
        )
    }
}
