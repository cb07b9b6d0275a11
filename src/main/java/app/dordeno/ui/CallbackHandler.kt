/*
 * Packs several unrelated one-argument callbacks into one class, chosen by the selector given at
 * construction. Some branches perform a side effect on the argument and return Unit. Others
 * combine the captured event or result with the incoming UI state and return a modified copy.
 */
package app.dordeno.ui

import app.ui.compose5.drawNeonGlow
import app.auth.model.ResendResult
import app.auth.verification.ConfirmUiState
import app.phone.validation.MainUiState
import topup.subscriptions.TopUpSubscriptionsUiState
import androidx.compose.ui.semantics.SemanticsProperties
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent
import L0.c_2
import j1.k_2
import j1.z_2

/**
 * handlerCallback picks the branch, and n must have the type that branch casts it to, or a
 * ClassCastException is thrown.
 */
class CallbackHandler(val n: Any, val handlerCallback: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (handlerCallback) {
            0 -> {
                val dordeNoSelectUiState = n as DordeNoSelectUiState
                val cDS = value as c_2
                cDS.S1()
                // cDS.S1() always runs, and the glow with radius 20 is added only while the state
                // is selected.
                if (dordeNoSelectUiState.isSelected) {
                    drawNeonGlow(cDS = cDS, radius = 20)
                }
                return Unit
            }
            1 -> {
                val quavaVoViewModel = n as QuavaVoViewModel
                val int = value as Int
                quavaVoViewModel.handleAction(QuavaVoActions.OnPageSelected(index = int))
                return Unit
            }
            2 -> {
                val receiver = n as ResendResult
                val receiver1 = value as ConfirmUiState
                // This assumes n is ResendResult.Sent, so any other ResendResult subtype throws
                // here.
                val res = receiver as ResendResult.Sent
                // Clears the entered code and any error, ends resending, and takes the cooldown
                // from the Sent result.
                return receiver1.copy(code = "", isResending = false, errorText = null, cooldownSeconds = res.cooldownSeconds)
            }
            3 -> {
                val function0 = n as Function0<Number>
                val sS = value as z_2
                var ln = function0.invoke().toFloat()
                // A NaN value is replaced by 0. For example, a 0f/0f value yields 0 instead of
                // NaN.
                if (java.lang.Float.isNaN(ln)) {
                    ln = 0.0f
                }
                val range = gm.b_2(1f)
                var stateDescription = k_2(ln, range)
                sS.a(SemanticsProperties.c, stateDescription)
                return Unit
            }
            4 -> {
                val secondPhoneEvent = n as SecondPhoneEvent
                val mainUiState = value as MainUiState
                // Only OnTabSelected events are valid here, and the cast throws for any other
                // event.
                return mainUiState.copy(selectedTab = (secondPhoneEvent as SecondPhoneEvent.OnTabSelected).tab)
            }
            5 -> {
                val text = n as String
                val sS2 = value as z_2
                androidx.compose.ui.semantics.b_2.f(sS2, text)
                return Unit
            }
            6 -> {
                val subscriptionsEvent = n as SubscriptionsEvent
                val topUpSubscriptionsUiState = value as TopUpSubscriptionsUiState
                // Only OnTabClick events are valid here, and any other subscriptions event throws.
                return topUpSubscriptionsUiState.copy(selectedTab = (subscriptionsEvent as SubscriptionsEvent.OnTabClick).tab)
            }
            else -> {
                // This handles any other selector. It returns mP.a(value), or true when mP or that
                // result is null.
                val mP = (n as z0.i_2).c
                return mP?.a(value) ?: true
            }
        }
    }
}
