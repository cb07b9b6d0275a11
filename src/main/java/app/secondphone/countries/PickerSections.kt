/*
 * Holds the picker's building blocks. stateList and countryList read theme colors during
 * composition and hand them, with the entries and a click handler, to a remembered list-content
 * object that fills a lazy column. termsText turns a string resource into centered caption text.
 * The first anchor found in that string becomes an accent-colored, tappable span that runs a
 * debounced action. A question-mark SIM icon sits above the text.
 */
package app.secondphone.countries

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.AppColors
import app.esim.theme.LocalEsimColors
import app.esim.theme.Typography
import app.locale.HtmlLinkPatterns
import app.text.TextComposable
import app.ui.compose5.rememberClickHandler
import app.ui.compose5.rememberDebouncedAction
import billing.pricing.SecondPhonePricingEntry

@Composable
fun stateList(
    states: ArrayList<SecondPhonePricingEntry>,
    onStateClick: (SecondPhonePricingEntry) -> Unit,
    modifier: Modifier = Modifier
) {
    // The colors are read in composition and used below as remember keys, so a change to any of
    // them creates new list content.
    val onStateClickRef = rememberClickHandler(onStateClick)
    val primaryColor = AppColors.text
    val secondaryColor = AppColors.textSecondary
    val accentColor = AppColors.highlight
    val backgroundColor = AppColors.textTertiary

    // All six inputs are keys. A new states list, a new handler or any color change rebuilds
    // StatesLazyListContent; otherwise the same instance is reused across recompositions.
    val listContent = remember(secondaryColor, states, primaryColor, accentColor, backgroundColor, onStateClickRef) {
        StatesLazyListContent(
            list = states,
            onClick = onStateClickRef,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            accentColor = accentColor,
            backgroundColor = backgroundColor
        )
    }

    // The 10dp bottom content padding keeps the last row clear of the bottom edge while still
    // scrolling with the content.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 10.dp),
        content = listContent
    )
}

@Composable
fun countryList(
    countries: ArrayList<SecondPhonePricingEntry>,
    onCountryClick: (SecondPhonePricingEntry) -> Unit,
    modifier: Modifier = Modifier,
    onNoNumbersClick: (() -> Unit)? = null
) {
    val onCountryClickRef = rememberClickHandler(onCountryClick)
    val primaryColor = AppColors.text
    val secondaryColor = AppColors.textSecondary
    val accentColor = AppColors.textAccent
    val backgroundColor = AppColors.background

    // onNoNumbersClick is a key as well and is forwarded unchanged, including null. Switching
    // between null and a callback therefore rebuilds the content.
    val listContent = remember(
        onNoNumbersClick, secondaryColor, countries, primaryColor, backgroundColor, accentColor, onCountryClickRef
    ) {
        NumbersLazyListContent(
            list = countries,
            onClick = onCountryClickRef,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            accentColor = accentColor,
            backgroundColor = backgroundColor,
            onNoNumbersClick = onNoNumbersClick
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 10.dp),
        content = listContent
    )
}

@Composable
fun termsText(
    onClick: () -> Unit
) {
    val fullText = stringResource(R.string.second_phone_picker_numbers_terms)
    val accentColor = LocalEsimColors.current.accent
    // The link calls the result of rememberDebouncedAction, not onClick directly, and that result
    // is also a key for the annotated string.
    val onClickRef = rememberDebouncedAction(onClick)

    // The first group of the anchor match becomes a clickable span that runs the debounced action.
    val annotatedString = remember(fullText, accentColor, onClickRef) {
        val urlPattern = HtmlLinkPatterns.ANCHOR_PATTERN
        // find returns only the first match. Any later anchors end up inside afterUrl as plain,
        // unclickable text.
        val matchResult = urlPattern.find(fullText)

        buildAnnotatedString {
            if (matchResult != null) {
                // Text before the match is copied as is. The whole matched range, markup included,
                // is replaced by group 1 alone. For a match over indices 4..22, characters 0..3
                // are appended here.
                val beforeUrl = fullText.substring(0, matchResult.range.first)
                append(beforeUrl)

                // This requires ANCHOR_PATTERN to define at least one capture group; otherwise
                // indexing groupValues[1] throws.
                val linkText = matchResult.groupValues[1]
                // The tag only labels the annotation. ActionClickHandler ignores the annotation it
                // receives and simply runs the action.
                val actionTag = "request_number"

                withLink(
                    LinkAnnotation.Clickable(
                        tag = actionTag,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = accentColor,
                                textDecoration = TextDecoration.c
                            )
                        ),
                        linkInteractionListener = ActionClickHandler(onClickRef)
                    )
                ) {
                    append(linkText)
                }

                // range.last is inclusive, so the remainder starts one past it. In the 4..22
                // example, that is index 23 to the end.
                val afterUrl = fullText.substring(matchResult.range.last + 1)
                append(afterUrl)
            } else {
                // With no match, the whole string is shown as plain text and nothing is clickable.
                append(fullText)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.n
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sim_question),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(12.dp))
        // textTertiary colors only the parts outside the link. The link span keeps its own accent
        // color and decoration.
        TextComposable(
            text = annotatedString,
            color = AppColors.textTertiary,
            textAlign = TextAlign.Center,
            style = Typography.captionRegular.copy(fontWeight = FontWeight.k, lineHeight = 24.sp)
        )
    }
}
