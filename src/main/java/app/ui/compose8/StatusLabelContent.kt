/*
 * Draws one Text or nothing, depending on kind. Subject and styles are untyped and cast in each
 * branch, so passing the wrong pair for a kind throws ClassCastException during composition.
 */
package app.ui.compose8

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.hilt.fragment.MessageUiState
import checkout.compose.CheckoutScreenLabels
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract.MessageStatus
import app.esim.theme.AppColors
import java.util.Locale

// kind 0: "sending" label of a message; otherwise an upper-cased discount label.
class StatusLabelContent
(
    private val kind: Int,
    private val subject: Any,
    private val styles: Any?
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val message = subject as MessageUiState
                val chatStyles = styles as Styles
                // For any status other than Sending nothing is emitted, so the slot stays empty.
                if (message.status == MessageStatus.Sending)
                    Text(
                        text = stringResource(id = R.string.sending),
                        color = AppColors.statusText,
                        style = chatStyles.msgStatus,
                    )
            }

            else -> {
                // Upper-casing uses the given locale instead of the default one, so
                // language-specific case rules follow the caller's choice.
                val locale = subject as Locale
                val labels = styles as CheckoutScreenLabels
                Text(
                    text = stringResource(id = R.string.im_discounted).toUpperCase(locale),
                    color = colorResource(id = R.color.red),
                    style = labels.caption,
                )
            }
        }
    }
}
