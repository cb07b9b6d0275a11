/*
 * Renders a card with the country flag and name for an ISO code, an info icon that reports taps
 * through a callback, and the phone number below them in a larger style. The country name and flag
 * drawable are looked up from countryIso through FlagCountryMapper on every recomposition, using
 * the current context. The card's bottom corner radius depends on straightTopCorners. Colors and
 * text styles are read from composition locals, so the card must be composed inside a tree that
 * provides LocalEsimColors and LocalSfProDisplay.
 */
package com.velrato.core.ui_compose.ui_compose.second_phone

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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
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
import com.velrato.core.ui_compose.R
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.FlagCountryMapper

@Composable
fun PhoneInfo(
    countryIso: String,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    straightTopCorners: Boolean = false,
    onAboutNumberClicked: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; the icon's clickable uses
    // it to track press state for the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    val country = FlagCountryMapper.getCountry(context, countryIso)
    // The returned id goes straight to painterResource, so it has to be a valid drawable resource.
    val resId = FlagCountryMapper.getFlagResource(context, countryIso)

    // Top corners always rounded; bottom corners almost square when the flag is set
    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = if (straightTopCorners) 2.dp else 20.dp,
        bottomStart = if (straightTopCorners) 2.dp else 20.dp
    )

    // The background is painted in the shape, and clip then keeps the content inside that same
    // rounded outline; the 16dp padding is applied inside the clipped area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.LocalEsimColors.current.cardBackground, shape)
            .clip(shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 27.dp, height = 20.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )

            Text(
                text = country,
                style = EsimTextStyles.LocalSfProDisplay.current.subtitle,
                color = AppColors.LocalEsimColors.current.textPrimary
            )

            // The weighted spacer takes all leftover width in the row, which pushes the icon to
            // the right edge after the flag and country name.
            Spacer(Modifier.weight(1f))

            // Padding is applied before clickable, so only the inner 18dp square of the 24dp box
            // (24 minus 3 on each side) reacts to taps and shows the ripple, which uses the
            // on-primary color.
            Icon(
                painter = painterResource(R.drawable.ic_about_phone),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(R.color.ui_color_on_primary)),
                        onClick = { onAboutNumberClicked() }
                    ),
                tint = AppColors.LocalEsimColors.current.iconTint
            )
        }

        // The number is displayed exactly as passed in, with no formatting applied.
        Text(
            text = phoneNumber,
            style = EsimTextStyles.LocalSfProDisplay.current.title,
            color = AppColors.LocalEsimColors.current.textPrimary
        )
    }
}
