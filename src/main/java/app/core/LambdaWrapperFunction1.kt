/*
 * Builds a one-argument function object that, like the no-argument variant, chooses a branch by an
 * integer id and casts its two captured values, along with the call argument, to the types that
 * branch needs. Id 0 creates a RestoredStateHolder from the argument map, and id 1 turns a fling
 * value into a page change on the pager state. Id 2 rebuilds the phone details UiState from a
 * received action. Any other id clears focus and forwards a selected long as an EditContactAction.
 * A mismatched type for the chosen id throws ClassCastException at the cast.
 */
package app.core

import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import app.locale.getIconRes
import app.locale.maskPhoneNumber
import app.phone.purchase.PhoneDetailsViewModel
import app.phone.purchase.SecondPhoneAction
import app.phone.purchase.UiState
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract.PhoneDetailsPage
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import focus.ContactEditController
import math.FloatMath
import saveable.ItemProvider
import saveable.ModelProvider
import state.LazyListStateHolder

class LambdaWrapperFunction1(
    val `$id`: Int,
    val `$dispatchContext`: Any?,
    val `$dispatch`: Any?
) : (Any?) -> Any? {
    override fun invoke(`it`: Any?): Any? = when (`$id`) {
        // Here the argument supplies the restored values, so it must be a map from keys to lists.
        0 -> RestoredStateHolder(
                `$dispatchContext` as ModelProvider,
                it as Map<String, List<Any?>>,
                `$dispatch` as ItemProvider
            )
        1 -> {
            val behavior = `$dispatchContext` as PagerWrapperFlingBehavior
            val floatValue = `it` as Float
            val pagerState = behavior.b
            // The division is skipped when q() is zero, giving a delta of 0 rather than dividing
            // by zero.
            val pageDelta = FloatMath.roundToInt(
                if (pagerState.q() != 0) floatValue / pagerState.q() else 0.0f
            )
            val targetPage = pagerState.j(pagerState.k() + pageDelta)
            (pagerState.q as LazyListStateHolder).setValue(targetPage)
            Unit
        }
        2 -> {
            val viewModel = `$dispatchContext` as PhoneDetailsViewModel
            val action = `$dispatch` as SecondPhoneAction.OnArgsReceived
            val state = `it` as UiState
            // The page is always OneNumber, whatever the action carries.
            val page = PhoneDetailsPage.OneNumber
            val isActive = viewModel.accountState.isActive()
            val number = action.number
            val fromCountryCode = number.countryCode
            // The number's country code feeds both the stored fromCountryCode and the masking
            // call.
            val phoneNumberDisplay = maskPhoneNumber(
                number.phoneNumber,
                fromCountryCode,
                number.isMasked,
                number.format
            )
            val platform = action.platform
            // Without a platform, the icon is null and the name is an empty string.
            val iconRes = if (platform != null) getIconRes(platform) else null
            val platformName = platform?.name ?: ""
            val isMasked = action.number.isMasked
            // copy is called with positional arguments, so these seven values must stay in the
            // same order as the UiState copy parameters.
            state.copy(page, isActive, fromCountryCode, phoneNumberDisplay, iconRes, platformName, isMasked)
        }
        else -> {
            val controller = `$dispatchContext` as ContactEditController
            val onAction = `$dispatch` as (EditContactAction) -> Unit
            val longValue = `it` as Long
            // Focus is cleared first, so any handler of OnSelected runs after clearFocus has
            // returned.
            controller.clearFocus(false)
            onAction(EditContactAction.OnSelected(longValue))
            Unit
        }
    }
}
