/*
 * Maps a value by caseIndex after casting it to the type that case expects, so a value of the
 * wrong type throws ClassCastException. Most cases return a state copy with one flag changed or
 * read a single field, and case 3 sets up preference storage for the given Context.
 */
package app.lambdas2

import android.content.Context
import app.auth.signup.SignUpState
import app.esim.ui2.FilterSectionUi
import app.purchase2.CoinPurchaseUiState
import app.verification.ui.AddressUiState
import com.velrato.core_network.data.responses.KycCreateAddressResponseJson
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel

/**
 * Function whose behaviour is selected by [caseIndex].
 */
class PreferenceKeysFunction(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // 5 gives -5, but Int.MIN_VALUE overflows and comes back unchanged.
            0 -> -(p1 as Int)
            1 -> {
                p1 as AddressUiState
                val supportedCodes = CreateAddressViewModel.supportedCountryCodes
                // Flips mayContact, so applying this case twice gives back the original value.
                p1.copy(mayContact = !p1.mayContact)
            }
            2 -> {
                p1 as FilterSectionUi
                p1.sectionId
            }
            3 -> {
                val context = p1 as Context
                // The store is named "common_prefs", and the four token keys are passed as a set,
                // so their order carries no meaning.
                kotlin.collections.r_2.c(
                    androidx.datastore.preferences.b_2.a(
                        context,
                        setOf(
                            "PREF_USER_TOKEN",
                            "PREF_USER_TOKEN_PROVIDER",
                            "PREF_TEMP_USER_TOKEN",
                            "PREF_BINANCE_USER_REF_TOKEN",
                        ),
                        "common_prefs",
                    ),
                )
            }
            4 -> (p1 as SignUpState).copy(btnEnabled = false)
            5 -> {
                p1 as KycCreateAddressResponseJson
                p1.sid
            }
            6 -> (p1 as Char) == '-'
            else -> {
                p1 as CoinPurchaseUiState
                val results = TopUpAmountViewModel.paymentResults
                // Only plusEnabled changes, and every other field keeps its value.
                p1.copy(plusEnabled = false)
            }
        }
}
