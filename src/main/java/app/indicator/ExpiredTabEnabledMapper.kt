/*
 * Returns true only for the EXPIRED tab, and only when esimExpiredTabEnabled is true; ACTIVE
 * always gives false.
 */
package app.indicator

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

class ExpiredTabEnabledMapper(
    val esimExpiredTabEnabled: Boolean
) : (ActiveExpiredTabUiState) -> Boolean {
    override fun invoke(tab: ActiveExpiredTabUiState): Boolean =
        tab == ActiveExpiredTabUiState.EXPIRED && esimExpiredTabEnabled
}
