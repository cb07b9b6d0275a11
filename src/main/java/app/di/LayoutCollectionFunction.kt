/*
 * Pairs the captured value with the callback's argument, and kind chooses the action. The actions
 * are an injector call, wrapping an entry, a q_2 call, storing a WebView, a collection membership
 * test, or forwarding a tab selection to a captured handler.
 */
package app.di

import app.holder.EntryHolder
import app.holder.EntryWrapper
import android.webkit.WebView
import androidx.compose.ui.layout.q_2
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.renbero.msdk.core.di.CommonInjector
import app.di2.DIContext

// Runs one of several small callbacks on [captured], chosen by [kind].
class LayoutCollectionFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.Y(captured as CommonInjector, p1 as DIContext)
        1 -> { val b = captured as EntryHolder.Entry; EntryWrapper(b) }
        2 -> { val b = captured as q_2; val a = p1 as q_2.a_2; q_2.a_2.r(a, b, 0, 0); Unit }
        // Fills slot 0 of the captured array so the caller can read the view after this returns.
        3 -> { val b = captured as Array<WebView>; val view = p1 as WebView; b[0] = view; Unit }
        4 -> (captured as Collection<*>).contains(p1)
        else -> { val b = captured as Function1<Any?, Any?>; b(ManageSubscriptionsAction.OnTabSelected(p1 as ActiveExpiredTabUiState)); Unit }
    }
}
