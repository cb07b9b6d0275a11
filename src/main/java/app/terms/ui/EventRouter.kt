/*
 * Wraps a callback and, by kind, turns the argument into an event for it: a string becomes a link
 * click for kind 0 or a country click for kind 2, and a verification filter becomes a draft click
 * for kind 1, while any other kind sends a details-dismiss action. Each branch returns Unit rather
 * than the callback's result.
 */
package app.terms.ui

import app.ui.state.ScreenEvent
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent

class EventRouter(
    private val target: Function1<Any, Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                target.invoke(ScreenEvent.OnLinkClick(p1 as String))
                Unit
            }
            1 -> {
                target.invoke(NumberListEvent.OnVerificationDraftClick(p1 as VerificationFilterEntry))
                Unit
            }
            2 -> {
                target.invoke(NumberScreenEvent.OnCountryClick(p1 as String))
                Unit
            }
            else -> {
                // The throwable is only cast, never read.
                p1 as Throwable?
                target.invoke(ManageSubscriptionsAction.OnDetailsDismiss)
                Unit
            }
        }
}
