/*
 * Holds stateless transforms chosen by dispatchIndex, mostly state copies that set a flag, plus a
 * DI call, a runtime class lookup and a FontStyle built from an Int.
 */
package app.di

import app.call.ui.CallUiState
import app.callhistory.UiState
import app.font2.FontStyle
import com.velrato.feature.second_phone.internal.ui.choose_by.country.CountryListRow
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import ui.unlock.SecurityUnlockUiState

class StateReducer(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.a(receiver as ContextBinding)
        1 -> (receiver as CallUiState).copy(isCallConnected = true)
        2 -> (receiver as SecurityUnlockUiState).copy(timerText = null)
        // Returns the runtime class, so a subclass instance yields its own class, not
        // CountryListRow.
        3 -> (receiver as CountryListRow)::class
        4 -> FontStyle(receiver as Int)
        else -> (receiver as UiState).copy(isLoading = true, isError = false)
    }
}
