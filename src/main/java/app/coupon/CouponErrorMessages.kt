/*
 * Maps each coupon preview error code, by its ordinal, to a message from the resource provider, so
 * reordering the enum changes which message each code gets.
 */
package app.coupon

import app.common.contract.ResourceProvider
import com.velrato.core.domain.entry.CouponPreviewErrorCode

fun ResourceProvider.getErrorMessage(code: CouponPreviewErrorCode): String? = when (code.ordinal) {
    0 -> getString(2131886253)
    // Some codes share a message: ordinals 1 and 15 resolve to the same string, as do 2 and 16.
    1, 15 -> getString(2131886241)
    2, 16 -> getString(2131886240)
    3 -> getString(2131886245)
    4 -> getString(2131886249)
    5 -> getString(2131886239)
    6 -> getString(2131886250)
    7 -> getString(2131886248)
    8 -> getString(2131886251)
    9 -> getString(2131886255)
    10 -> getString(2131886246)
    11 -> getString(2131886247)
    12 -> getString(2131886243)
    13 -> getString(2131886252)
    14 -> getString(2131886242)
    17 -> getString(2131886254)
    // Codes 18 and 19 have no message, so callers get null.
    18, 19 -> null
    else -> throw NoWhenBranchMatchedException()
}
