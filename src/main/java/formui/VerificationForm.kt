/*
 * The pieces of the verification document form (validation/ui/VerificationValidationContentKt): its
 * fonts and text style, styled (HTML) text, the labelled input of one document field, and the form's
 * frame with its bar.
 */
package formui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.verification.model.FieldDescriptor
import com.velrato.feature_verification.R
import theme.LocalAppColors
import ui.verification.VerificationUiState

/** Titles of the form. */
val TitleFont: FontFamily = FontFamily(Font(R.font.jost_medium))

/** Body text of the form. */
val BodyFont: FontFamily = FontFamily(Font(R.font.jost_regular))

fun appTextStyle(font: FontFamily, size: TextUnit): TextStyle = TextStyle(fontFamily = font, fontSize = size)

/** [text] with its HTML markup (bold, italic, links, line breaks) as spans. */
fun parseStyledText(text: String): AnnotatedString = AnnotatedString.fromHtml(text)

/**
 * One document field: its name above, the input (placeholder while empty) and its description below.
 * [isFocused] takes the focus to this input when it is first shown; [bigHint] shows the placeholder
 * in the title size instead of the body size; [isLast] gives the form's last input the keyboard's Done action.
 */
@Composable
fun LabeledTextField(
    fields: FieldDescriptor,
    onValueChange: (String) -> Unit,
    isFocused: Boolean,
    bigHint: Boolean,
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
) {
    val focusRequester = remember { FocusRequester() }
    Column(modifier.fillMaxWidth().padding(top = 12.dp)) {
        Text(
            text = fields.name,
            color = LocalAppColors.current.textSecondary,
            style = appTextStyle(BodyFont, units.fixedSp(13)),
        )
        OutlinedTextField(
            value = fields.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).focusRequester(focusRequester),
            placeholder = {
                Text(fields.placeholder, style = appTextStyle(if (bigHint) TitleFont else BodyFont, units.fixedSp(if (bigHint) 20 else 15)))
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = if (isLast) ImeAction.Done else ImeAction.Next),
        )
        fields.description?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(2131100649),
                style = appTextStyle(BodyFont, units.fixedSp(12)),
            )
        }
    }
    if (isFocused) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/** The form's frame: [topBar] above, [content] filling the rest. */
@Composable
fun VerificationScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        Box(Modifier.fillMaxWidth().weight(1f)) { content() }
    }
}

/**
 * The form's bar: its action button at the end ([onClick] sends the documents); a spinner stands in
 * for it while [uiState] is loading.
 */
@Composable
fun VerificationTopBar(uiState: VerificationUiState, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f))
        if (uiState.isLoading) {
            CircularProgressIndicator(Modifier.size(24.dp))
        } else {
            TextButton(onClick = onClick) {
                Text(stringResource(R.string.continue_button), style = appTextStyle(TitleFont, units.fixedSp(16)))
            }
        }
    }
}
