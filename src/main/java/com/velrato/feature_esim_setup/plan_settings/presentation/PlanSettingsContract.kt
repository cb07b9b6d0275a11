/*
 * Types the plan settings screen shares with its state: SpeedBadge is the badge over the plan's
 * flag while daily usage is shown, Reduced when the plan's daily usage is throttled, High when not.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

object PlanSettingsContract {
    enum class SpeedBadge {
        High,
        Reduced
    }
}
