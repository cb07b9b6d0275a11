/*
 * Implements one-argument function objects whose behaviour is picked by caseIndex. Each branch
 * casts the captured value and the argument to the types that case expects, then returns a result
 * or Unit. Several branches build a new immutable state with copy, so the function can be handed
 * to a state updater. The caller must pair caseIndex with a matching captured object and argument
 * type, because a mismatch throws ClassCastException at the cast.
 */
package app.functions

import R.B0_2
import W0.s_2
import android.content.Context
import app.discount.RenewalOptions
import app.numbers.NumberUiState
import app.security.CryptoContext
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import com.google.firebase.datastorage.JavaDataStorage
import l0.l0_2

class StateTransformFunction(
    val captured: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val renewalOptions = captured as RenewalOptions
                val result = p0 as RenewNumberSnapshot
                // Only available options are kept, both for choosing the selection and in the
                // rebuilt RenewalOptions, so the stored options list holds nothing unavailable.
                val availableOptions = renewalOptions.options.filter { it.available }
                // Keeps the previous month count if an available option still offers it, otherwise
                // falls back to the first available option, and with none available the selection
                // becomes null. Example: selectedMonths 6 with available options of 1 and 12
                // months gives 1.
                val selected =
                    availableOptions.firstOrNull { it.months == result.selectedMonths }
                        ?.months
                        ?: availableOptions.firstOrNull()?.months
                // Consent, error and submit flags are cleared together with the new option list,
                // and the other fields keep their values.
                result.copy(
                    consentAccepted = false,
                    hasError = false,
                    renewalOptions = RenewalOptions(
                        phoneNumberId = renewalOptions.phoneNumberId,
                        currentPaidUntil = renewalOptions.currentPaidUntil,
                        activeUntil = renewalOptions.activeUntil,
                        coupon = renewalOptions.coupon,
                        options = availableOptions
                    ),
                    selectedMonths = selected,
                    submitAttempted = false
                )
            }

            1 -> {
                val dispatch = captured as B0_2
                val event = p0 as s_2?
                dispatch.invoke()
                Unit
            }

            2 -> {
                val callback = captured as (String) -> Unit
                val address = p0 as String
                callback(address)
            }

            3 -> {
                val token = captured as String
                val crypto = p0 as CryptoContext
                // The result is whatever encrypt returns for the captured token, using the context
                // passed as the argument.
                crypto.encrypt(token)
            }

            4 -> {
                val dataStorage = captured as JavaDataStorage
                val context = p0 as Context
                kotlin.collections.r_2.c(
                    androidx.datastore.preferences.b_2.a(context, androidx.datastore.preferences.b_2.a, dataStorage.a)
                )
            }

            5 -> {
                val event = captured as NumberListEvent.OnSearchQueryChange
                val state = p0 as NumberUiState
                state.copy(searchQuery = event.query)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val visible = captured as l0_2<Boolean>
                val v = p0 as Boolean
                // Stores the negation of the argument in the captured holder, so passing the
                // current value flips it; the block yields Unit.
                visible.value = !v
            }
        }
    }
}
