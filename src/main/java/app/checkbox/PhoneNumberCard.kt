/*
 * Draws the rounded phone card: a row with the country flag, country label and an info icon, then
 * the phone number in large text. The country label and flag drawable are both looked up from
 * countryIso through FlagResources on every composition. The caller's modifier is applied first,
 * so its spacing sits outside the card background. isSquare changes only the bottom corner radius.
 * The only interaction is the info icon, which invokes onAboutNumberClicked.
 */
package app.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.locale.FlagResources

@Composable
internal fun showPhoneNumberField(
    countryIso: String,
    phoneNumber: String,
    modifier: Modifier,
    isSquare: Boolean,
    onAboutNumberClicked: () -> Unit,
) {
    // Remembered so the icon's clickable keeps the same interaction source across recompositions
    // instead of getting a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val countryName = FlagResources.getCountryLabel(context, countryIso)
    val flagName = FlagResources.getFlagResId(context, countryIso)

    // For example, isSquare true gives 2dp bottom corners that meet a card below with 2dp top
    // corners; false gives 20dp, matching the top corners.
    val bottomCorner = if (isSquare) 2.dp else 20.dp

    // Bottom corners are squared when another card is attached below
    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = bottomCorner,
        bottomEnd = bottomCorner,
    )

    // The 12dp spacing separates the flag row from the phone number.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = EsimColorDefaults.localColors.current.bgPrimary, shape)
            .clip(shape) // Clip the card content to its shape
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Crop fills the fixed 27x20dp box and trims any flag whose aspect ratio differs, then
            // the 4dp clip rounds the result.
            Image(
                painter = painterResource(id = flagName),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 27.dp,
                        height = 20.dp,
                    )
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(
                countryName,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.regular16,
            )
            // The weighted spacer takes all leftover row width, which pushes the info icon to the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(app.design.resources.R.drawable.ic_outline_info_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(app.design.resources.R.color.ripple)),
                        onClick = onAboutNumberClicked,
                    ),
                tint = EsimColorDefaults.localColors.current.iconAccent,
            )
        }
        Text(
            phoneNumber,
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.medium22,
        )
    }
}
