/*
 * Implements caseIndex-selected functions that each pair a captured value with the argument. Some
 * return updated UI states for coupons, titles, countries, blocked numbers and search, and others
 * write into a captured reference, delete profile rows or draw a drawable. The secondary
 * constructor fixes the case for blocked numbers. As in the sibling classes, caseIndex, captured
 * type and argument type must match, or a cast throws.
 */
package app.functions

import J0.E_2
import L0.e_2
import S2.I_2
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import app.model3.Result2
import app.secondphone.state2.NumberScreenUiState
import app.mobiledata.countries.UiState
import prinevik.PrineVikState
import prinevik.PrineVikViewModel
import app.coupon.withCode
import blacklist.BlacklistNumber
import blockednumbers.BlockedNumberUiState
import blockednumbers.BlockedNumbersUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.network.features.JsonFixTranslationsAsMapPlugin
import com.renbero.msdk.core.network.networkConfiguration.j
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import data.sqlite.b_2

class ContactsActionFunction(
    val captured: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Drops the view model and always selects case 8, with the success result as the captured
     * value.
     */
    constructor(viewModel: BlockedNumbersViewModel, success: Result2.Success) : this(success, 8)

    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val action = captured as RenewNumberActions.OnCouponChanged
                val state = p0 as RenewNumberSnapshot
                state.copy(
                    couponInput = state.couponInput.withCode(action.code)
                )
            }

            1 -> {
                val viewModel = captured as PrineVikViewModel
                val state = p0 as PrineVikState
                // Only the title changes, resolved from a fixed resource id through the view
                // model's resource provider.
                state.copy(title = viewModel.resourceProvider.getString(2131886108))
            }

            2 -> {
                val api = captured as ApiEndpoints
                val config = p0 as JsonFixTranslationsAsMapPlugin.Config
                j(api, config)
            }

            3 -> {
                val countries = captured as ArrayList<*>
                p0 as UiState
                // The existing state is discarded, and the new UiState holds only the captured
                // countries list.
                UiState(countries)
            }

            4 -> {
                val responseState = captured as Ref.ObjectRef<JsonElement?>
                // Writes the argument into the captured reference so the caller can read the
                // element after this runs; the block yields Unit.
                responseState.element = p0 as JsonElement
            }

            5 -> {
                val icc = captured as String
                // The icc value is bound as parameter 1 instead of being placed in the SQL text,
                // and the finally block closes the statement even when binding or execution
                // throws.
                val statement = (p0 as b_2).a1("DELETE FROM profiles WHERE icc = ?")
                try {
                    statement.E(1, icc)
                    statement.W0()
                } finally {
                    statement.close()
                }
                Unit
            }

            6 -> {
                val drawable = captured as Drawable
                val scope = p0 as e_2
                val canvas = scope.w1().a()
                // The packed size holds the width's float bits in the high half and the height's in the low half.
                drawable.setBounds(0, 0, Float.fromBits((scope.c() shr 32).toInt()).toInt(), Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt())
                // Bounds start at 0,0 and use the size truncated toward zero, so 48.7 by 24.2
                // becomes 48 by 24; the drawable then draws onto the wrapped canvas.
                drawable.draw(E_2.a(canvas))
            }

            7 -> {
                val route = captured as I_2
                val value = p0 as String
                // True when the string is not among the values returned by route.c().
                value !in route.c()
            }

            8 -> {
                val success = captured as Result2.Success
                p0 as BlockedNumbersUiState
                // Each number is shown with exactly one leading plus, so "+123" and "123" are both
                // formatted from "+123", while phoneNumber keeps the raw value and isLoading
                // becomes false.
                val blockedNumbers = success.value as List<BlacklistNumber>
                BlockedNumbersUiState(
                    blockedNumbers = blockedNumbers.map {
                        BlockedNumberUiState(
                            phoneId = it.phoneId,
                            displayName = PhoneNumberUtils.formatNumber("+${it.phoneNumber.removePrefix("+")}"),
                            phoneNumber = it.phoneNumber
                        )
                    },
                    isLoading = false
                )
            }

            else -> {
                val action = captured as NumberScreenEvent.OnSearchQueryChange
                val state = p0 as NumberScreenUiState
                state.copy(searchQuery = action.query)
            }
        }
    }
}
