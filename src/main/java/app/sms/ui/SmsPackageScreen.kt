/*
 * Renders a screen for one SMS number and its package as a single vertical column. From top to
 * bottom it shows a back header, the type and expiry rows, an optional counter panel, a package
 * card with a switch and two actions, and a scrolling settings section, with a footer image
 * overlaid at the bottom. Every tap and toggle is turned into an SmsNumberAction and passed to the
 * one onAction callback that drawSmsPackageContent receives. The helpers keep no state of their
 * own except the scroll position and the switch thumb animation, so what they show always comes
 * from the SmsPackageUi they are given.
 */
package app.sms.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.R
import app.esim.theme.AppColors
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.locale.FlagResources
import app.network.SmsNumberAction
import app.network.SmsPackageInfo
import app.network.SmsPackageUi
import app.ui.compose5.rememberClickHandler
import app.ui.compose5.screenBackgroundBrush
import app.ui.search.TopBarIconButton

/**
 * Several values chain: mediumPadding and contentPadding both resolve to smallPadding (20dp), and
 * switchThumbSize resolves to ctaIconSize (30dp). Changing smallPadding or ctaIconSize therefore
 * also changes every shape and size built on those aliases.
 */
val smallPadding = 20.dp
val tinyPadding = 4.dp
val smallRoundedShape = RoundedCornerShape(smallPadding)
val largeGap = 16.dp
val mediumPadding = smallPadding
val contentPadding = mediumPadding
val headerHeight = 64.dp
/**
 * Resolves to the same 20dp radius as smallRoundedShape through the alias chain; drawIconButtonRow
 * clips its rows to it.
 */
val contentRoundedShape = RoundedCornerShape(contentPadding)
val buttonHeight = 60.dp
val mediumRoundedShape = RoundedCornerShape(12.dp)
val iconBoxSize = 40.dp
val sideInset = 22.dp
val mediumGap = 12.dp
val bodyStartInset = 76.dp
val tinyRoundedShape = RoundedCornerShape(tinyPadding)
/**
 * The header flag is stretched to exactly badgeWidth by badgeHeight (36 by 27dp).
 */
val badgeWidth = 36.dp
val badgeHeight = 27.dp
val ctaIconSize = 30.dp
val badgeShape = RoundedCornerShape(8.dp)
/**
 * Used as the fixed width of the badges drawn by drawSectionTitle, not by drawSettingsSwitch.
 */
val switchWidth = 62.dp
/**
 * drawSettingsSwitch uses this as the track width, switchThumbSize (30dp) as the track height and
 * switchThumbGap (26dp) as the thumb diameter.
 */
val switchHeight = 49.dp
val switchThumbSize = ctaIconSize
val switchThumbGap = 26.dp
/**
 * The gap between the thumb and the track edge at either end of its travel.
 */
val switchPadding = 2.dp

/**
 * Draws a pill badge of fixed 62dp width with the text uppercased on one line. Clipping happens
 * before the background so the fill takes the rounded 8dp shape, and text wider than the badge is
 * cut off because no ellipsis is set.
 */
@Composable
fun drawSectionTitle(text: String, color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(switchWidth)
            .clip(badgeShape)
            .background(EsimColors.localColors.current.bgSecondary)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.uppercase(),
            color = color,
            maxLines = 1,
            style = Typography.localTextStyles.current.medium10
        )
    }
}

/**
 * Draws a 1dp divider and then a 64dp row of tappable labels. Each label has weight 1f, so with a
 * null inactiveLabel the active label takes the full width. With both labels present they split
 * the width equally around a 1dp vertical divider.
 */
@Composable
fun drawTwoActionRow(
    activeLabel: String,
    activeColor: Color,
    onActiveLabelClick: () -> Unit,
    inactiveLabel: String?,
    onInactiveLabelClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Horizontal divider above the actions
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(EsimColors.localColors.current.divider)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            drawClickableLabel(
                text = activeLabel,
                color = activeColor,
                onClick = onActiveLabelClick,
                modifier = Modifier.weight(1f),
            )
            // The vertical divider and the second label only appear together, so a single label
            // never shows a stray divider.
            if (inactiveLabel != null) {
                // Vertical divider between the two actions
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(EsimColors.localColors.current.divider)
                )
                drawClickableLabel(
                    text = inactiveLabel,
                    color = EsimColors.localColors.current.textPrimary,
                    onClick = onInactiveLabelClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * fillMaxHeight comes before clickable so the whole row height is the tap target.
 * wrapContentHeight comes after it so the single line of text is centred vertically within that
 * height. onClick is passed through rememberClickHandler before it is attached.
 */
@Composable
fun drawClickableLabel(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val handledClick = rememberClickHandler(onClick)
    Text(
        text = text.uppercase(),
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                role = Role.Button,
                onClick = handledClick,
            )
            .wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = Typography.localTextStyles.current.medium14,
    )
}

/**
 * The back button is placed at the top start of the Box, on top of the centred Column, so it does
 * not push the title sideways. Tapping the title row calls onClose, and the flag is resolved from
 * countryCode through FlagResources.
 */
@Composable
fun drawBackHeader(
    uiState: SmsPackageUi,
    title: String,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val handledClose = rememberClickHandler(onClose)
    val handledBack = rememberClickHandler(onBack)

    Box(modifier = Modifier.fillMaxWidth()) {
        TopBarIconButton(
            icon = R.drawable.general_back_white_24x24,
            onClick = handledBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 20.dp, top = 8.dp),
            contentDescription = "Back"
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = sideInset),
            verticalArrangement = Arrangement.spacedBy(mediumGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Horizontal padding of 76dp on each side keeps the centred title row clear of the
            // corner where the back button sits.
            Row(
                modifier = Modifier
                    .padding(horizontal = bodyStartInset)
                    .clickable(role = Role.Button, onClick = handledClose),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets a long title shrink and end in an ellipsis so the
                // 30dp icon after it stays visible, while a short title keeps its natural width.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.localTextStyles.current.semibold18
                )
                Image(
                    painter = painterResource(id = R.drawable.passport_blue_64x64),
                    contentDescription = null,
                    modifier = Modifier.size(ctaIconSize)
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ContentScale.FillBounds stretches the flag to exactly 36 by 27dp, regardless of
                // the drawable's proportions, with 4dp rounded corners.
                Image(
                    painter = painterResource(id = FlagResources.getFlagResId(context, uiState.countryCode)),
                    contentDescription = null,
                    modifier = Modifier
                        .width(badgeWidth)
                        .height(badgeHeight)
                        .clip(tinyRoundedShape),
                    contentScale = ContentScale.FillBounds
                )
                // Phone numbers always read left to right
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Text(
                        text = uiState.phoneNumberFormatted,
                        color = EsimColors.localColors.current.textPrimary,
                        style = Typography.localTextStyles.current.semibold16
                    )
                }
            }

            // The outer check keeps an empty Row out of the Column, which would otherwise still
            // add another 12dp gap from spacedBy.
            if (uiState.showFirstBadge || uiState.showSecondBadge) {
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    if (uiState.showFirstBadge) {
                        drawSectionTitle(
                            text = stringResource(R.string.sms_first_badge),
                            color = EsimColors.localColors.current.textSuccess
                        )
                    }
                    if (uiState.showSecondBadge) {
                        drawSectionTitle(
                            text = stringResource(R.string.sms_second_badge),
                            color = EsimColors.localColors.current.textAccent
                        )
                    }
                }
            }
        }
    }
}

/**
 * The title falls back to defaultPackageTitle when packageTitle is null. The switch passes its new
 * checked value to onAction. The price label acts as the active action and calls onBack, while the
 * renewal date label calls onClose and is left out when renewalDateText is null.
 */
@Composable
fun drawSmsPackageCard(
    uiState: SmsPackageUi,
    onAction: (Boolean) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    val title = uiState.packageTitle ?: uiState.defaultPackageTitle
    drawCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = smallPadding, vertical = largeGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = EsimColors.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold16
            )
            drawSettingsSwitch(
                checked = uiState.isPackageEnabled,
                onCheckedChange = onAction
            )
        }
        drawTwoActionRow(
            activeLabel = uiState.priceText,
            activeColor = EsimColors.localColors.current.accent,
            onActiveLabelClick = onBack,
            inactiveLabel = uiState.renewalDateText,
            onInactiveLabelClick = onClose,
        )
    }
}

/**
 * The header image is drawn first, so the scrolling Column paints over it. The auto-renew row has
 * no onClick, so only its switch reacts and reports to onCancel. The cancel row itself is tappable
 * and calls onAction.
 */
@Composable
fun drawDetailsSection(
    uiState: SmsPackageUi,
    onAction: () -> Unit,
    onCancel: (Boolean) -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.sms_settings_header),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            contentScale = ContentScale.FillWidth
        )

        // Modifiers before verticalScroll stay fixed outside the viewport, and padding after it
        // scrolls with the content. The bottom padding of sms_footer_height lets the last row
        // scroll above the footer image that drawSmsPackageContent overlays.
        Column(
            modifier = Modifier
                .padding(top = largeGap)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = smallPadding)
                .padding(top = 22.dp, bottom = dimensionResource(R.dimen.sms_footer_height)),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.sms_settings_title).uppercase(),
                modifier = Modifier.padding(bottom = 6.dp),
                color = EsimColors.localColors.current.textDisabled,
                style = Typography.localTextStyles.current.regular13
            )

            drawIconButtonRow(
                iconRes = R.drawable.settings_spent_next_18x18,
                text = stringResource(R.string.sms_auto_renew),
                trailingContent = {
                    drawSettingsSwitch(
                        checked = uiState.autoRenew,
                        onCheckedChange = onCancel
                    )
                }
            )

            drawIconButtonRow(
                iconRes = R.drawable.profiles_bin_blue_24x24,
                text = stringResource(R.string.sms_cancel),
                onClick = onAction
            )
        }
    }
}

/**
 * Maps each callback to one SmsNumberAction: back to Back, title tap to TitleClick, package switch
 * to PackageEnabledChange, price label to Renew, renewal label to OpenRenewal, cancel row to
 * Delete, and auto-renew switch to AutoRenewChange.
 */
@Composable
fun drawSmsPackageContent(
    uiState: SmsPackageUi,
    onAction: (SmsNumberAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(brush = screenBackgroundBrush)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // For example, an empty name with an empty country label yields typeDisplay, and a
            // null name with a non-empty country label yields that label.
            val name = uiState.name
            val status = uiState.status
            // Fall back to the country label, then to the number type
            val headerTitle = if (name == null || name.isEmpty()) {
                val countryLabel = FlagResources.getCountryLabel(context, uiState.countryCode)
                if (countryLabel.isEmpty()) uiState.typeDisplay else countryLabel
            } else {
                name
            }

            drawBackHeader(
                uiState = uiState,
                title = headerTitle,
                onBack = { onAction(SmsNumberAction.Back) },
                onClose = { onAction(SmsNumberAction.TitleClick) }
            )

            drawPackageDetails(
                uiState = uiState,
                modifier = Modifier.padding(top = 15.dp)
            )

            // The info panel appears only when status is non-null, and the package card's top
            // padding then shrinks from 20dp to 8dp to sit closer to it.
            if (status != null) {
                drawInfoPanel(
                    state = status,
                    modifier = Modifier.padding(top = 20.dp)
                )
            }

            drawSmsPackageCard(
                uiState = uiState,
                onAction = { onAction(SmsNumberAction.PackageEnabledChange(it)) },
                onBack = { onAction(SmsNumberAction.Renew) },
                onClose = { onAction(SmsNumberAction.OpenRenewal) },
                modifier = Modifier.padding(top = if (status != null) 8.dp else 20.dp)
            )

            // weight(1f) gives the settings section the height left after the sections above it.
            // This keeps its inner verticalScroll bounded to a finite viewport.
            drawDetailsSection(
                uiState = uiState,
                onAction = { onAction(SmsNumberAction.Delete) },
                onCancel = { onAction(SmsNumberAction.AutoRenewChange(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }

        // The footer is drawn after the Column, so it sits on top of the content's bottom edge. It
        // is outside systemBarsPadding, so it reaches the screen's bottom edge.
        Image(
            painter = painterResource(id = R.drawable.sms_screen_footer),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The padding is applied before clip and background, which insets the card 4dp on each side beyond
 * the caller's modifier. Clipping before the background rounds both the fill and any content that
 * overflows the corners.
 */
@Composable
fun drawCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = tinyPadding)
            .clip(smallRoundedShape)
            .background(EsimColors.localColors.current.bgSecondary)
    ) {
        content()
    }
}

@Composable
fun drawIconButtonRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // The remembered no-op keeps one lambda instance across recompositions, so
    // rememberClickHandler always receives a function even when the row has no action.
    val clickAction: () -> Unit = onClick ?: remember { {} }
    val handledClick = rememberClickHandler(clickAction)

    // Clipping comes before background and clickable so the fill and ripple stay inside the 20dp
    // rounded shape. Padding comes after clickable so the 12dp edges are still part of the tap
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .clip(contentRoundedShape)
            .background(EsimColors.localColors.current.bgSecondary)
            .then(
                // Only rows with an action react to taps
                if (onClick != null) {
                    Modifier.clickable(role = Role.Button, onClick = handledClick)
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = EsimColors.localColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.localTextStyles.current.semibold16
        )
        // Trailing content such as a switch goes after the weighted text, at the row's end.
        trailingContent?.invoke()
    }
}

/**
 * The switch holds no checked state of its own. A tap calls onCheckedChange with the opposite of
 * checked, and the thumb only moves once the caller passes the new value back in.
 */
@Composable
fun drawSettingsSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Worked numbers: when checked, the target is 49 - 26 - 2 = 21dp, so the 26dp thumb ends at
    // 47dp and leaves 2dp to the track's right edge. When unchecked, the target is 2dp, and
    // animateDpAsState animates between the two.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) switchHeight - switchThumbGap - switchPadding else switchPadding,
        label = "settingsSwitchThumb"
    )
    val thumbColor = if (checked) {
        EsimColors.localColors.current.accent
    } else {
        EsimColors.localColors.current.bgSecondary
    }

    // The track is 49dp wide and 30dp high with fully rounded ends. toggleable gives it switch
    // semantics for accessibility.
    Box(
        modifier = modifier
            .width(switchHeight)
            .height(switchThumbSize)
            .clip(CircleShape)
            .background(EsimColors.localColors.current.switchTrack)
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // CenterStart centres the 26dp thumb vertically in the 30dp track, which leaves 2dp above
        // and below. The border is only added in the checked state.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(switchThumbGap)
                .clip(CircleShape)
                .background(thumbColor)
                .then(
                    if (checked) {
                        Modifier.border(1.dp, AppColors.switchBorder, CircleShape)
                    } else {
                        Modifier
                    }
                )
        )
    }
}

/**
 * Shows counterText in bold 22 followed directly by totalText in regular 13, with no gap, both
 * vertically centred in a card with 20dp padding.
 */
@Composable
fun drawInfoPanel(state: SmsPackageInfo, modifier: Modifier) {
    drawCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.counterText,
                color = EsimColors.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.bold22
            )
            Text(
                text = state.totalText,
                color = EsimColors.localColors.current.textDisabled,
                style = Typography.localTextStyles.current.regular13
            )
        }
    }
}

/**
 * The number type row is always shown, and the expiry row only when isNotificationsEnabled is
 * true. In both rows a weighted Spacer pushes the value to the end, and alignByBaseline lines up
 * text of the same style across the row.
 */
@Composable
fun drawPackageDetails(uiState: SmsPackageUi, modifier: Modifier) {
    Column(
        modifier = modifier.padding(horizontal = smallPadding)
    ) {
        Row {
            Text(
                text = stringResource(R.string.sms_number_type),
                modifier = Modifier.alignByBaseline(),
                color = EsimColors.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold16
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = uiState.typeDisplay,
                modifier = Modifier.alignByBaseline(),
                color = EsimColors.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold16
            )
        }
        if (uiState.isNotificationsEnabled) {
            Row(modifier = Modifier.padding(top = 20.dp)) {
                Text(
                    text = stringResource(R.string.sms_expires),
                    modifier = Modifier.alignByBaseline(),
                    color = EsimColors.localColors.current.textPrimary,
                    style = Typography.localTextStyles.current.semibold16
                )
                Spacer(modifier = Modifier.weight(1f))
                // The icon and date are grouped in one Row that is aligned by baseline with the
                // label. Inside the group the icon is centred vertically and kept 6dp from the
                // date.
                Row(
                    modifier = Modifier.alignByBaseline(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.sms_expiry_icon),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 6.dp)
                    )
                    Text(
                        text = uiState.expiresText,
                        color = AppColors.warning,
                        style = Typography.localTextStyles.current.semibold16
                    )
                }
            }
        }
    }
}
