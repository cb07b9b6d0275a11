package com.velrato.core_network.data.entity

/**
 * The application error codes that an error reply carries in ErrorResponse.code, for the errors
 * the app handles on its own; any other code, or none, is UnknownError.
 *
 * The server's code table is not part of this tree: the numbers below are this build's own
 * contract with the server (the local backend stand-in answers with them), one per error.
 */
enum class ApiErrorCode(val code: Int) {
    UnknownError(0),

    AuthActionTokenInvalid(1001),
    AuthActionRateLimited(1002),

    OfferNotAvailableOnTheSim(2001),
    SuitablePhoneNotFound(2002),

    UserPhoneNotFound(3001),
    UserPhoneStillActive(3002),

    COUPON_BLOCKED(4001),
    COINBOX_PHONE_BLOCKED(4002),
    COINBOX_PURCHASE_IN_PROGRESS(4003),
    COINBOX_PAID_UNTIL_CHANGED(4004),
    COINBOX_COINS_PRICE_CHANGED(4005),
    COINBOX_INSUFFICIENT_BALANCE(4006);

    companion object {
        fun fromCode(code: Int?): ApiErrorCode = entries.firstOrNull { it.code == code } ?: UnknownError
    }
}
