/*
 * Packs eight unrelated single-argument lambdas into one class: kind picks the branch and target
 * holds whatever that branch needs. Kinds 0, 1 and 6 and the default branch act for their side
 * effects and return Unit. Kind 2 builds an EntryItem, kinds 3 and 5 return copies of state with
 * one field replaced, and kind 4 returns a Boolean.
 */
package app.ui.callbacks4

import J0.E_2
import L0.e_2
import android.graphics.Bitmap
import app.auth.signup.SignUpState
import app.model2.CacheEntry
import app.swipe.linesToHtml
import app.swipe.showError
import app.ui.adapters.EventChannel
import com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions.ManageSubscriptionsFragment
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction
import com.velrato.feature_auth.presentation.signup.SignUpAction
import entries.EntryItem
import entries.EntryStore
import l0.Y0_2
import pointer.PointerEvents
import presentation.Presenter
import scope.ScopeKey
import scope.ScopedValue
import secondphone.home.UiState
import touch.TouchEvents

// Single-argument callback whose behaviour is selected by kind.
class LambdaDispatcher(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as e_2
                // A null bitmap skips drawing; otherwise the bitmap is drawn at the origin of the
                // draw scope's canvas with no Paint.
                val bitmap = (target as Y0_2<*>).value as Bitmap?
                if (bitmap != null) {
                    E_2.a(drawScope.w1().a()).drawBitmap(bitmap, 0.0f, 0.0f, null)
                }
                return Unit
            }
            1 -> {
                val event = p1 as PointerEvents.PointerEvent
                val channel = target as EventChannel
                val touchEvent = TouchEvents.TouchEvent(event.action, event.pointerId, event.position)
                // Locking on the channel serializes onEvent with any other code that synchronizes
                // on the same object, so touch events from this callback are not delivered
                // concurrently with it.
                synchronized(channel) {
                    channel.onEvent(touchEvent)
                }
                return Unit
            }
            2 -> return EntryItem(target as EntryStore, p1 as CacheEntry)
            3 -> return (p1 as SignUpState).copy(email = (target as SignUpAction.OnEmailChanged).value)
            // Kotlin == calls equals, so two distinct ScopeKey instances with equal contents count
            // as a match.
            4 -> return (p1 as ScopedValue).key == target as ScopeKey
            5 -> return (p1 as UiState).copy(searchText = (target as HeaderAction.OnSearchTextChange).text)
            6 -> {
                (target as Presenter).handleCompletion()
                return Unit
            }
            else -> {
                // The string is converted by linesToHtml with the flags true and false before the
                // fragment shows the result as an error.
                val html = linesToHtml(p1 as String, true, false)
                showError(target as ManageSubscriptionsFragment, html)
                return Unit
            }
        }
    }
}
