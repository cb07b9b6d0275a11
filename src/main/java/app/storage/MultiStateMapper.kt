/*
 * One function object whose kind, fixed at construction, selects one of eleven unrelated mappings.
 * Each branch casts p1 to the type it expects, so a mismatched input throws ClassCastException.
 * Most branches return a modified copy of a DTO or UI state.
 */
package app.storage

import android.view.View
import androidx.compose.ui.semantics.k
import app.countrycode.UiState
import app.dto.AuthSessionDto
import app.items.TextAlignment
import app.model2.LookaheadDelegate
import app.constants2.RegionRowUi
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataUiState
import io.customer.messaginginapp.gist.presentation.GistSdk
import io.customer.messaginginapp.state.InAppMessagingState
import java.lang.ref.WeakReference

// Several small lambdas share this class; `kind` selects which body runs.
internal class MultiStateMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dto = p1 as AuthSessionDto
                // Clears token, firebaseUid, provider and binanceJwt and keeps every other field.
                return dto.copy(
                    token = null,
                    firebaseUid = null,
                    provider = null,
                    binanceJwt = null
                )
            }
            1 -> {
                val view = p1 as View
                // The tag may hold the delegate directly or a WeakReference to it.
                val tag = view.getTag(2131362282)
                val obj2 = tag as? LookaheadDelegate
                if (obj2 == null) {
                   // Returns null when the tag is neither of these or the reference has been
                   // cleared.
                   return (tag as? WeakReference<*>)?.get() as LookaheadDelegate?
                } else {
                   return obj2
                }
            }
            2 -> {
                p1 as z.e_2
                return z.m_2.a
            }
            3 -> return (p1 as RegionRowUi).id
            4 -> return (p1 as UiState).copy(isSearchActive = true)
            5 -> return GistSdk.d(p1 as InAppMessagingState)
            6 -> return TextAlignment(p1 as Int)
            // Returns true only for null input.
            7 -> return p1 == null
            8 -> return (p1 as MobileDataUiState).copy(isPurchasing = true)
            9 -> {
                val semantics = p1 as j1.z_2
                semantics.k(0)
                return Unit
            }
            else -> {
                // Any kind outside 0–9, negatives included, discards the input and returns a fresh
                // default state.
                p1 as NotificationsUiState
                return NotificationsUiState()
            }
        }
    }
}
