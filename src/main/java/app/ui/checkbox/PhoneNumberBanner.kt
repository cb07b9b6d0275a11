/*
 * Shows a centered block for one phone number. The header is either an icon with a platform name,
 * when nameRes is given, or the country name looked up from fromCountryCode. Below it, a row holds
 * the country flag and the number, with the number forced to left-to-right layout. An optional
 * trailing slot comes next, then a 1dp divider that fades out at both ends. The top-level sizes
 * size the flag and the header icon.
 */
package app.ui.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import app.esim.theme.LocalAppColors
import app.esim.theme.LocalAppTypography
import app.locale.FlagResources

/**
 * Used as the flag's height, so the flag is 38dp wide by 28dp tall together with SmallSpacing.
 */
val TinySpacing = 28.dp
/**
 * Used as the flag's width.
 */
val SmallSpacing = 38.dp
/**
 * Rounds the flag's corners by 6dp after it is cropped.
 */
val CornerShape = RoundedCornerShape(6.dp)

/**
 * Size of the square header icon drawn from nameRes.
 */
val IconBoxSize = 48.dp

@Composable
fun PhoneNumberBanner(
    fromCountryCode: String,
    phoneNumberDisplay: String,
    nameRes: Int?,
    platformName: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
    dividerTopPadding: Dp = 24.dp,
) {
    // Passed to FlagResources for both the country-name lookup and the flag drawable lookup.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A non-null nameRes selects the icon and platform header, and platformName is shown only
        // in this branch. In both branches fromCountryCode still picks the flag below.
        if (nameRes != null) {
            // contentDescription is null, so screen readers get the platform from the Text below
            // rather than from the icon.
            Image(
                painter = painterResource(nameRes),
                contentDescription = null,
                modifier = Modifier.size(IconBoxSize),
            )
            Text(
                text = platformName,
                modifier = Modifier.padding(top = 8.dp),
                style = LocalAppTypography.current.textStyleDefault,
                color = LocalAppColors.current.primary
            )
        } else {
            // Full width with 20dp side padding and centered text, so a long country name wraps
            // inside that width.
            Text(
                text = FlagResources.countryName(context, fromCountryCode),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = LocalAppTypography.current.textStyleBody,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center
            )
        }
        // phone number row
        Row(
            Modifier.padding(top = 8.dp),
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            // With ContentScale.Crop, a flag drawable of another aspect ratio fills the 38x28dp
            // box and its excess is cut off instead of being stretched.
            Image(
                painter = painterResource(FlagResources.flagResId(context, fromCountryCode)),
                contentDescription = null,
                modifier = Modifier
                    .width(SmallSpacing)
                    .height(TinySpacing)
                    .clip(CornerShape),
                contentScale = ContentScale.Crop,
            )
            // Phone numbers are always laid out left to right, also in RTL locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    modifier = Modifier,
                    text = phoneNumberDisplay,
                    color = AppColors.textPrimary
                )
            }
        }
        // The caller's content goes between the number row and the divider. When trailing is null,
        // nothing is added there.
        trailing?.invoke()
        // The gradient runs transparent, then the divider color, then transparent, so the 1dp line
        // fades at both edges. dividerTopPadding, 24dp by default, sets the gap above it.
        Box(
            Modifier
                .padding(top = dividerTopPadding)
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(Color.Transparent, AppColors.divider, Color.Transparent)
                    )
                )
        )
    }
}
