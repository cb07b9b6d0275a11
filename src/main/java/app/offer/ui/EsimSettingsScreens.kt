/*
 * Renders a full-screen price view with a gradient background: a top bar with an HTML-formatted
 * title, then a departure country row, an optional fading summary of the included value, a
 * tappable destination row and four price rows. All content is read from one UiState, and the
 * screen itself calls back only on back and on choosing a country. While prices load, the price
 * rows fade out but keep their layout space, and a loader is drawn centered over them. The shared
 * shape and spacing values at the top set the corner radii and several icon sizes used by the
 * private composables below.
 */
package app.offer.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimThemeAccessors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.esim.theme.AppColors
import app.indicator.CountryItem
import app.locale.FlagResources
import app.dialogs.PriceInfo
import app.dialogs.UiState
import app.offer.R
import app.ui.common.Backgrounds
import app.ui.compose5.HtmlTextUtils
import app.ui.search.EsimTopBar
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import java.util.Locale

/**
 * The Int argument is a percentage of the shorter side, so 50 rounds both ends fully into a pill.
 */
private val pillShape = RoundedCornerShape(50)
private val cardShape = RoundedCornerShape(16.dp)
private val smallCardShape = RoundedCornerShape(12.dp)
private val largeSpacing = 20.dp
private val smallSpacing = 18.dp
/**
 * Despite the name, SettingsRow uses this as the leading icon's size: 20.dp, the same value as
 * largeSpacing.
 */
private val contentSpacing = largeSpacing
/**
 * SettingsRow uses this as the size of the price icon: 18.dp, the same value as smallSpacing.
 */
private val iconSpacing = smallSpacing

@Composable
fun CountrySelectionScreen(
    uiState: UiState,
    onBackClick: () -> Unit,
    onChooseCountryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once here and passed down because FlagResources looks up flag drawables
    // and country labels through a Context rather than through composable resource calls.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Backgrounds.screenGradient)
    ) {
        // The column, not the outer box, takes the system bar padding. The gradient therefore
        // still fills the area behind the status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            EsimTopBar(
                title = HtmlTextUtils.annotated(
                    AppColors.current.accent,
                    // The title is parsed as HTML, so line breaks become <br/>.
                    stringResource(R.string.esim_flag_title).replace("\n", "<br/>")
                ),
                onBackClick = onBackClick,
                horizontalPadding = largeSpacing,
                titleSpacing = 10.dp
            )

            // Weight 1f gives the price content all the height left below the top bar.
            BoxWithConstraints(modifier = Modifier.weight(1f)) {
                PricesContent(uiState, context, onChooseCountryClick)
            }
        }
    }
}

@Composable
private fun PricesContent(
    uiState: UiState,
    context: Context,
    onChooseCountryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The departure row is display-only: a null onClick, with flag and label resolved from
        // fromCountryCode.
        CountryItem(
            flagResId = FlagResources.getFlagResId(context, uiState.fromCountryCode),
            label = FlagResources.getCountryLabel(context, uiState.fromCountryCode),
            title = stringResource(R.string.esim_tarif_activate),
            showTrailing = true,
            onClick = null
        )
        // When showIncludedSms is false the content lambda emits nothing. Toggling the flag fades
        // the summary in or out and resizes the column between the two country rows.
        AnimatedContent(
            targetState = uiState.showIncludedSms,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "includedSmsCard"
        ) { showIncludedSms ->
            if (showIncludedSms) {
                SummaryHeader(uiState)
            }
        }
        // Only the destination row is clickable. It forwards taps to onChooseCountryClick so the
        // caller can open a country picker.
        CountryItem(
            flagResId = if (uiState.toCountryCode.isEmpty()) {
                R.drawable.esim_ic_marker
            } else {
                FlagResources.getFlagResId(context, uiState.toCountryCode)
            },
            label = if (uiState.toCountryCode.isEmpty()) {
                ""
            } else {
                FlagResources.getCountryLabel(context, uiState.toCountryCode)
            },
            title = stringResource(R.string.esim_tarif_activate),
            showTrailing = true,
            onClick = onChooseCountryClick
        )

        // This spacer sets a fixed 2.dp gap between the destination row and the price block.
        Spacer(modifier = Modifier.height(2.dp))

        // Prices are hidden while they are loading.
        val pricesAlpha by animateFloatAsState(
            targetValue = if (uiState.isLoadingPrices) 0f else 1f,
            animationSpec = tween(300),
            label = "pricesAlpha"
        )

        // The rows and the loader share one Box so the loader overlaps the rows instead of being
        // placed below them.
        Box(
            modifier = Modifier
                .padding(top = 14.dp)
        ) {
            // The rows stay composed at every alpha. Alpha changes only how they are drawn, so the
            // Box keeps the rows' height during loading and the centered loader has room. Example:
            // when isLoadingPrices turns true, alpha animates from 1 to 0 over 300 ms while the
            // block height stays the same.
            PriceLines(uiState, modifier = Modifier.alpha(pricesAlpha))

            // The loader appears and disappears at once with the flag, while the rows fade over
            // 300 ms. Briefly, both are visible.
            if (uiState.isLoadingPrices) {
                EsimLoaderAnimation(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(R.dimen.esim_loader_size))
                )
            }
        }
    }
}

@Composable
private fun EsimLoadingCard(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.esim_loading_title),
            style = Typography.current.regular14,
            color = AppColors.current.textPrimary
        )
        if (visible) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(EsimColorDefaults.badgeBackground)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_loading_badge),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = stringResource(R.string.esim_loading_badge),
                    modifier = Modifier.padding(start = 4.dp),
                    style = Typography.current.medium14,
                    color = Color.White
                )
            }
        }
    }
}

@Composable
private fun SummaryHeader(uiState: UiState, modifier: Modifier = Modifier) {
    // The summary has a single line: a fixed badge label on the left and uiState.headerValue at
    // the right edge.
    Column(modifier = modifier.fillMaxWidth()) {
        TitleWithSubtitle(
            title = stringResource(R.string.esim_flag_badge),
            subtitle = uiState.headerValue
        )
    }
}

@Composable
private fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    val colors = AppColors.current
    Row(
        modifier = modifier
            .clip(pillShape)
            .background(colors.bgElevated)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_simcard),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colors.iconPrimary)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            style = Typography.current.regular13,
            color = colors.accent
        )
    }
}

@Composable
private fun PriceLines(uiState: UiState, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        SettingsRow(
            iconRes = R.drawable.ic_settings_switch_sim,
            title = stringResource(R.string.settings_switch_sim),
            price = uiState.firstRowPrice
        )
        SettingsRow(
            iconRes = R.drawable.ic_settings_chat,
            title = stringResource(R.string.settings_chat),
            price = uiState.secondRowPrice,
            modifier = Modifier.padding(top = 12.dp)
        )
        SettingsRow(
            iconRes = R.drawable.ic_settings_legal,
            title = stringResource(R.string.settings_legal_info),
            price = uiState.thirdRowPrice,
            modifier = Modifier.padding(top = 12.dp),
            unavailable = uiState.pricesUnavailable
        )
        SettingsRow(
            iconRes = R.drawable.ic_settings_faq,
            title = stringResource(R.string.settings_faq),
            price = uiState.fourthRowPrice,
            modifier = Modifier.padding(top = 12.dp),
            subtitle = uiState.fourthRowSubtitle,
            unavailable = uiState.pricesUnavailable
        )
    }
}

/**
 * Lays out one price row: a leading icon, a title block that takes the spare width, and either the
 * price or an unavailable warning at the right edge. When unavailable is true the price argument
 * is not read at all. When it is false, price.showIcon controls whether the price icon is shown
 * before the formatted price.
 */
@Composable
private fun SettingsRow(
    @DrawableRes iconRes: Int,
    title: String,
    price: PriceInfo,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    unavailable: Boolean = false
) {
    // Colors come from EsimThemeAccessors, while the title and price colors come from
    // EsimColorDefaults. The warning and secondary text colors therefore follow the theme
    // accessor.
    val colors = EsimThemeAccessors.colors
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(contentSpacing)
        )
        // Weight 1f lets the title column absorb all the width left over, which pushes the price
        // or warning to the row's end. A long title wraps rather than displacing them.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
        ) {
            Text(
                text = title,
                style = EsimThemeAccessors.typography.regular14,
                color = EsimColorDefaults.titleText
            )
            // A null subtitle adds no second line, so rows without one stay a single text line
            // high.
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 2.dp),
                    style = EsimThemeAccessors.typography.regular13,
                    color = colors.textSecondary
                )
            }
        }
        // The warning icon and text take the place of the whole price area, including the optional
        // price icon.
        if (unavailable) {
            Icon(
                painter = painterResource(R.drawable.ic_information),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(smallSpacing),
                tint = colors.warning
            )
            Text(
                text = stringResource(R.string.esim_unavailable),
                modifier = Modifier.padding(end = 4.dp),
                style = EsimThemeAccessors.typography.regular14,
                color = colors.warning
            )
        } else {
            if (price.showIcon) {
                Image(
                    painter = painterResource(R.drawable.ic_price),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(iconSpacing)
                )
            }
            // formattedPrice is parsed as HTML by HtmlTextUtils, with the accent color passed in.
            // Markup in the price string can therefore style parts of it, while the remaining text
            // gets the priceText color.
            Text(
                text = HtmlTextUtils.annotated(colors.accent, price.formattedPrice),
                modifier = Modifier.padding(end = 4.dp),
                style = EsimThemeAccessors.typography.regular14.copy(fontWeight = FontWeight.SemiBold),
                color = EsimColorDefaults.priceText
            )
        }
    }
}

@Composable
private fun InfoCard(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    val colors = AppColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(colors.bgSecondary)
            .padding(start = 14.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(smallCardShape)
                .background(colors.bgElevated),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_simcard),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(colors.iconPrimary)
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = title,
                style = Typography.current.regular14,
                color = colors.textPrimary
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    style = Typography.current.regular13,
                    color = colors.textSecondary
                )
            }
        }
    }
}

/**
 * Lays out a title that takes the free width, with a 12.dp price icon and a white value at the
 * right edge. A long title wraps before it can push the value off screen.
 */
@Composable
private fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            style = Typography.current.regular14,
            color = EsimColorDefaults.titleText
        )
        Image(
            painter = painterResource(R.drawable.ic_price),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.dp)
                .size(12.dp)
        )
        Text(
            text = subtitle,
            style = Typography.current.regular14,
            color = Color.White
        )
    }
}

@Composable
private fun UppercaseLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text.uppercase(Locale.ROOT),
        style = Typography.current.medium12,
        color = EsimColorDefaults.labelText,
        modifier = modifier
    )
}
