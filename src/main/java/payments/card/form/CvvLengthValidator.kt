/*
 * Checks that a CVV has exactly the expected length and stores the localized error or null in the
 * shared errorState. It returns no message plus a flag that is true when an error was stored.
 */
package payments.card.form

import androidx.compose.runtime.MutableState
import app.payment.helpers.LocalizedStrings

class CvvLengthValidator(
    val length: Int,
    val errorState: MutableState<String?>
) : (String) -> Pair<String?, Boolean> {
    override fun invoke(cvv: String): Pair<String?, Boolean> {
        val message = if (cvv.length != length)
            LocalizedStrings.getLocalizedString("message_invalid_cvv")
        else
            null
        errorState.value = message
        return null to (errorState.value != null)
    }
}
