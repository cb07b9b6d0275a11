/*
 * Adapts a string callback to a typed handler: kind selects which event or action the string is
 * wrapped in before it is passed on.
 */
package app.contacts3

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import contactsearch.ContactSearchEvent

class StringEventLambda(@JvmField val handler: Function1<*, *>, @JvmField val kind: Int) : Function1<String, Unit> {
    override fun invoke(query: String) {
        @Suppress("UNCHECKED_CAST")
        val target = handler as Function1<Any?, Any?>
        // Kind 0 yields a contact search query, and every other kind yields a row-click action.
        // Whatever the handler returns is discarded.
        when (kind) {
            0 -> target(ContactSearchEvent.Query(query))
            else -> target(ManageSubscriptionsAction.OnRowClick(query))
        }
    }
}
