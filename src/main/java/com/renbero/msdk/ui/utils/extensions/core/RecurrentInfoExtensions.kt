/*
 * Maps a RecurrentInfo's one-letter period and type codes to UI enums and builds a localized label
 * for single-interval periods. recurrentPeriodText reuses toRecurrentPeriod and resolves keys
 * through getStringOrKey, so an untranslated key comes back unchanged.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.core.domain.entities.RecurrentInfo

/**
 * An unrecognized or null period code gives null, so recurrentPeriodText also returns null.
 */
fun RecurrentInfo.toRecurrentPeriod(): RecurrentPeriod? {
    return when (period) {
        "D" -> RecurrentPeriod.DAILY
        "W" -> RecurrentPeriod.WEEKLY
        "M" -> RecurrentPeriod.MONTHLY
        "Q" -> RecurrentPeriod.QUARTERLY
        "Y" -> RecurrentPeriod.ANNUALLY
        else -> null
    }
}

// A missing interval counts as a single period
fun RecurrentInfo.recurrentPeriodText(): String? {
    // Any explicit interval other than 1, for example 2 with "W", falls through to else and gives
    // null rather than a label.
    return when {
        toRecurrentPeriod() == RecurrentPeriod.DAILY && (interval == null || interval == 1) -> {
            "recurring_period_daily".getStringOrKey()
        }
        toRecurrentPeriod() == RecurrentPeriod.WEEKLY && (interval == null || interval == 1) -> {
            "recurring_period_weekly".getStringOrKey()
        }
        toRecurrentPeriod() == RecurrentPeriod.MONTHLY && (interval == null || interval == 1) -> {
            "recurring_period_monthly".getStringOrKey()
        }
        toRecurrentPeriod() == RecurrentPeriod.QUARTERLY && (interval == null || interval == 1) -> {
            "recurring_period_quarterly".getStringOrKey()
        }
        toRecurrentPeriod() == RecurrentPeriod.ANNUALLY && (interval == null || interval == 1) -> {
            "recurring_period_annually".getStringOrKey()
        }
        else -> null
    }
}

fun RecurrentInfo.toRecurrentTypeUI(): RecurrentTypeUI? {
    return when (type) {
        "R" -> RecurrentTypeUI.REGULAR
        "C", "I", "U", "", null -> RecurrentTypeUI.EXPRESS
        else -> null
    }
}
