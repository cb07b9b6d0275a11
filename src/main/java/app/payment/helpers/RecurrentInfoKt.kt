/*
 * Maps a recurring payment's period and type codes to UI enums and builds a localized period
 * label. Unknown codes give null, and a null or empty type counts as express.
 */
@file:JvmName("RecurrentInfoKt")

package app.payment.helpers

import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.utils.extensions.core.RecurrentPeriod
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI

fun RecurrentInfo.toRecurrentPeriod(): RecurrentPeriod? = when (period) {
    "D" -> RecurrentPeriod.DAILY
    "W" -> RecurrentPeriod.WEEKLY
    "M" -> RecurrentPeriod.MONTHLY
    "Q" -> RecurrentPeriod.QUARTERLY
    "Y" -> RecurrentPeriod.ANNUALLY
    else -> null
}

fun RecurrentInfo.toRecurrentTypeUI(): RecurrentTypeUI? = when (type) {
    "R" -> RecurrentTypeUI.REGULAR
    "C", "I", "U", "", null -> RecurrentTypeUI.EXPRESS
    else -> null
}

fun RecurrentInfo.getRecurrentPeriodLabel(): String? {
    val period = toRecurrentPeriod()
    // Only an interval of one period has a label
    if (period != null && interval != null && interval != 1) {
        return null
    }

    // An unknown period falls through to null.
    return when (toRecurrentPeriod()) {
        RecurrentPeriod.DAILY -> getLocalizedString("recurring_period_daily")
        RecurrentPeriod.WEEKLY -> getLocalizedString("recurring_period_weekly")
        RecurrentPeriod.MONTHLY -> getLocalizedString("recurring_period_monthly")
        RecurrentPeriod.QUARTERLY -> getLocalizedString("recurring_period_quarterly")
        RecurrentPeriod.ANNUALLY -> getLocalizedString("recurring_period_annually")
        else -> null
    }
}
