/*
 * Shows a centred notice about a recurring payment agreement, using recurrentInfo from the payment
 * options in LocalSDKPaymentOptions. A label is drawn only when that info exists, its register
 * flag is set and recurrentType() gives EXPRESS or REGULAR. In every other case the composable
 * emits nothing, not even the spacer.
 */
package com.renbero.msdk.ui.views.recurring

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.LocalSDKPaymentOptions
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI
import com.renbero.msdk.ui.utils.extensions.core.localizedString
import com.renbero.msdk.ui.utils.extensions.core.recurrentType

@Composable
fun RecurringAgreementsLabel()  {

    val recurrentUi = LocalSDKPaymentOptions.current.recurrentInfo

    recurrentUi?.let {
        if (it.register) {
            // Both stay empty unless one of the two known types matches, and the empty text then
            // makes the check below skip drawing.
            var text = ""
            var testTag = ""

            if (it.recurrentType() == RecurrentTypeUI.EXPRESS) {
                text = "recurring_type_express".localizedString()
                testTag = "RECURRING_AGREEMENTS_EXPRESS_LABEL_TEXT"
            } else if (it.recurrentType() == RecurrentTypeUI.REGULAR) {
                text = "recurring_type_regular".localizedString()
                testTag = "RECURRING_AGREEMENTS_REGULAR_LABEL_TEXT"
            }
            if (text.isNotEmpty()) {
                // The 10 dp gap sits inside the same branch, so no blank space is left when the
                // label is absent.
                Spacer(modifier = Modifier.height(10.dp))
                // Light theme uses the secondary text colour and dark theme the primary one. The
                // test tag differs per type, so UI tests can tell which agreement was shown.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(testTag),
                    style = SDKTheme.typography.s16Normal.copy(
                        color = if (!SDKTheme.colors.isDark)
                            SDKTheme.colors.textHint
                        else SDKTheme.colors.text,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}
