/*
 * Decorates a coupon text field by drawing a placeholder hint while the text is empty. The
 * editable inner field is always drawn.
 */
package app.discount3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

@Composable
fun DiscountTextFieldDecorator(textState: MutableState<TextFieldValue>, innerTextField: @Composable () -> Unit) {
    // Box stacks the hint and the field in the same spot, so the cursor sits over the hint.
    Box() {
        // Reading textState.value makes this recompose as the user types. The hint vanishes at the
        // first character, and a space counts as text.
        if (textState.value.text.isEmpty()) {
            Text(
                text = stringResource(R.string.common_coupon_code),
                color = EsimColorDefaults.localColors.current.textDisabled,
                style = Typography.localTextStyles.current.regular16
            )
        }
        // Drawn after the hint so the field sits on top; without this call no editable field
        // appears.
        innerTextField()
    }
}
