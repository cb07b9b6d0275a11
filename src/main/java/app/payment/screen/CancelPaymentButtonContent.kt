/*
 * Supplies the content for an AnimatedVisibility block: an underlined, centered, clickable text
 * that serves as the cancel-payment control. A tap calls onCancelPayment directly with no ripple,
 * and the text carries a tag for UI tests.
 */
package app.payment.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material3.Text
import kotlin.jvm.functions.Function3
import app.payment.helpers.LocalizedStrings
import app.theme.LocalSwitchColors
import app.theme.LocalTypography

class CancelPaymentButtonContent(
    val onCancelPayment: () -> Unit,
    val isCancelable: Boolean,
) :

    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // When isCancelable is true, the fixed English label is shown. When it is false, the label
        // comes from LocalizedStrings under the key title_cancel_payment.
        Text(
            text = if (isCancelable) "Cancel Payment" else LocalizedStrings.getLocalizedString("title_cancel_payment"),
            modifier =
                Modifier
                    .testTag("CANCEL_PAYMENT_BUTTON")
                    .clickable(
                        interactionSource = remember {
                            // Remembering the interaction source keeps the same one across
                            // recompositions. Because indication is null below, taps show no
                            // visual feedback.
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = onCancelPayment,
                    ),
            style =
                LocalTypography.current.s16SemiBold.value.copy(
                    color = LocalSwitchColors.current.disabledCheckedTrackColor.value,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                ),
        )
    }
}
