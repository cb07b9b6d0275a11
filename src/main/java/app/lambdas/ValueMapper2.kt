/*
 * Depending on kind, packs two floats into a Long, toggles loading and dialog flags on UI states,
 * negates an Int, or selects the subscription tab.
 */
package app.lambdas

import A.l_2
import app.auth.verification.ConfirmUiState
import topup.subscriptions.TopUpSubscriptionsUiState
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract
import com.renbero.msdk.core.di.CommonInjector

class ValueMapper2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as l_2).let { I0.j_2((it.a.toRawBits().toLong() shl 32) or (it.b.toRawBits().toLong() and 0xffffffffL)) }
        1 -> CommonInjector.R(p1 as Un.g_2)
        2 -> (p1 as app.ui.UiState).copy(isBinanceLoading = false)
        // Uses a() minus the low 32 bits of f as the second argument, so 7 and 5 give q1.e_2(0,
        // 2). A null a() gives null.
        3 -> (p1 as app.compose2.X_2).let { state -> state.a()?.let { q1.e_2(0, it.toInt() - ((state.f and 0xffffffffL).toInt())) } }
        4 -> (p1 as app.auth.ui.UiState).copy(isLoading = false, showSentDialog = true)
        5 -> (p1 as ConfirmUiState).copy(isResending = false)
        6 -> -(p1 as Int)
        7 -> (p1 as app.phone.validation.MainUiState).copy(isLoadingActivePage = true)
        else -> (p1 as TopUpSubscriptionsUiState).copy(selectedTab = TopUpSubscriptionsContract.Tab.SUBSCRIPTION)
    }
}
