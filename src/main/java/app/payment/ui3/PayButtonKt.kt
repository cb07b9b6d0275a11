/*
 * Draws a pay button with a label line and an "amount currency" line, both in one content colour,
 * inside CustomButton. The recurrent-agreements label may follow it as a sibling in the caller's
 * layout.
 */
package app.payment.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.material3.ButtonColors
import app.buttons.buttonColors
import app.payment.ui3.CustomButton
import app.subscriptions.RecurrentAgreementsLabel
import app.theme.LocalSwitchSpacing

/**
 * contentColor follows colors like LabelButton's default text, with alpha 1.0 when enabled and 0.3
 * when disabled.
 */
@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ButtonColors = buttonColors(),
    contentColor: Color = colors.contentColor().value.copy(alpha = if (enabled) 1.0f else 0.3f),
    payLabel: String,
    amount: String,
    currency: String,
    isRecurrent: Boolean = true,
    onClick: () -> Unit
) {
    // Merging descendants lets accessibility services announce both Texts as one element.
    val mergedModifier = modifier.semantics(mergeDescendants = true) {}
    val smallRadius = LocalSwitchSpacing.current.radius20

    CustomButton(
        modifier = mergedModifier,
        content = {
            Text(text = payLabel, color = contentColor)
            Text(text = "$amount $currency", color = contentColor)
        },
        enabled = enabled,
        shape = smallRadius,
        colors = colors,
        onClick = onClick
    )

    // This label is emitted after the button, not inside it. isRecurrent defaults to true, so a
    // caller must pass false to hide it.
    if (isRecurrent) {
        RecurrentAgreementsLabel()
    }
}
