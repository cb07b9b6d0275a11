/*
 * Returns a lambda with the shape of a text field decorationBox. It centres the inner field and
 * shows a one-line hint in HintTextColor while the shared text state is empty.
 */
package app.esim.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.esim.theme.HintTextColor

fun HintedTextFieldContent(
    hint: String,
    textStyle: TextStyle,
    textState: MutableState<TextFieldValue>
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Reading textState here makes the hint appear and vanish on recomposition as the text
        // changes. The hint comes before innerTextField, so the field is drawn over it.
        if (textState.value.text.isEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                color = HintTextColor,
                maxLines = 1,
                style = textStyle
            )
        }
        innerTextField()
    }
}
