/*
 * Draws a single-line search input as one rounded row: a tinted search icon, the text field with a
 * hint drawn over it while empty, a thin vertical divider, and a clear icon. The text is
 * controlled by the caller. The field shows searchText and reports each edit through onTextChange,
 * so the caller must store the new value and pass it back for typing to appear. An optional
 * FocusRequester is attached to the field and used once per requester to focus it and show the
 * keyboard.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors.LocalAppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles.LocalTextStyles

/**
 * The default onClear calls onTextChange with an empty string, so tapping the clear icon empties
 * the caller's own state.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    searchText: String,
    hintText: String,
    onTextChange: (String) -> Unit,
    onClear: (() -> Unit)? = { onTextChange("") },
    focusRequester: FocusRequester? = null
) {
    // The same interaction source is handed to the text field, so focus changes there are
    // collected into isFocused.
    val source = remember { MutableInteractionSource() }
    val isFocused = source.collectIsFocusedAsState()
    // The shape is remembered so the background and border share one instance across
    // recompositions.
    val borderShape = remember { RoundedCornerShape(12.dp) }
    val colors = LocalAppColors.current
    val textStyles = LocalTextStyles.current

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // запросим фокус, если передан focusRequester, и покажем клавиатуру
    LaunchedEffect(focusRequester) {
        // The effect is keyed on the requester, so it runs on first composition and again only
        // when a different requester is passed. The requester is attached to the text field below,
        // so the focus request lands on that field.
        focusRequester?.requestFocus()
        keyboardController?.show()
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.bgSecondary, borderShape)
            .border(1.dp, if (isFocused.value) Color.Transparent else Color.Transparent, borderShape)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ico_search),
            "",
            colorFilter = ColorFilter.tint(colors.iconSecondary)
        )

        // weight(1f) gives the text area all the width left after the search icon, divider and
        // clear icon are measured.
        Box(
            modifier = Modifier.padding(start = 4.dp).weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // The field passes each new string straight to onTextChange without trimming or
            // filtering.
            BasicTextField(
                value = searchText,
                onValueChange = onTextChange,
                modifier = Modifier.fillMaxWidth().then(
                    if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
                ),
                textStyle = textStyles.regular14.copy(color = colors.textPrimary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                ),
                interactionSource = source,
                singleLine = true,
                cursorBrush = SolidColor(colors.accent)
            )
            // The hint is a sibling drawn in the same Box rather than a placeholder of the field.
            // It disappears as soon as searchText holds any character, even a single space.
            if (searchText.isEmpty())
                Text(hintText, color = colors.textSecondary, style = textStyles.regular14)
        }

        // This separator is 1 dp wide and 24 dp tall and sits between the text area and the clear
        // icon.
        Box(modifier = Modifier
            .background(colors.divider)
            .width(1.dp)
            .height(24.dp))

        Icon(
            modifier = Modifier.padding(start = 12.dp).size(16.dp).clickable {
                // When onClear is null, the icon still takes taps through clickable, but nothing
                // runs.
                onClear?.invoke()
            },
            painter = painterResource(R.drawable.ico_close_sm),
            contentDescription = "",
            tint = colors.iconSecondary
        )
    }
}
