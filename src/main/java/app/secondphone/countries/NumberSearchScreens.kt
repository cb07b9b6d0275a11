/*
 * Draws the empty states of the number search screen. SearchEmptyState picks a layout from the
 * search result reason. For two of the three reasons it uses RequestNumberRow, which embeds a
 * clickable "request number" link in a sentence. It can also show an uppercase reset action under
 * that sentence. Both actions are debounced, so repeated taps are not all passed on.
 */
package app.secondphone.countries

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.ui.ScreenHorizontalPadding
import common.rememberDebouncedAction
import app.ui.components.ActionRow
import java.util.Locale
import app.numbers.filter.SearchUiState
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun RequestNumberRow(
    textRes: Int,
    linkTextRes: Int,
    onResetClick: (() -> Unit)?,
    onRequestNumberClick: () -> Unit,
    modifier: Modifier,
) {
    val linkWord = stringResource(2131886616)
    // The link word is formatted into the sentence, so it normally appears there and can be found
    // below.
    val text = stringResource(textRes, linkWord)
    val linkColor = LocalAppColors.current.textAccent
    val requestClick = rememberDebouncedAction(onRequestNumberClick)
    // The link word inside the formatted text becomes a clickable, underlined span.
    val linkText = remember(text, linkWord, linkColor, requestClick) {
        buildAnnotatedString {
            // Only the first occurrence is linked. For example, for "Can't find it? Request a
            // number" with the link word "Request", index is 15. The output is "Can't find it? ",
            // then the link on "Request", then the text from 22 on, which is " a number". If the
            // word is missing (index -1), the sentence is shown as plain, unlinked text.
            val index = text.indexOf(linkWord)
            if (index < 0) {
                append(text)
            } else {
                append(text.substring(0, index))
                withLink(
                    LinkAnnotation.Clickable(
                        "request_number",
                        TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                        LinkInteractionListener { requestClick() },
                    )
                ) {
                    append(linkWord)
                }
                // Index plus the word's length skips past the linked word, so the word is not
                // appended twice.
                append(text.substring(index + linkWord.length))
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Image(painterResource(2131231801), null)
        Spacer(Modifier.height(24.dp))
        Text(
            linkText,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.regular13,
        )
        Spacer(Modifier.height(12.dp))
        // The reset action is shown only when the caller passes a handler. Callers pass null to
        // hide it.
        if (onResetClick != null) {
            val resetClick = rememberDebouncedAction(onResetClick)
            Text(
                stringResource(linkTextRes).uppercase(Locale.getDefault()),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = resetClick)
                    .padding(4.dp),
                color = LocalAppColors.current.textAccent,
                style = LocalAppTypography.current.semibold13,
            )
        }
    }
}

@Composable
internal fun SearchEmptyState(
    reason: SearchUiState,
    onClearSearch: () -> Unit,
    onRequestNumberClick: () -> Unit,
    onViewAvailableClick: (CapabilityTabUiState) -> Unit,
    onResetFiltersClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SearchNoMatch offers only clearing the search. NoStock and FiltersApplied both offer to
    // request a number, with different texts and reset actions.
    when (reason) {
        SearchUiState.SearchNoMatch -> {
            ActionRow(modifier, onClearSearch)
        }
        is SearchUiState.NoStock -> {
            RequestNumberRow(
                textRes = 2131886615,
                linkTextRes = 2131886618,
                onResetClick = reason.availableTab?.let { tab ->
                    remember(tab, onViewAvailableClick) { { onViewAvailableClick(tab) } }
                },
                onRequestNumberClick = onRequestNumberClick,
                modifier = modifier
            )
        }
        SearchUiState.FiltersApplied -> {
            // When filters are applied, the reset action clears them, so it is always shown in
            // this case.
            RequestNumberRow(
                textRes = 2131886613,
                linkTextRes = 2131886617,
                onResetClick = onResetFiltersClick,
                onRequestNumberClick = onRequestNumberClick,
                modifier = modifier,
            )
        }
    }
}
