/*
 * Shows the chat item's text in the primary text colour and the given text style, with its
 * modifier passed through withPointerPassthrough; state and styles are fixed at construction.
 */
package app.payment.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.list.ChatItemUiState
import app.chats.list.ChatItemStyles
import app.esim.theme.AppColors
import modifiers.withPointerPassthrough

class ExpandableLambda(val state: ChatItemUiState, val styles: ChatItemStyles) {
    @Composable
    fun Content() {
        Text(
            text = state.text,
            modifier = withPointerPassthrough(Modifier),
            color = AppColors.textPrimary,
            style = styles.textStyle
        )
    }
}
