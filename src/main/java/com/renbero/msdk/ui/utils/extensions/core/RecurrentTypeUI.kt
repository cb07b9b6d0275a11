/*
 * UI forms of a RecurrentInfo's codes: the period letter (D, W, M, Q, Y) and the type letter
 * (R regular, the others express), as RecurrentInfoExtensions maps them.
 */
package com.renbero.msdk.ui.utils.extensions.core

enum class RecurrentPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    QUARTERLY,
    ANNUALLY
}

enum class RecurrentTypeUI {
    REGULAR,
    EXPRESS
}
