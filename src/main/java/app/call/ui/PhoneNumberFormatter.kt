/*
 * Holds text and applies it by variant. Variant 0 turns it into a CallUiState caller update. Any
 * other variant uses it as a Compose semantics block.
 */
package app.call.ui

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex

public class PhoneNumberFormatter(text: String, variant: Int) : Function1<Any?, Any?> {
    public val variant: Int = variant
    public val text: String = text

    override fun invoke(obj: Any?): Any? = when (variant) {
        0 -> {
            val callUiState = obj as CallUiState
            val formatted: String? = PhoneNumberUtils.formatNumber(text)
            // When formatNumber returns null, caller becomes empty. Initials are cleared either
            // way.
            callUiState.copy(caller = formatted ?: "", callerInitials = "")
        }
        else -> {
            val scope = obj as SemanticsPropertyReceiver
            scope.contentDescription = text
            // Traversal index 0 gives this node the default accessibility traversal order among
            // its siblings.
            scope.traversalIndex = 0.0f
            Unit
        }
    }
}
