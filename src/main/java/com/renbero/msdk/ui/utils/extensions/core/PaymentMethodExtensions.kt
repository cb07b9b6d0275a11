/*
 * Turns payment methods into an ordered list of UI entries, each tagged with a position index. It
 * uses at most one Google Pay method and one card method, plus every APS method.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Builds the list of UI payment methods shown for the given action type.
 *
 * The first two action types list Google Pay, saved cards, a new card and APS methods;
 * the third lists only a new card; the fourth lists Google Pay and a new card.
 */
internal fun List<PaymentMethod>.mapToUIPaymentMethods(
    actionType: SDKActionType,
    savedAccounts: List<SavedAccount>?
): List<UIPaymentMethod> {
    val result = ArrayList<UIPaymentMethod>()
    val googlePayMethod = firstOrNull { it.paymentMethodType == PaymentMethodType.GOOGLE_PAY }
    val cardMethod = firstOrNull { it.paymentMethodType == PaymentMethodType.CARD }
    val apsMethods = filter { it.paymentMethodType == PaymentMethodType.APS }
    // Branches on the declaration position of SDKActionType, so any ordinal other than 0 to 3
    // returns an empty list.
    when (actionType.ordinal) {
        0, 1 -> {
            // Google Pay takes no index itself but shifts the rest. With Google Pay, two saved
            // accounts, a card method and one APS method, the saved cards get 1 and 2, the new
            // card gets 3 and APS gets 4.
            var index = 0
            if (googlePayMethod != null) {
                val title = googlePayMethod.name ?: getLocalizedString("google_pay_host_title")
                result.add(UIPaymentMethod.UIGooglePayPaymentMethod(title, googlePayMethod))
                index = 1
            }
            // Saved cards appear only when a card method exists, and each one shares that card
            // method.
            if (cardMethod != null && savedAccounts != null) {
                for (account in savedAccounts) {
                    val number = account.number ?: "****"
                    result.add(UIPaymentMethod.UISavedCardPayPaymentMethod(index, number, account, cardMethod))
                    index++
                }
            }
            if (cardMethod != null) {
                val title = getLocalizedString("button_add_new_card")
                result.add(UIPaymentMethod.UICardPayPaymentMethod(index, title, cardMethod))
                index++
            }
            for (apsMethod in apsMethods) {
                // Falls back to the localized text named by the "title" translation, or to an
                // empty key when that translation is absent.
                val title = apsMethod.name ?: getLocalizedString(apsMethod.translations["title"] ?: "")
                result.add(UIPaymentMethod.UIApsPaymentMethod(index, title, apsMethod))
                index++
            }
        }
        2 -> {
            if (cardMethod != null) {
                // Only the new-card entry is listed, with index 0 and an empty title.
                result.add(UIPaymentMethod.UICardPayPaymentMethod(0, "", cardMethod))
            }
        }
        3 -> {
            // The card entry gets index 1 after Google Pay, or 0 when Google Pay is absent.
            var index = 1
            if (googlePayMethod != null) {
                val title = googlePayMethod.name ?: getLocalizedString("google_pay_host_title")
                result.add(UIPaymentMethod.UIGooglePayPaymentMethod(title, googlePayMethod))
            } else {
                index = 0
            }
            if (cardMethod != null) {
                val title = getLocalizedString("button_add_new_card")
                result.add(UIPaymentMethod.UICardPayPaymentMethod(index, title, cardMethod))
            }
        }
    }
    return result.toList()
}
