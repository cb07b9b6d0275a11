/*
 * Draws one tappable card for a phone number, with its type label, its number and its yearly
 * price. NumberSearch takes a NumberRowUiState and the current search query. When the query is not
 * blank, it highlights the part of the number that matches the query, ignoring spaces and dashes.
 * The private PriceRow draws the amount and the yearly suffix to the right. A tap passes the whole
 * state back through onClick.
 */
package app.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R

import theme.Accent
import theme.CardBackground
import theme.DefaultLabel
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.MobileLabel
import theme.TextMuted
import theme.TextSecondary

import util.formatCurrency

/**
 * The Int overload sets the corner radius as a percent of the shorter side, so each corner is 20%
 * of it.
 */
val NumberRowShape = RoundedCornerShape(20)

@Composable
internal fun NumberSearch(
    state: NumberRowUiState,
    searchQuery: String,
    onClick: (NumberRowUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The outer 2dp padding spaces the cards apart. The clip comes
    // before background and clickable, so both the fill and the ripple stay inside the rounded
    // shape. The inner 16dp padding comes after clickable, so the padded area still takes taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(NumberRowShape)
            .background(CardBackground)
            .clickable(role = Role.Button, onClick = {
                onClick(state)
            })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the label and number column take only the width PriceRow leaves. That
        // is why long numbers ellipsize instead of pushing the price off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = state.typeLabel,
                color = if (state.isMobile) MobileLabel else DefaultLabel,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.labelSmall
            )
            Text(
                text = if (searchQuery.isBlank()) {
                    AnnotatedString(state.displayNumber)
                } else {
                    // The query is stripped the same way as the display number, so "76 5" and
                    // "765" match alike.
                    val cleared = searchQuery.replace(" ", "").replace("-", "")
                    // A query made only of spaces or dashes is not blank, but it clears to
                    // nothing. It falls back to the plain number so indexOf is never called with
                    // an empty string.
                    if (cleared.isEmpty()) {
                        AnnotatedString(state.displayNumber)
                    } else {
                        // Positions in the display number of every character that is not a space or dash
                        val digitIndices = state.displayNumber.indices.filter { index ->
                            state.displayNumber[index] != ' ' && state.displayNumber[index] != '-'
                        }
                        val displayDigits = digitIndices.map { state.displayNumber[it] }.joinToString("")
                        // The search runs over the separator-free digits. For "98 76-54" and the
                        // query "765", the digits are "987654" and the match is at 2.
                        val matchIndex = displayDigits.indexOf(cleared, ignoreCase = true)
                        buildAnnotatedString {
                            // With an active query, the whole number is muted, which overrides the
                            // Text color. Only the matched span is then recolored.
                            pushStyle(SpanStyle(color = TextMuted))
                            append(state.displayNumber)
                            pop()
                            if (matchIndex >= 0) {
                                // Match positions are mapped back through digitIndices, so any
                                // separators inside the match are colored too. For the example,
                                // start is digitIndices[2] = 3 and end is digitIndices[4] + 1 = 7,
                                // which colors "76-5". A positive matchIndex ensures both lookups
                                // are in bounds.
                                addStyle(
                                    style = SpanStyle(color = Accent),
                                    start = digitIndices[matchIndex],
                                    end = digitIndices[matchIndex + cleared.length - 1] + 1
                                )
                            }
                        }
                    }
                },
                modifier = Modifier.padding(top = 4.dp),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.bodyMedium
            )
        }

        // This sits outside the weighted column, so it is measured at its full width first.
        PriceRow(state.price)
    }
}

@Composable
private fun PriceRow(price: Double, modifier: Modifier = Modifier) {
    // The label is resolved once here, outside the annotated string builder.
    val perYear = stringResource(R.string.yearly)
    Row(
        modifier = modifier.padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This has no contentDescription, so screen readers treat the currency icon as decorative.
        Image(
            painter = painterResource(R.drawable.rupees),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        // No overflow is set, so a long price or label is clipped rather than ellipsized.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Accent,
                        fontSize = 20.sp
                    )
                ) {
                    append(price.formatCurrency())
                }

                withStyle(
                    style = SpanStyle(
                        color = TextSecondary,
                        fontSize = 13.sp
                    )
                ) {
                    // The space is added inside the secondary style, so the gap takes the smaller
                    // font size.
                    append(" ")
                    append(perYear)
                }
            },
            modifier = Modifier.padding(start = 4.dp),
            maxLines = 1,
            style = LocalAppTypography.current.bodyLarge
        )
    }
}
