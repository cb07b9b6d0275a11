/*
 * Turns an UnlimitedPlanEntry into the on-screen texts for unlimited plans, formatting amounts and
 * a pluralized activation text through ResourceProvider.
 */
package app.ui.quavavo

import app.quavavo.UnlimitedInfoUiState
import app.locale.formatDataAmount
import app.locale.formatThousands
import app.common.contract.ResourceProvider
import app.model3.UnlimitedPlanEntry

fun UnlimitedPlanEntry.mapToItem(resources: ResourceProvider): UnlimitedInfoUiState {
    val highSpeed = formatDataAmount(highSpeedDailyMb, resources)
    val throttled = formatThousands(throttledKbps)
    // Activation period in months, at least one
    val unlimitedActivationPeriod = (activationPeriodDays / 30).coerceAtLeast(1)
    val activation = resources.getQuantityString(
        R.plurals.individual_plans_unlimited_activation,
        unlimitedActivationPeriod,
        unlimitedActivationPeriod
    )
    return UnlimitedInfoUiState(highSpeed, throttled, activation)
}
