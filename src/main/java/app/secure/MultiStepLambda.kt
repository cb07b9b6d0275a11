/*
 * Acts as a one-argument function switched by `$capacity`. With 0 it hashes `$name` through the
 * CryptoScope and compares the result with `$state`. Otherwise it applies a reducer to one tab's
 * state inside a NumberScreenUiState.
 */
package app.secure

import app.secondphone.state2.NumberScreenUiState
import app.secondphone.state2.TabUiState
import app.security.CryptoScope
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import java.security.MessageDigest

class MultiStepLambda(
    val `$capacity`: Int,
    val `$name`: Any,
    val `$state`: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (this.`$capacity`) {
        0 -> {
            val encryptedPin = `$name` as String
            val pin = `$state` as String
            val `this$tryCrypto` = p0 as CryptoScope
            val inputVerificationHash = `this$tryCrypto`.hash(encryptedPin)
            val computedHashBytes = inputVerificationHash.toByteArray(Charsets.UTF_8)
            val storedHashBytes = pin.toByteArray(Charsets.UTF_8)

            // Both sides are compared as UTF-8 bytes, and isEqual checks every byte rather than
            // stopping at the first mismatch.
            MessageDigest.isEqual(computedHashBytes, storedHashBytes)
        }

        else -> {
            val tab = `$name` as CapabilityTabUiState
            val reducer = `$state` as Function1<TabUiState, TabUiState>
            val state = p0 as NumberScreenUiState
            // A tab with no entry starts from TabUiState(0), and the plus operator builds a new
            // map that replaces any earlier value for that tab.
            val currentTabState = state.tabs[tab] ?: TabUiState(0)
            val newTabState = reducer(currentTabState)
            val updatedTabs = state.tabs + (tab to newTabState)

            state.copy(
                tabs = updatedTabs,
            )
        }
    }
}
