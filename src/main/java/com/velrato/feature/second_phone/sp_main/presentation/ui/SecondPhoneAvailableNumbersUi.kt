/*
 * Renders the phone numbers offered for a second line: a title, one tappable card per available
 * number, a "show more" action, and a standalone price row. SecondPhoneAvailableNumbersContentUi
 * is the entry point. It places AvailableNumbersTitle and one AvailableNumberCard per list item,
 * then forwards card taps and the show-more tap to the caller's callbacks. It also reports the
 * shown list to onAvailableNumbersShow once while it stays in composition, guarded by a remembered
 * flag. Flag images and region names come from FlagCountryMapper, keyed on each number's country
 * code.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.TopRoundedBorderBox
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.R
import com.velrato.core_resources.formatCurrency
import com.velrato.feature.second_phone.sp_main.data.AvailableSecondPhone
import kotlinx.coroutines.flow.filter

/**
 * On tap the card passes its own non-null phone to onClick, although the callback type allows
 * null.
 */
@Composable
fun AvailableNumberCard(
    phone: AvailableSecondPhone,
    modifier: Modifier = Modifier,
    onClick: (AvailableSecondPhone?) -> Unit
) {
    val context = LocalContext.current
    val cardShape = RoundedCornerShape(20.dp)
    // Holds the flag drawable id for the country, drawn by the Image below. It is cached until
    // countryCode changes, so the mapper is not called again on every recomposition.
    val regionNameId = remember(phone.countryCode) {
        FlagCountryMapper.getFlagResId(context, phone.countryCode)
    }
    // Localized region name for the same country code, cached the same way.
    val regionName = remember(phone.countryCode) {
        FlagCountryMapper.getRegionNameDefault(context, phone.countryCode)
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable { onClick.invoke(phone) },
        shape = cardShape,
        color = AppColors.current.cardBackground
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(regionNameId), null)
            Text(regionName)
            Text(phone.phoneNumber)
        }
    }
}

/**
 * Limited to one line, so a long translation is cut off rather than wrapped.
 */
@Composable
fun AvailableNumbersTitle()
{
    Text(
        text = stringResource(R.string.sp_select_any_of_new_available_numbers),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 8.dp),
        color = AppColors.current.textPrimary,
        maxLines = 1,
        style = EsimTextStyles.current.semibold22
    )
}

/**
 * Lays out "from", the formatted amount and "per month" in a row with 3dp gaps, with the amount in
 * the larger bold style.
 */
@Composable
fun PriceRow(price: Double, currency : String = "USD") {
    Row(
        modifier = Modifier.padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        Text(
            text = stringResource(R.string.from),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.medium12
        )
        Text(
            text = formatCurrency(price, currency, 2),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.bold28
        )
        Text(
            text = stringResource(R.string.per_month),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.medium12
        )
    }
}

@Composable
fun SecondPhoneAvailableNumbersContentUi(
    modifier: Modifier = Modifier,
    availableNumbers: List<AvailableSecondPhone>,
    onAvailableNumberClicked: (AvailableSecondPhone?) -> Unit,
    onShowMoreNumbersClicked: () -> Unit,
    onAvailableNumbersShow: (List<AvailableSecondPhone>) -> Unit,
) {
    // Remembered, so it survives recompositions and list changes and resets only when this
    // composable leaves composition.
    var showEventSent by remember { mutableStateOf(false) }

    // The effect restarts whenever the list changes, and snapshotFlow over this plain parameter
    // emits the current list once per start. Example: an empty list passes nothing; a later list
    // of 3 fires the callback and sets the flag; a following list of 5 is then filtered out.
    LaunchedEffect(availableNumbers) {
        snapshotFlow { availableNumbers }
            .filter { it.isNotEmpty() && !showEventSent }
            .collect {
                // Відправляємо подію лише раз
                onAvailableNumbersShow(availableNumbers)
                // Once this is true, the filter rejects every later list for as long as the flag
                // is remembered.
                showEventSent = true
            }
    }

    TopRoundedBorderBox(
        modifier = modifier.fillMaxWidth(),
        showBorder = true
    ) {
        Column {
            AvailableNumbersTitle()

            // Each tap forwards the tapped card's phone unchanged to the caller.
            availableNumbers.forEach { phone ->
                AvailableNumberCard(
                    phone = phone,
                    onClick = { selected -> onAvailableNumberClicked.invoke(selected) }
                )
            }

            // Padding comes before clickable, so the tap area excludes the 16dp margins (24dp on
            // top).
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clickable {
                        onShowMoreNumbersClicked.invoke()
                    },
                text = stringResource(R.string.sp_show_more_numbers),
                color = AppColors.current.iconPrimary,
                textAlign = TextAlign.Center,
                style = EsimTextStyles.current.medium14
            )
        }
    }
}
