/*
 * Maps one input to one output through a branch that kind picks at construction: UI state copies
 * with changed flags, packing two floats into a Long, an injector lookup and a text event
 * dispatch. Each branch casts p1 to the type it expects, so an input of the wrong type throws
 * ClassCastException.
 */
package app.lambdas

import A.l_2
import app.auth.verification.ConfirmUiState
import app.events.PointerEvents
import app.core.context.PushRegistrationTarget
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract
import com.renbero.msdk.core.di.CommonInjector

class ActionMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Puts a's raw float bits in the high 32 bits and b's in the low 32. Masking b keeps its
        // sign extension from overwriting the high half.
        0 -> (p1 as l_2).let { z1.h_2((it.a.toRawBits().toLong() shl 32) or (it.b.toRawBits().toLong() and 0xffffffffL)) }
        1 -> CommonInjector.g(p1 as Un.g_2)
        2 -> {
            val text = p1 as String?
            if (text != null) {
                PushRegistrationTarget.instance.dispatcher().dispatch(PointerEvents.Text(text))
            }
            Unit
        }
        3 -> (p1 as app.ui.state2.UiState).copy(isLoading = true, code = "")
        4 -> (p1 as app.compose2.X_2).let { state -> state.c()?.let { q1.e_2(0, it.toInt() - ((state.f and 0xffffffffL).toInt())) } }
        5 -> (p1 as app.auth.ui.UiState).copy(isLoading = true)
        6 -> (p1 as com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState).copy(loadState = com.velrato.feature.second_phone.internal.ui.choose_by.platform.LoadState.Loading)
        7 -> (p1 as ConfirmUiState).copy(isConfirming = false)
        8 -> (p1 as app.chat.list.ChatListUiState).copy(isLoading = false, isRefreshing = false, isError = true)
        9 -> (p1 as app.contacts.ContactSearchUiState).copy(query = "", isLoading = true)
        else -> (p1 as app.phone.purchase.UiState).withPage(SecondPhoneDetailsContract.PhoneDetailsPage.MultiplePurchase)
    }
}
