/*
 * Builds the eSIM activation screen in Compose. A full-size background image sits under a top bar,
 * a header image and a scrollable column of cards. ActivationScreen reads three profile strings
 * from ActivationUiState and reports each tap as one ZalviMexAction through onAction: the help
 * card sends OnVideoClick, and each value row sends its copy action. ConfirmSection and
 * ActivationHeader build their rows through PrimaryButton, which hands layout to the shared
 * settings row and puts the tap target on a trailing arrow button.
 */
package app.activation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.esim.theme.AppColors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.settings.BodyText
import app.settings.CaptionText
import app.settings.SettingsContent as SettingsFooter
import app.settings.LabeledRow as SettingsItem
import app.settings.CardShape as SettingsScreenCardShape
import app.settings.ContentPadding as SettingsScreenContentPadding
import app.settings.DividerThickness as SettingsScreenDividerThickness
import app.settings.HorizontalPadding as SettingsScreenHorizontalPadding
import app.settings.ItemSpacing as SettingsScreenItemSpacing
import app.settings.SmallSpacing as SettingsScreenSmallSpacing
import app.settings.StrokeWidth as SettingsScreenStrokeWidth
import app.settings.TopBarHeight as SettingsScreenTopBarHeight
import app.settings.TopBar as SettingsTopBar
import app.settings.rememberStringResource as annotatedStringResource
import app.settings.withLineHeight
import app.settings.topContentPadding as topBarOffset
import androidx.compose.ui.Alignment
import uikit.rememberClickHandler
import app.ui.setup.ActivationUiState
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction

/**
 * Several constants reuse the settings screen's shared dimensions under local names, so changing
 * those shared values also moves this screen. cornerRadius is passed on positionally to the
 * settings row, and sheetSpacing is the end padding of the APN card's body text.
 */
private val screenPadding = SettingsScreenContentPadding
private val smallSpacing = SettingsScreenTopBarHeight
private val mediumSpacing = SettingsScreenHorizontalPadding
private val titleSpacing = 26.dp
private val contentSpacing = 20.dp
private val largeSpacing = 60.dp
private val tinySpacing = 4.dp
private val horizontalPadding = SettingsScreenItemSpacing
private val cardShape = SettingsScreenCardShape
private val iconSize = 80.dp
private val minButtonWidth = 33.dp
private val minButtonHeight = 32.dp
private val smallPadding = 8.dp
private val bodyTopSpacing = SettingsScreenSmallSpacing
private val spacingAfterTitle = contentSpacing
private val iconSpacing = 12.dp
private val cornerRadius = SettingsScreenDividerThickness
private val sheetSpacing = SettingsScreenStrokeWidth

// Sample eSIM profile values.
private const val smDpAddress = "smdp.example"
private const val activationCode = "ACTIVATION_CODE_PLACEHOLDER"
private const val apn = "internet"

/**
 * Built from the constants above, so its smDpAddress, activationCode and apn fields hold exactly
 * those three strings.
 */
private val previewUiState = ActivationUiState(
    smDpAddress = smDpAddress,
    activationCode = activationCode,
    apn = apn
)

/**
 * Card with a caption, a body text and one APN row whose subtitle is the APN value and whose arrow
 * button calls onClick.
 */
@Composable
private fun ActivationHeader(
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding comes before background, so the card is inset by screenPadding on each side instead
    // of filling the full width.
    Column(
        modifier = modifier
            .padding(horizontal = screenPadding)
            .fillMaxWidth()
            .background(AppColors.backgroundSecondary, cardShape)
    ) {
        CaptionText(
            text = stringResource(R.string.activation_info),
            modifier = Modifier.padding(start = horizontalPadding, top = horizontalPadding),
        )
        BodyText(
            text = annotatedStringResource(R.string.activation_de_activate_info),
            modifier = Modifier
                .padding(top = bodyTopSpacing)
                .padding(start = horizontalPadding, end = sheetSpacing)
        )
            // enabled = false makes PrimaryButton cut the APN subtitle to one line. The 20.dp
            // vertical and horizontalPadding side paddings stand in for the inner card padding
            // that ConfirmSection applies to its whole column.
            PrimaryButton(
                title = stringResource(R.string.activation_apn_title),
                subtitle = subtitle,
                onClick = onClick,
                size = 0.dp,
                enabled = false,
                selected = false,
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp)
                    .padding(start = horizontalPadding, end = horizontalPadding)
            )
        }
}

/**
 * Thin wrapper over the shared settings row: enabled only picks the subtitle's maxLines (unlimited
 * when true, 1 when false), while size and selected pass through unchanged.
 */
@Composable
private fun PrimaryButton(title: String, subtitle: String, onClick: () -> Unit, size: Dp, enabled: Boolean, selected: Boolean, modifier: Modifier) {
    // Arguments are positional, so their order must match the shared row's parameter list;
    // reordering them would compile only if the types still line up.
    SettingsItem(
        { Text(text = title) },
        { Text(text = subtitle, maxLines = if (enabled) Int.MAX_VALUE else 1) },
        {
            // The row is tappable only through this arrow button. It reuses the row title as its
            // content description, so screen readers announce which value it acts on.
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = title)
            }
        },
        cornerRadius,
        size,
        iconSpacing,
        false,
        selected,
        modifier
    )
}

/**
 * Stateless: everything shown comes from uiState and the resource strings. Every interaction
 * leaves only through onAction, so the caller owns copying, navigation and video playback.
 */
@Composable
internal fun ActivationScreen(
    uiState: ActivationUiState,
    onAction: (ZalviMexAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each handler is remembered per onAction and wrapped by the shared click handler.
    val onBackClick = rememberClickHandler(remember(onAction) { { onAction(ZalviMexAction.OnBackClick) } })
    val onHelpClick = rememberClickHandler(remember(onAction) { { onAction(ZalviMexAction.OnVideoClick) } })
    val onSmDpAddressClick = rememberClickHandler(remember(onAction) { { onAction(ZalviMexAction.OnCopySmDpAddressClick) } })
    val onActivationCodeClick = rememberClickHandler(remember(onAction) { { onAction(ZalviMexAction.OnCopyActivationCodeClick) } })
    val onApnClick = rememberClickHandler(remember(onAction) { { onAction(ZalviMexAction.OnCopyApnClick) } })
    // Read once and used as the top offset of the bar, header image and content column, so all
    // three move together if the dimension changes.
    val topBarHeight = dimensionResource(R.dimen.top_bar_height)
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Drawn first, so it sits under every later child. matchParentSize sizes it to the Box
        // without taking part in the Box's own measurement.
        Image(
            painter = painterResource(R.drawable.activation_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Only the bottom navigation-bar inset is applied here. The top offset comes from
        // topBarOffset instead, so the content stops above the navigation bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarOffset(topBarHeight))
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        ) {
            SettingsTopBar(
                annotatedStringResource(R.string.activation_title),
                onBackClick,
                Modifier.padding(top = topBarHeight)
            )
            // Stacked top paddings add up: the image starts at topBarHeight + smallSpacing +
            // mediumSpacing below the container's top.
            Image(
                painter = painterResource(R.drawable.activation_header),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = topBarHeight)
                    .padding(top = smallSpacing)
                    .padding(top = mediumSpacing)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // This column is drawn after the header image and overlaps it, starting at
            // topBarHeight + smallSpacing + 26.dp. Padding placed after verticalScroll belongs to
            // the scrolled content, so the 20.dp top and 60.dp bottom gaps scroll with the cards
            // and leave room below the last one.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topBarHeight)
                    .padding(top = smallSpacing)
                    .padding(top = titleSpacing)
                    .verticalScroll(rememberScrollState())
                    .padding(top = contentSpacing, bottom = largeSpacing)
            ) {
                HelpButton(onClick = onHelpClick)
                // The SM-DP address feeds the first row and the activation code the second, each
                // wired to its matching copy handler.
                ConfirmSection(
                    title = uiState.smDpAddress,
                    subtitle = uiState.activationCode,
                    onPrimaryClick = onSmDpAddressClick,
                    onSecondaryClick = onActivationCodeClick,
                    modifier = Modifier.padding(top = tinySpacing)
                )
                ActivationHeader(
                    subtitle = uiState.apn,
                    onClick = onApnClick,
                    modifier = Modifier.padding(top = tinySpacing)
                )
                SettingsFooter(Modifier.padding(top = tinySpacing))
            }
        }
    }
}

@Composable
private fun ConfirmSection(
    title: String,
    subtitle: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier
) {
    // The trailing padding comes after background, so it spaces the content inside the card, while
    // the leading horizontal padding insets the card itself.
    Column(
        modifier = modifier
            .padding(horizontal = screenPadding)
            .fillMaxWidth()
            .background(AppColors.backgroundSecondary, cardShape)
            .padding(horizontalPadding)
    ) {
        CaptionText(text = stringResource(R.string.activation_manual_title))
        BodyText(
            text = annotatedStringResource(R.string.activation_manual_info),
            modifier = Modifier.padding(top = bodyTopSpacing)
        )
        // Only this first row passes selected = true; both rows pass enabled = true, so long
        // values wrap instead of being cut to one line.
        PrimaryButton(
            title = stringResource(R.string.activation_smdp_address_title),
            subtitle = title,
            onClick = onPrimaryClick,
            size = 8.dp,
            enabled = true,
            selected = true,
            modifier = Modifier.padding(top = 32.dp)
        )
        // The divider drawable is stretched with FillBounds to the full card width at 1.dp height.
        Image(
            painter = painterResource(R.drawable.divider),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .height(1.dp),
            contentScale = ContentScale.FillBounds
        )
        PrimaryButton(
            title = stringResource(R.string.activation_code_title),
            subtitle = subtitle,
            onClick = onSecondaryClick,
            size = 8.dp,
            enabled = true,
            selected = false,
            modifier = Modifier.padding(top = 20.dp)
        )
    }
}

/**
 * Full-width card of iconSize (80.dp) height showing a help icon and label; a tap anywhere on it
 * calls onClick with a ripple in the ripple color.
 */
@Composable
private fun HelpButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clip comes before background and clickable, so both the fill and the ripple stay inside
    // cardShape rather than the bounding rectangle.
    Box(
        modifier = modifier
            .padding(horizontal = screenPadding)
            .fillMaxWidth()
            .height(iconSize)
            .clip(cardShape)
            .background(AppColors.backgroundSecondary)
            .clickable(
                interactionSource = null,
                indication = ripple(color = colorResource(R.color.ripple)),
                role = Role.Button,
                onClick = onClick
            )
    ) {
        // The row is aligned to the card's start and fills its height, letting the icon and text
        // center themselves vertically.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = screenPadding)
                .fillMaxHeight()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_help),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(minButtonWidth, minButtonHeight)
            )
            Spacer(modifier = Modifier.width(smallPadding))
            // The label style takes the theme's label text style and sets letter spacing to zero,
            // centered alignment and paragraph line breaking. withLineHeight then adjusts it for
            // the current density. A long translation wraps to at most two lines and ends with an
            // ellipsis.
            Text(
                text = stringResource(R.string.activation_help),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = Typography.localTextStyles.current.label.copy(
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineBreak = LineBreak.Paragraph
                ).withLineHeight(LocalDensity.current),
                color = EsimColorDefaults.localColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
