package com.velrato.core.domain.entry

/** Which of the user's bonus-number offers a screen shows: the one for buying mobile data or for a balance top-up. */
enum class BonusTrigger {
    MobileData,
    TopUp,
}
