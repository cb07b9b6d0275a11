package app.call.ui

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.semantics.b_2
import compose.SemanticsScope

public class PhoneNumberFormatter(text: String, variant: Int) : Function1<Any?, Any?> {
    public val variant: Int = variant
    public val text: String = text

    override fun invoke(obj: Any?): Any? = when (variant) {
        0 -> {
            val callUiState = obj as CallUiState
            // A null result leaves caller empty. Initials are always cleared.
            val formatted: String? = PhoneNumberUtils.formatNumber(text)
            callUiState.copy(caller = formatted ?: "", callerInitials = "")
        }
        else -> {
            val scope = obj as SemanticsScope
            b_2.j(scope, text)
            b_2.o(scope, 0.0f)
            Unit
        }
    }
}
