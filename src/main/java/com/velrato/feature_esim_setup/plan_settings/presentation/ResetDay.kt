package com.velrato.feature_esim_setup.plan_settings.presentation

/**
 * The calendar day on which a plan's daily usage resets, relative to now (resolveResetDay).
 */
enum class ResetDay {
    Today,
    Tomorrow
}
