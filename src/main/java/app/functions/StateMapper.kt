/*
 * Bundles nine unrelated single-argument transformations behind one function type, chosen by mode,
 * so each caller pairs its mode with an argument of the matching type. Most modes return a copy of
 * a state with one field changed, and an argument of the wrong type fails at the cast with
 * ClassCastException.
 */
package app.functions

import android.content.Context

import app.auth.signup.SignUpState
import app.navigation.NavOptionsScope
import app.network.ClientConfig
import app.textinput.UiState
import app.verification.ui.AddressUiState
import app.purchase2.CoinPurchaseUiState
import app.secure.PhonePaginationKeys

import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel
import com.renbero.msdk.core.network.networkConfiguration.NetworkClientConfigKt

import kotlin.collections.CollectionsKt

class StateMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(s: Any?): Any? = when (mode) {
        // Flips the discounts panel between expanded and collapsed.
        0 -> (s as RenewNumberSnapshot)
            .copy(isDiscountsExpanded = !s.isDiscountsExpanded)
        1 -> {
            val supportedCountryCodes = CreateAddressViewModel.Companion.supportedCountryCodes
            (s as AddressUiState).copy(mayContact = true)
        }
        2 -> NetworkClientConfigKt.c(s as ClientConfig)
        // The key list pairs every PhoneValidity with every pagination key and is passed along
        // with the Context and the name common_prefs.
        3 -> kotlin.collections.r_2.c(
            androidx.datastore.preferences.b_2.a(
                s as Context,
                CollectionsKt.E0(
                    PhoneValidity.entries.flatMap { v ->
                        PhonePaginationKeys.paginationPrefKeys.map { PhonePaginationKeys.toValidityKey(it, v) }
                    }
                ),
                "common_prefs"
            )
        )
        4 -> {
            (s as NavOptionsScope).singleTop = true
            Unit
        }
        5 -> (s as SignUpState).copy(btnEnabled = false)
        6 -> (s as UiState).copy(isLoading = true)
        // Returns true only for a colon character.
        7 -> (s as Char) == ':'
        else ->
            (s as CoinPurchaseUiState).copy(
                couponInput = s.couponInput.copy(isLoading = false, errorText = null)
            )
    }
}
