/*
 * Renders the country-price screen from a UiState. It shows a toolbar, a read-only field for the
 * origin number, a tappable field for choosing the destination country, and four price rows for
 * outgoing and incoming calls and SMS. countryPickerContent owns the layout and hands each price
 * line to countryRow. countryRow draws an icon, a label, an optional credit icon and the price
 * from a PriceLineUiState. The only interaction points are the back and choose-country callbacks
 * passed in by the caller, and the screen holds no state of its own.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.country.CountryResources
import app.ui.field.CountryField
import app.auth.mfa.PriceLineUiState
import app.ui.state.UiState
import app.ui.style.htmlAnnotatedString
import app.ui.style.screenBackground
import app.ui.theme.AppPalette
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.toolbar.AppToolbar

@Composable
fun countryPickerContent(
    uiState: UiState,
    onBackClick: () -> Unit,
    onChooseCountryClick: () -> Unit,
    modifier: Modifier,
) {
    // The context is read once here because the flag and country-name lookups below take it as an
    // ordinary argument.
    val context = LocalContext.current

    Box(modifier = modifier.fillMaxSize().background(screenBackground)) {
        Column(modifier = Modifier.fillMaxSize().d()) {
            // The title resource uses line breaks, the HTML renderer expects <br/>
            val title = stringResource(R.string.country_picker_title).replace("\n", "<br/>")
            AppToolbar(
                title = htmlAnnotatedString(LocalAppColors.current.accent, title),
                onBackClick = onBackClick,
                horizontalPadding = spacingLarge.dp,
                verticalPadding = 10.dp,
            )

            // Inside this Box the arrows image (20dp from the top) and the column (40dp from the
            // top) are stacked, so the fields draw over the image rather than below it.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Separator arrows
                Image(
                    painter = painterResource(id = R.drawable.ic_separator_arrows),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    contentScale = ContentScale.d,
                )

                // Only start padding is set here. The inner column adds end padding for the two
                // country fields, while the price rows span to the edge and keep their own 24dp
                // end gap on the price text.
                Column(
                    modifier = Modifier.padding(start = spacingLarge.dp, top = 40.dp),
                ) {
                    Column(
                        modifier = Modifier.padding(end = spacingLarge.dp),
                    ) {
                        // The origin field gets no click handler and is read-only, so the user
                        // cannot change it from this screen.
                        CountryField(
                            iconRes = CountryResources.flagResId(context, uiState.fromCountryIso),
                            text = uiState.fromPhoneNumberFormatted,
                            onClick = null,
                            readOnly = true,
                        )

                        Spacer(modifier = Modifier.height(2.dp))

                        // To country row
                        CountryField(
                            iconRes = if (uiState.toCountryIso.isNotEmpty()) {
                                CountryResources.flagResId(context, uiState.toCountryIso)
                            } else {
                                R.drawable.ic_flag_placeholder
                            },
                            text = if (uiState.toCountryIso.isNotEmpty()) {
                                CountryResources.countryName(context, uiState.toCountryIso)
                            } else {
                                ""
                            },
                            onClick = onChooseCountryClick,
                            hint = stringResource(R.string.choose_country),
                        )
                    }

                    // Price rows
                    countryRow(
                        iconRes = R.drawable.ic_outgoing_call,
                        textRes = R.string.text_outgoing_call,
                        state = uiState.outgoingCalls,
                        modifier = Modifier.padding(top = 24.dp),
                    )
                    countryRow(
                        iconRes = R.drawable.ic_incoming_call,
                        textRes = R.string.text_incoming_call,
                        state = uiState.incomingCalls,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                    countryRow(
                        iconRes = R.drawable.ic_outgoing_sms,
                        textRes = R.string.text_outgoing_sms,
                        state = uiState.outgoingSms,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                    countryRow(
                        iconRes = R.drawable.ic_incoming_sms,
                        textRes = R.string.text_incoming_sms,
                        state = uiState.incomingSms,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun countryRow(
    iconRes: Int,
    textRes: Int,
    state: PriceLineUiState,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.k,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(iconWidth.dp)
                .height(iconHeight.dp),
        )
        // weight(1f) gives the label all the width left after the icon, the coin and the price,
        // which pushes those last two to the row's end.
        Text(
            text = htmlAnnotatedString(LocalAppColors.current.accent, stringResource(textRes)),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 4.dp),
            color = AppPalette.labelColor,
            style = LocalAppTypography.current.body,
        )
        // The credit icon is drawn only when the state asks for it. Without it, the price text
        // sits directly after the label.
        if (state.showCoin) {
            Image(
                painter = painterResource(id = R.drawable.ic_credit_bold),
                contentDescription = null,
                modifier = Modifier
                    .size(smallSpacing.dp)
                    .padding(end = 4.dp),
            )
        }
        // The price is rendered through htmlAnnotatedString with the accent colour, like the
        // label, but uses the body style with a changed font weight.
        Text(
            text = htmlAnnotatedString(LocalAppColors.current.accent, state.priceText),
            modifier = Modifier.padding(end = 24.dp),
            color = AppPalette.valueColor,
            style = LocalAppTypography.current.body.copy(fontWeight = FontWeight.k),
        )
    }
}

/**
 * Shared dp values: spacingLarge is the toolbar's horizontal padding and the columns' side
 * padding, smallSpacing is the credit icon size, and iconWidth by iconHeight is the price-row icon
 * size (30 by 38).
 */
const val spacingLarge = 20
const val smallSpacing = 18
const val iconWidth = 30
const val iconHeight = 38
