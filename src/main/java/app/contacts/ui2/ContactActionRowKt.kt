/*
 * Draws one contact row: a rounded flag chosen from a phone number's region, then the phone number
 * filling the leftover width, then an optional one-line subtitle and an optional icon.
 * ContactActionRow puts FlagIcon first. FlagIcon looks up the region code and flag resource once
 * for each context and flagPhone pair. The file-level dp values fix the row's size, insets and
 * flag shape.
 */
package app.contacts.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import theme.LocalTextStyles
import app.locale.FlagResources
import format.PhoneNumbers
import app.ui.compose5.drawDrawableFitted
import app.ui.compose5.rememberDrawable
import components.clampedText
import components.withWeight
import uikit.drawableBackground

/**
 * Applied outside the background, so each row's background is inset by 1dp and neighbouring rows
 * show a 2dp gap.
 */
private val outerPadding = 1.dp
/**
 * With rowPadding on all sides, the content gets 60 - 2 * 16 = 28dp of height, which is exactly
 * flagHeight.
 */
private val rowHeight = 60.dp
private val rowPadding = 16.dp
private val flagWidth = 38.dp
private val flagHeight = 28.dp
private val flagShape = RoundedCornerShape(8.dp)
private val phoneStartPadding = 10.dp
private val phoneEndPadding = 4.dp
private val iconSize = 20.dp

@Composable
fun ContactActionRow(
    phone: String,
    flagPhone: String,
    modifier: Modifier = Modifier,
    icon: Int?,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Used only to choose which side the phone text aligns to.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Taps give no ripple or indication. With a null onClick the row gets no clickable at all, so
    // it does not react to taps.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
    } else {
        Modifier
    }
    // The clickable comes after the background but before rowPadding, so taps anywhere inside the
    // 1dp outer inset count, including the 16dp inner padding.
    Row(
        modifier = modifier
            .padding(outerPadding)
            .fillMaxWidth()
            .height(rowHeight)
            .drawableBackground(R.drawable.bg_contact_row)
            .then(clickModifier)
            .padding(rowPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlagIcon(flagPhone)
        // Row measures weighted children after unweighted ones, so the subtitle and icon take
        // their natural width first and the phone gets what is left.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = phoneStartPadding, end = phoneEndPadding),
        ) {
            // Phone numbers are always laid out left-to-right, aligned to the row's start side
            clampedText(
                phone,
                withWeight(LocalTextStyles.current.body, FontWeight.Medium, (-0.01).em).copy(
                    textAlign = if (isRtl) TextAlign.Right else TextAlign.Left,
                    textDirection = TextDirection.Ltr,
                ),
                colorResource(R.color.text_primary),
                null,
                0,
            )
        }
        // Only a null subtitle is skipped; an empty string still adds a Text.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = withWeight(LocalTextStyles.current.body, FontWeight.Medium)
                    .copy(textAlign = TextAlign.End),
            )
        }
        // The icon is drawn fitted into a fixed 20dp square at the row's end.
        if (icon != null) {
            Box(modifier = Modifier.size(iconSize).drawDrawableFitted(rememberDrawable(icon), false))
        }
    }
}

/**
 * Derives the flag from flagPhone, not from the displayed phone, so the two may differ in format.
 */
@Composable
fun FlagIcon(flagPhone: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on context and flagPhone, so the region lookup runs again only when one of them
    // changes.
    val flagResId = remember(context, flagPhone) {
        FlagResources.getFlagResId(context, PhoneNumbers.getRegionCode(flagPhone))
    }
    val flag = rememberDrawable(flagResId)
    // The box is sized before it is clipped, so the flag drawable is cut to 8dp rounded corners
    // within a 38 by 28dp box.
    Box(modifier = modifier.size(flagWidth, flagHeight).clip(flagShape).drawableBackground(flag))
}
