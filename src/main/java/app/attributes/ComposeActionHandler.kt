/*
 * Packs several unrelated callbacks into one Function1. kind picks the branch; first and second
 * are captured values, and p1 is the call argument, each cast to the type that branch expects. A
 * caller must pair kind with matching value types, or the casts throw ClassCastException. Kinds 0
 * to 4 return Unit after their side effects. Every other kind returns a new contact state.
 */
package app.attributes

import app.compose.lazy.ContentSlot
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.NumberFunction
import com.velrato.feature.adaptive_onboarding.data.OnboardingModel
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import app.contacts.ContactUiState
import app.journey.ActionItem
import app.journey.JourneyViewModel
import app.model3.Model
import app.onboarding.ui.NumberFunctionItem
import app.onboarding.ui.OnboardingItems
import app.sheet.MenuSheet
import app.state.Holder
import app.locale.KeyboardUtils
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.a

class ComposeActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val input = first as ByteWriteChannel
            val content = second as ByteChannel
            // A null error returns Unit without touching either channel; a non-null one goes to
            // a(...) on input first, then on content.
            val error = p1 as Throwable?
            
            if (error == null) Unit else {
                input.a(error)
                content.a(error)
                Unit
            }
        }
        1 -> {
            val context = first as Context?
            val viewModel = second as JourneyViewModel
            val action = p1 as ActionItem
            // Only a country click hides the keyboard, and only when the context is an Activity;
            // every action still reaches the view model.
            if (action is ActionItem.OnCountryClick) {
                (context as? Activity)?.let { KeyboardUtils.hideKeyboard(it) }
            }
            viewModel.onAction(action)
            Unit
        }
        2 -> {
            val baseOnClick = first as () -> Unit
            val isPrimary = second as (() -> Boolean)?
            val sheetInstance = p1 as MenuSheet
            baseOnClick.invoke()
            // A null predicate counts as true, so the sheet closes unless the predicate returns
            // false; the click always runs first.
            if (isPrimary?.invoke() ?: true) sheetInstance.close()
            Unit
        }
        3 -> {
            val step = first as OnboardingModel.OnboardingQuestion
            val listener = second as AdaptiveOnboardingListener
            val scope = p1 as ContentSlot
            // The header comes first, then one item per NumberFunction entry in declaration order,
            // each sharing the same step and listener.
            scope.item(content = OnboardingItems.header)
            for (function in NumberFunction.entries) {
                scope.item(content = ComposableLambdaImpl(-766805865, true, NumberFunctionItem(step, function, listener)))
            }
            Unit
        }
        4 -> {
            val h = first as Holder
            val model = second as Model
            // Each call appends a new entry, so repeated calls with the same p1 add duplicates.
            h.entries.add(Holder.Entry(p1, model))
            Unit
        }
        else -> with(p1 as ContactUiState) {
            // Initials are recomputed from the current first name and the new last name, with the
            // view model in scope.
            val action = first as EditContactAction.OnLastNameChange
            with(second as EditContactViewModel) {
                copy(lastName = action.lastName, initials = initials(firstName, action.lastName))
            }
        }
    }
}
