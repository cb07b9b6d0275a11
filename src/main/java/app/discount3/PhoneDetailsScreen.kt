/*
 * Renders a phone details panel as one column: an optional verification button, an optional
 * centered icon with title, two icon-and-text rows, then the quantity counter block.
 * PhoneDetailsContent sets the top-level order and hands purchase state and the minus, plus and
 * reset callbacks to PurchaseControls, which passes the same state on to PhoneStatusRow. None of
 * these functions change state: each tap goes to a caller's lambda, and the panel changes only
 * when new PhoneDetailsState or PhonePurchaseState values arrive.
 */
package app.discount3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import details.PhoneDetailsState
import loading.LoadingPlaceholder
import purchase.PhonePurchaseState
import theme.AppPalette
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun PhoneDetailsContent(
    detailsState: PhoneDetailsState,
    purchaseState: PhonePurchaseState,
    onVerificationClick: () -> Unit,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier
) {
    // Only the outer column gets the caller's modifier; each child builds its own, so the caller's
    // size or padding is not applied twice.
    Column(
        modifier = modifier
    ) {
        // When showVerification is false, both the button and its 16dp spacer are skipped, so the
        // next block starts at the very top.
        if (detailsState.showVerification) {
            VerificationButton(
                onClick = onVerificationClick,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The title is inside this block, so a null iconRes hides the title too, even when title
        // has text.
        detailsState.iconRes?.let { iconRes ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                Text(
                    text = detailsState.title,
                    modifier = Modifier.padding(top = 8.dp),
                    color = LocalAppColors.current.titleText,
                    style = LocalAppTypography.current.subtitle
                )
            }
        }

        // This row wraps the string as plain text, so any markup in the resource is shown
        // literally, unlike the next row.
        DetailIcon(
            iconRes = 2131231744,
            text = AnnotatedString(stringResource(2131886653)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )

        // The second line is HTML-formatted
        DetailIcon(
            iconRes = 2131231745,
            text = AnnotatedString.fromHtml(stringResource(2131886654)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )

        // Purchase Controls
        PurchaseControls(
            state = purchaseState,
            onMinusClick = onMinusClick,
            onPlusClick = onPlusClick,
            onResetClick = onResetClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
    }
}

/**
 * The reset text's 10dp top padding comes before clickable, so it stays outside the touch area,
 * while the 6dp padding after clickable enlarges the tappable region around the text.
 */
@Composable
private fun PurchaseControls(
    state: PhonePurchaseState,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween puts minus at the start edge, plus at the end and the count between.
        // canDecrease and canIncrease only choose alpha 1 or 0.5; both click handlers stay
        // attached in either case, so taps always reach the callbacks.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus Button
            Image(
                painter = painterResource(2131231251),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (state.canDecrease) 1f else 0.5f)
                    .clickable(onClick = onMinusClick)
            )

            // Count Text
            Text(
                text = state.quantity.toString(),
                color = AppPalette.counterText,
                style = LocalAppTypography.current.display.copy(fontSize = 40.sp)
            )

            // Plus Button
            Image(
                painter = painterResource(2131231252),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (state.canIncrease) 1f else 0.5f)
                    .clickable(onClick = onPlusClick)
            )
        }

        // It uses the same state as the counter, so loading and price updates show together with
        // the quantity.
        PhoneStatusRow(
            state = state,
            modifier = Modifier.fillMaxWidth()
        )

        // Reset Text Button
        Text(
            text = stringResource(2131886656),
            modifier = Modifier
                .padding(top = 10.dp)
                .clickable(onClick = onResetClick)
                .padding(6.dp),
            color = AppPalette.accent,
            style = LocalAppTypography.current.body.copy(
                fontWeight = FontWeight.k
            )
        )
    }
}

@Composable
private fun DetailIcon(iconRes: Int, text: AnnotatedString, modifier: Modifier) {
    // The 24dp icon and the text, 12dp apart, are centered vertically against each other, so
    // taller wrapped text stays aligned with the icon's middle.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = AppPalette.primaryText,
            style = LocalAppTypography.current.body.copy(
                fontWeight = FontWeight.k
            )
        )
    }
}

@Composable
private fun PhoneStatusRow(
    state: PhonePurchaseState,
    modifier: Modifier
) {
    // Quantity and format argument are both fixed at 1, so the label uses the one-item form and
    // ignores state.quantity.
    val statusText = pluralStringResource(2131755031, 1, 1)
    // Appends " =" and uppercases with locale-invariant rules, e.g. "abc" becomes "ABC =".
    val shortStatus = (statusText + " =").uppercase()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = shortStatus,
            color = AppPalette.secondaryText,
            style = LocalAppTypography.current.caption
        )
        // While loading, a fixed 52x14dp placeholder replaces both the icon and the price; the
        // caption label shows in both states.
        if (state.isLoading) {
            // Placeholder shown while the value is being loaded
            LoadingPlaceholder(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(52.dp, 14.dp)
            )
        } else {
            Image(
                painter = painterResource(2131231673),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(18.dp)
            )
            // priceText is shown exactly as given.
            Text(
                text = state.priceText,
                modifier = Modifier.padding(start = 4.dp),
                color = AppPalette.secondaryText,
                style = LocalAppTypography.current.label
            )
        }
    }
}
