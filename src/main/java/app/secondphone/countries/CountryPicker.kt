/*
 * Draws a country header: the country name, then a row with its flag and calling code, and, when a
 * number filter is given, a tappable row that shows the chosen state. CountryRow passes the same
 * filter state and click callback down to StatesRow, and StatesRow is the only clickable part. A
 * State filter adds its phone prefix after the calling code, while AllStates or a null filter
 * shows only the code.
 */
package app.secondphone.countries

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.AppColors
import app.esim.theme.LocalAppTypography
import app.esim.theme.LocalColors
import app.locale.FlagResources
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState

/**
 * Shape whose corners are rounded at 20 percent of the smaller side; it clips the states row.
 */
internal val contentPadding = RoundedCornerShape(20)
/**
 * Corners rounded at 6 percent, used to clip the flag image.
 */
internal val itemPadding = RoundedCornerShape(6)

/**
 * Fixed flag box; ContentScale.Crop fills it and trims any part of a flag with another aspect
 * ratio.
 */
internal val flagWidth = 38.dp
internal val flagHeight = 28.dp

@Composable
internal fun CountryRow(
    countryName: String,
    countryIso: String,
    callingCode: String,
    number: NumberFilterState?,
    onStatesClick: () -> Unit,
    modifier: Modifier
) {
    // The context is passed to FlagResources.flag with the ISO code to get the drawable id for
    // painterResource.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = countryName,
            color = AppColors.Primary,
            style = LocalAppTypography.current.title
        )
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier
                    .size(width = flagWidth, height = flagHeight)
                    .clip(itemPadding),
                painter = painterResource(FlagResources.flag(context, countryIso)),
                contentDescription = null, // decorative
                contentScale = ContentScale.Crop
            )

            // Only a State filter carries a prefix; AllStates and null both give an empty string,
            // so the code is shown alone.
            val phonePrefix = (number as? NumberFilterState.State)?.phonePrefix ?: ""
            // Example: callingCode "1" with prefix "212" shows "(+1) 212", and a blank prefix
            // shows just "(+1)".
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = if (phonePrefix.isBlank()) "(+$callingCode)" else "(+$callingCode) $phonePrefix",
                color = LocalColors.current.PrimaryText,
                style = LocalAppTypography.current.headline.copy(fontSize = 24.sp),
            )
        }
        // With no filter the states row is left out, so nothing in this header can be tapped.
        if (number != null) {
            StatesRow(
                number,
                onStatesClick,
                Modifier.padding(top = 32.dp)
            )
        }
    }
}

@Composable
internal fun StatesRow(
    number: NumberFilterState,
    onStatesClick: () -> Unit,
    modifier: Modifier
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // press ripple stay inside the rounded shape, and padding comes last, so the padded area is
    // also tappable.
    Row(
        modifier = modifier.fillMaxWidth().clip(contentPadding)
            .background(color = AppColors.Background, RectangleShape)
            .clickable(
                role = Role.Button,
                onClick = onStatesClick
            ).padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts take weight 1f, so the label and the state name split the row width equally,
        // and a long name wraps inside its half.
        Text(
            text = stringResource(R.string.states_label),
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = AppColors.SecondaryText,
            style = LocalAppTypography.current.body.copy(fontWeight = FontWeight.Medium)
        )
        // The when is exhaustive over the filter cases with no else branch, so a new
        // NumberFilterState subtype fails to compile here until it is handled.
        val stateName = when(number) {
            NumberFilterState.AllStates -> stringResource(R.string.state_all_states)
            is NumberFilterState.State -> number.name
        }
        Text(
            modifier = Modifier.weight(1f),
            text = stateName,
            color = AppColors.SecondaryText20,
            textAlign = TextAlign.End,
            style = LocalAppTypography.current.body
        )
    }
}
