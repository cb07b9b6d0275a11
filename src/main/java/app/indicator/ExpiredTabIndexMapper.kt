/*
 * Maps the EXPIRED tab to the configured expiredIdx and every other tab to index 0.
 */
package app.indicator

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

class ExpiredTabIndexMapper(
    val expiredIdx: Int
) : (ActiveExpiredTabUiState) -> Int {
    override fun invoke(tab: ActiveExpiredTabUiState): Int =
        if (tab == ActiveExpiredTabUiState.EXPIRED) {
            expiredIdx
        } else {
            0
        }
}
