/*
 * Depending on kind, unpacks floats, resets loading and dialog flags on several UI states, or
 * selects the one-number purchase page.
 */
package app.lambdas

import A.l_2
import androidx.compose.ui.semantics.b_2
import app.auth.verification.ConfirmUiState
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract
import com.renbero.msdk.core.di.CommonInjector

class StateMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Splits the Long: bits 63 to 32 become the first float and bits 31 to 0 the second.
        0 -> (p1 as z1.h_2).let { l_2(Float.fromBits((it.a shr 32).toInt()), Float.fromBits((it.a and 0xffffffffL).toInt())) }
        1 -> CommonInjector.S(p1 as Un.g_2)
        2 -> (p1 as app.ui.state2.UiState).copyWithCode("")
        3 -> (p1 as app.ui.UiState).copy(isBinanceLoading = false)
        // Puts the low 32 bits of f minus d() in the first slot. For example, 9 and 3 give
        // q1.e_2(6, 0), while a null d() gives null.
        4 -> (p1 as app.compose2.X_2).let { state -> state.d()?.let { q1.e_2((state.f and 0xffffffffL).toInt() - it.toInt(), 0) } }

        5 -> (p1 as app.auth.ui.UiState).copy(showSentDialog = false)
        6 -> (p1 as ConfirmUiState).copy(isConfirming = false)
        7 -> (p1 as app.chat.list.ChatListUiState).copy(isLoading = false, isRefreshing = false, isError = false)
        8 -> w1.f_2.a_2(p1 as Float)
        9 -> {
            b_2.c(p1 as j1.z_2)
            Unit
        }
        else -> (p1 as app.phone.purchase.UiState).withPage(SecondPhoneDetailsContract.PhoneDetailsPage.OneNumber)
    }
}
