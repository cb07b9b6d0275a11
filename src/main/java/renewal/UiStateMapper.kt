/*
 * Acts as a one-argument function whose body depends on `variant`. Variant 0 takes a view model
 * and a formatted phone number and returns a copy of the screen state filled with localized texts.
 * Any other variant takes two header sources and appends their entries to the given builder.
 */
package renewal

import app.attributes.StringValues
import app.attributes.StringValuesAppender
import content.MessageContent
import headers.HeaderValues
import headers.HeaderValuesBuilder

import kotlin.Unit

class UiStateMapper(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                val viewModel = first as DisableAutoRenewViewModel
                val formattedPhone = second as String
                val state = input as UiStateModel
                val resources = viewModel.resources
                // Wraps the number in left-to-right isolate marks.
                val title = resources.getFormattedString(R.string.disable_rebill_phone_title, "\u2066$formattedPhone\u2069")
                val route = viewModel.route
                val message = resources.getFormattedString(R.string.disable_rebill_message, route.renewalDate)
                // The order is 3, 2, 1. The middle item exists only when `hasSmsPackage` is true,
                // so otherwise the list has two entries.
                val consequences = listOfNotNull(
                    resources.getString(R.string.disable_rebill_consequences_3),
                    resources.getString(R.string.disable_rebill_consequences_2).takeIf { route.hasSmsPackage },
                    resources.getString(R.string.disable_rebill_consequences_1),
                )
                // The renewal date is used here as well as in the message.
                val renewBeforeText = resources.getFormattedString(R.string.disable_rebill_renew_before, route.renewalDate)
                // All four fields of UiStateModel are replaced, so nothing from the incoming state
                // carries over.
                state.copy(
                    title = title,
                    message = message,
                    consequences = consequences,
                    renewBeforeText = renewBeforeText,
                )
            }
            else -> {
                val headers: StringValues = first as HeaderValues
                val content = second as MessageContent
                val builder = input as HeaderValuesBuilder
                // The base headers go in first and the content's own headers follow, so this order
                // decides how entries appear in the builder.
                headers.forEach(StringValuesAppender(builder))
                content.headers.forEach(StringValuesAppender(builder))
                // Unit is returned because this branch only changes the builder.
                Unit
            }
        }
    }
}
