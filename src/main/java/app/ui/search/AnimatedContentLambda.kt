/*
 * Adapts a four-argument content callback to SearchFieldContent. Each call forwards the stored
 * fields unchanged, inserts the animation's target state as the third argument, and passes on the
 * composer and shifted change flags. The fields never change, so repeated calls render the same
 * inputs and differ only in the target state.
 */
package app.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Content of an AnimatedContent: renders [SearchFieldContent] for the current target state. */
class AnimatedContentLambda(
    val modifier: Modifier,
    val annotatedText: androidx.compose.ui.text.AnnotatedString,
    val text: String,
    val onTextChange: (String) -> Unit,
    val onStartClick: () -> Unit,
    val onEndClick: () -> Unit,
    val onClearClick: () -> Unit,
    val enabled: Boolean,
    val placeholder: String,
    val onPlaceholderClick: () -> Unit,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val showClearButton: Boolean,
    val textColor: Long,
    val cornerRadius: Float,
    val isFocused: Boolean,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val placeholderStyle: androidx.compose.ui.text.TextStyle,
    val placeholderColor: Long,
    val contentAlignment: C0.b_2,
    val lineAlignment: C0.b_2.c_2,
    val expanded: Boolean,
    val content: am.n_2
) : am.o_2 {

    /**
     * The scope argument is ignored. targetState must be a Boolean, because a null or any other
     * type makes the cast throw.
     */
    override fun invoke(scope: Any?, targetState: Any?, composer: Any?, changed: Any?): Any? {
        // The change flags are shifted three bits left and masked to bits 7 to 9; for example,
        // changed = 0x50 becomes 0x280, and any bits outside that range are dropped.
        SearchFieldContent(
            modifier,
            annotatedText,
            targetState as Boolean,
            text,
            onTextChange,
            onStartClick,
            onEndClick,
            onClearClick,
            enabled,
            placeholder,
            onPlaceholderClick,
            textStyle,
            singleLine,
            readOnly,
            showClearButton,
            textColor,
            cornerRadius,
            isFocused,
            horizontalPadding,
            verticalPadding,
            placeholderStyle,
            placeholderColor,
            contentAlignment,
            lineAlignment,
            expanded,
            content,
            composer as Composer,
            (changed as Int) shl 3 and 0x380
        )
        return Unit
    }
}
