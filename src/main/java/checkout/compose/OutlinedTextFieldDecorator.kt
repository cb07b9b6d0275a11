/*
 * Wraps an inner text field for MeasuredSlots when the composer's t check passes, and otherwise
 * calls composer.O(). It reads the current progress and takes the ratio of the two label styles'
 * values. Three paddings are converted through density. Two text lambdas built from the
 * placeholder go into the slots.
 */
package checkout.compose

import androidx.compose.runtime.a_2
import com.velrato.feature_user_checkout.presentation.ui.MeasuredSlots
import l0.Y0_2
import androidx.compose.ui.text.TextStyle
import v0.e_2
import app.units2.d_2
import app.units2.p_2

class OutlinedTextFieldDecorator(
    val bounds: Dimensions,
    val leadingLabel: TextStyle,
    val trailingLabel: TextStyle,
    val density: d_2,
    val progressState: Y0_2<Float>,
    val leadingPadding: Float,
    val trailingPadding: Float,
    val verticalPadding: Float,
    val placeholderText: String,
    val placeholderColor: Long,
) : Function3<Function2<a_2, Int, Unit>, a_2, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<a_2, Int, Unit>,
        composer: a_2,
        encodedChangeFlags: Int
    ) {
        var changeFlags = encodedChangeFlags
        // If the caller gave no flag for innerTextField, it is compared: 4 if changed, 2 if not.
        if (encodedChangeFlags and 0b0110 == 0) {
            changeFlags = changeFlags or if (composer.F(innerTextField)) 4 else 2
        }
        if (composer.t(changeFlags and 0b0001, changeFlags and 0b10011 != 18)) {
            val progress = progressState.value

            // calculated sizes for composable
            val ratio = p_2.c(leadingLabel.a.b) / p_2.c(trailingLabel.a.b)
            val leadingPadding = density.t0(this.leadingPadding)
            val trailingPadding = density.t0(this.trailingPadding)
            val verticalPadding = density.t0(this.verticalPadding)

            MeasuredSlots(
                progress,
                bounds,
                ratio,
                leadingPadding,
                trailingPadding,
                verticalPadding,
                e_2.b(-1879139114, ColoredText(placeholderText, placeholderColor, trailingLabel), composer),
                e_2.b(-1472111627, CaptionText(placeholderText, placeholderColor, leadingLabel), composer),
                innerTextField,
                composer,
                changeFlags shl 24 and 0xe000000 or 0xd80000,
            )
        } else composer.O()
    }
}
