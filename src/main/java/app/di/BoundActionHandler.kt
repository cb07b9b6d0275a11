/*
 * Runs one of several actions chosen by dispatchIndex when invoked with a single argument, using
 * the value captured at construction. Each branch casts both the captured value and the receiver
 * to the types it expects. Several branches return a copy of an immutable UI state with some
 * fields replaced, and others act on the captured object and return Unit. A receiver or captured
 * value of the wrong type throws at the cast.
 */
package app.di

import androidx.compose.ui.semantics.m
import androidx.compose.ui.state.ToggleableState
import app.call.ui.CallUiState
import app.client.HttpClientConfig
import app.model3.BonusOfferEntry
import app.model3.SecondPhone
import app.model3.SpContact
import app.model3.formatAmount
import app.offer.BonusPromoUiState
import app.swipe.showError
import autofill.AutofillToggle
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import com.velrato.feature_security.presentation.unlock.SecurityUnlockContract
import com.renbero.msdk.core.di.CommonInjector
import ui.semantics.SemanticsScope
import ui.unlock.SecurityUnlockUiState

/**
 * The captured value and index are fixed when the object is built, and any index other than 0 to 7
 * runs the last branch.
 */
class BoundActionHandler(@JvmField val captured: Any?, @JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.Z(captured as CommonInjector, receiver as HttpClientConfig)
        1 -> {
            // The caller name and the initials both come from the same captured contact, so they
            // always describe the same person.
            val contact = captured as SpContact
            (receiver as CallUiState).copy(caller = contact.name, callerInitials = contact.initials())
        }
        2 -> {
            // Switching mode resets entered digits to 0 and hides delete, so the new mode starts
            // with empty input.
            val action = captured as SecurityUnlockContract.UnlockMode
            (receiver as SecurityUnlockUiState).copy(mode = action, enteredDigits = 0, isDeleteVisible = false)
        }
        3 -> {
            val scope = captured as SemanticsScope
            // isChecked can be null, and in that case no toggle state is set and the branch
            // returns false; for example, false maps to ToggleableState.Off and returns true.
            val checked = (receiver as AutofillToggle).isChecked()
            if (checked != null) {
                scope.m(if (checked) ToggleableState.On else ToggleableState.Off)
                true
            } else {
                false
            }
        }
        4 -> (receiver as SecondPhone).copy(searchQuery = captured as String)
        5 -> {
            (captured as ArrayList<String>).add(receiver as String)
            Unit
        }
        6 -> {
            (captured as VerificationCodeFragment).showError(receiver as String)
            Unit
        }
        // Wraps the selected tab in an OnTabSelected event and hands it to the captured callback.
        7 -> (captured as Function1<SecondPhoneEvent, Unit>).invoke(SecondPhoneEvent.OnTabSelected(receiver as ActiveExpiredTabUiState))
        else -> {
            // A null entry clears bonusPromo; otherwise minAmountCents is formatted with "USD".
            val entry = captured as BonusOfferEntry?
            (receiver as UiState).copy(bonusPromo = entry?.let { BonusPromoUiState(it.minAmountCents.formatAmount("USD")) })
        }
    }
}
