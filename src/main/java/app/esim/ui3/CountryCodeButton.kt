/*
 * Draws one tappable country row: a circular flag looked up by country code, the country label,
 * and a trailing chevron, with a ripple colored from R.color.brand_gradient_gray that runs click
 * on tap. The default modifier supplies full width plus a rounded 20dp background and clip.
 * Passing a modifier replaces all three, while the clickable, the 70dp height and the padding are
 * always appended after it.
 */
package app.esim.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.locale.FlagResources

@Composable
fun CountryCodeItem(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(EsimColorDefaults.localColors.current.bgPrimary, RoundedCornerShape(20.dp))
        .clip(RoundedCornerShape(20.dp)),
    countryCode: String,
    click: () -> Unit
) {

    val context = LocalContext.current
    // The flag id lookup is remembered per countryCode, so it reruns only when the code changes.
    // The label on the next line is not remembered and is looked up again on every recomposition.
    val flagResId = remember(countryCode) { FlagResources.getFlagResId(context, countryCode) }
    val countryName = FlagResources.getCountryLabel(context, countryCode)
    // Remembered so the same source, and with it the ripple's press state, survives
    // recompositions. The clickable below and its indication share it.
    val interactionSource = remember { MutableInteractionSource() }

    val colors =  EsimColorDefaults.localColors.current
    val textStyles =  Typography.localTextStyles.current
    val gradientColor = colorResource(id = R.color.brand_gradient_gray)
    val indication = ripple(color = gradientColor)

    // Modifier order matters here. The caller's clip comes before clickable, so the ripple is
    // clipped to the rounded shape. Clickable comes before height and padding, so the whole 70dp
    // row, padding included, takes taps.
    Row(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = indication) { click() }
            .height(70.dp)
            .padding(horizontal = 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = flagResId),
            contentDescription = "",
            modifier = Modifier.size(20.dp).clip(CircleShape),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives the label all the width left over after the 20dp flag and the 16dp
        // chevron, which pushes the chevron to the row's end.
        Text(
            text = countryName,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 8.dp),
            color = colors.textPrimary,
            style = textStyles.caption
        )

        Image(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colors.iconTertiary),
        )
    }
}
