/*
 * Builds the settings screen. SettingsScreen stacks ProfileHeader and SettingsList in one
 * vertically scrolling column, and every tap goes up as a SettingsEvent through the single
 * onAction callback. The composables keep no state of their own besides the scroll position and
 * the info popup flag. Which header parts and list rows appear is decided from private
 * SettingsState extensions read at each recomposition. ProfileHeader tags its children with
 * HeaderSlot ids and leaves positions to HeaderMeasurePolicy, while SocialLinksRow and LabelText
 * measure their children themselves. Text styles go through adjustTextStyle and are remembered per
 * typography and density.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.velrato.feature_settings.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_settings.R
import com.velrato.feature_settings.presentation.ConnectionState
import com.velrato.feature_settings.presentation.SettingsContract.Social
import com.velrato.feature_settings.presentation.SettingsEvent
import app.indicator.ToggleSwitch
import app.ui.text.AdaptiveText
import state.SettingsState
import theme.LocalAppTypography
import uikit.IconSize
import uikit.ResourceIcon
import uikit.ResourceImage
import uikit.clickableWithoutRipple
import uikit.imageBackground
import uikit.minHeightForText
import uikit.paintImage
import uikit.rememberClickAction
import uikit.rememberResourcePainter
import uikit.withFixedFontScale
import uikit.withLineHeight
import uikit.withoutFontPadding

/**
 * A fixed-height card holding an icon, a one-line title, an info icon that opens InfoPopup, and a
 * ToggleSwitch at the end. The checked value is owned by the caller; onCheckedChange takes no
 * argument, so the caller must work out the new value.
 */
@Composable
fun SwitchSettingsItem(
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    val density = LocalDensity.current
    val itemText = LocalAppTypography.current.body
    // Keyed on the typography style and density, so the style is rebuilt only when one of them
    // changes.
    val textStyle = remember(itemText, density) {
        adjustTextStyle(itemText, density)
            .copy(fontWeight = FontWeight.Light, fontFamily = FontFamily.Default)
            .withoutFontPadding()
    }
    // The same string resource InfoPopup shows, reused here as the info icon's accessibility
    // label.
    val infoDescription = stringResource(2131886856)
    // Remembered in this composition; opening sets it here and the popup's dismiss request clears
    // it.
    var showInfo by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(SwitchItemHeight)
            .background(colorResource(2131100643), CardShape)
            .padding(SwitchItemPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceIcon(2131231685)

            Text(
                text = stringResource(2131886867),
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(start = CornerRadius, end = TextEndPadding),
                style = textStyle.copy(color = colorResource(2131100655)),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Box(
                modifier = Modifier
                    .padding(end = InfoIconEndPadding)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        role = Role.Button,
                        onClick = { showInfo = true }
                    )
                    .semantics { contentDescription = infoDescription }
            ) {
                ResourceIcon(2131231689)

                // Declared inside the icon's Box, so the popup's anchor bounds are that Box and
                // the provider positions it under the icon.
                if (showInfo) {
                    InfoPopup(onDismiss = { showInfo = false })
                }
            }
        }

        // Outside the weighted inner row, so the switch keeps its natural width at the end of the
        // card.
        ToggleSwitch(checked, onCheckedChange)
    }
}

/**
 * Shows the info text in a fixed-width card; onDismissRequest fires on an outside tap or back
 * press under the default PopupProperties, and the caller then hides it.
 */
@Composable
fun InfoPopup(onDismiss: () -> Unit) {
    val density = LocalDensity.current
    val sectionText = LocalAppTypography.current.caption
    val textStyle = remember(sectionText, density) {
        adjustTextStyle(sectionText, density, letterSpacing = 0.01.em)
            .withLineHeight(2.sp, density, LineHeightStyle.Alignment.Proportional)
            .withoutFontPadding()
            .copy(textAlign = TextAlign.Center)
    }

    Popup(
        popupPositionProvider = InfoPopupPositionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties()
    ) {
        Text(
            text = stringResource(2131886856),
            modifier = Modifier
                .width(PopupWidth)
                .background(colorResource(2131100643), CardShape)
                .padding(PopupPadding),
            style = textStyle
        )
    }
}

// Places the popup below the anchor, aligned to its end.
object InfoPopupPositionProvider : PopupPositionProvider {
    /**
     * Uses the anchor's right edge minus the popup width, and the anchor's bottom. For example, an
     * anchor with right 900 and bottom 300 and a popup 420 wide gives (480, 300). The result does
     * not depend on windowSize or layoutDirection.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = IntOffset(anchorBounds.right - popupContentSize.width, anchorBounds.bottom)
}

/**
 * Centres the loader animation across the column width through FirstChildMeasurePolicy. That
 * policy reports zero height, so following rows are laid out as if the loader were absent and the
 * animation overlaps them.
 */
@Composable
fun LoadingIndicator() {
    Layout(
        content = {
            EsimLoaderAnimation(Modifier.size(dimensionResource(2131165401)))
        },
        modifier = Modifier,
        measurePolicy = FirstChildMeasurePolicy
    )
}

/**
 * Draws one line of text centred in the full maximum box it is given, so it needs bounded
 * constraints; in the header the avatar slot supplies a fixed square.
 */
@Composable
fun LabelText(
    text: String,
    style: TextStyle,
    modifier: Modifier
) {
    Layout(
        content = {
            Text(
                text = text,
                style = style,
                maxLines = 1
            )
        },
        modifier = modifier
    ) { measurables, constraints ->
        val placeable = measurables.first().measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Minimums are dropped before measuring so the text keeps its natural size. For example,
        // text 80 px wide in a 192 px avatar is placed at x = 56.
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.placeRelative(
                (constraints.maxWidth - placeable.width) / 2,
                (constraints.maxHeight - placeable.height) / 2
            )
        }
    }
}

@Composable
fun ProfileHeader(
    uiState: SettingsState,
    onAction: (SettingsEvent) -> Unit
) {
    val density = LocalDensity.current
    val currentLocale = LocalConfiguration.current.locales[0]
    val typography = LocalAppTypography.current

    val initialsStyle = remember(typography, density) {
        adjustTextStyle(typography.title, density, 24.sp, FontWeight.ExtraLight, 0.01.em)
            .withoutFontPadding()
            .copy(textAlign = TextAlign.Center)
    }
    val signInStyle = remember(typography, density) {
        adjustTextStyle(typography.button, density, fontSize = 24.sp)
    }
    val signInDescStyle = remember(typography, density) {
        adjustTextStyle(typography.caption, density)
            .copy(fontWeight = FontWeight.Light, fontFamily = FontFamily.Default)
    }
    val nameStyle = remember(typography, density) {
        adjustTextStyle(typography.title, density, fontSize = 24.sp)
            .copy(textAlign = TextAlign.Center)
    }
    val userIdStyle = remember(typography, density) {
        adjustTextStyle(typography.caption, density, letterSpacing = 0.01.em)
    }
    val signOutStyle = remember(typography, density) {
        adjustTextStyle(typography.link, density)
    }

    val isAuthorized = uiState.isAuthorized
    val isAnonymous = uiState.isAnonymous
    // Sign-in and sign-out are exact opposites. A signed-out user or an authorized user without an
    // email sees sign-in; only an authorized user with an email sees sign-out.
    val showSignIn = !(isAuthorized && !isAnonymous)
    val showSignOut = isAuthorized && !isAnonymous
    // The badge needs both a profile and a Binance connection; without a profile, hasBinanceBadge
    // is false anyway.
    val showBadge = isAuthorized && uiState.hasBinanceBadge

    val onSignInClick = rememberClickAction({ onAction(SettingsEvent.OnSignInClick) })
    val onSignOutClick = rememberClickAction({ onAction(SettingsEvent.OnSignOutClick) })
    val copyDescription = stringResource(2131886854)
    // Built from a colour resource and applied only around the sign-out text further down.
    val signOutRippleConfiguration = rememberRippleConfiguration(2131100682)

    // Children are positioned by their layoutId alone, so their order in this block changes
    // neither position nor drawing order; a child without a HeaderSlot id is measured by no one
    // and never shown.
    Layout(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight),
        measurePolicy = HeaderMeasurePolicy,
        content = {
            Box(
                Modifier
                    .layoutId(HeaderSlot.Gradient)
                    .graphicsLayer { clip = true }
                    .imageBackground(2131231236)
            )

            val initials = uiState.initials.uppercase(currentLocale)
            LabelText(
                text = initials,
                style = initialsStyle.copy(color = colorResource(2131100642)),
                modifier = Modifier
                    .layoutId(HeaderSlot.Avatar)
                    .imageBackground(2131231021)
            )

            if (showBadge) {
                // Padding comes before paintImage, so the icon is painted inset by BadgePadding
                // over the background image.
                Box(
                    Modifier
                        .layoutId(HeaderSlot.Binance)
                        .imageBackground(2131231003)
                        .padding(BadgePadding)
                        .paintImage(rememberResourcePainter(2131231703), false)
                )
            }

            if (!isAuthorized) {
                // Signed out there is no profile, so initials are empty and LabelText draws only
                // the avatar background, with this icon centred on top.
                ResourceIcon(2131231232, Modifier.layoutId(HeaderSlot.EmptyAvatar))
            }

            if (showSignIn) {
                val signInText = stringResource(2131886137)
                Text(
                    text = signInText,
                    modifier = Modifier
                        .layoutId(HeaderSlot.SignIn)
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            role = Role.Button,
                            onClick = onSignInClick
                        )
                        .minHeightForText(signInText, signInStyle),
                    style = signInStyle.copy(color = colorResource(2131100642))
                )
            }

            if (!isAuthorized) {
                // Uppercased with the current locale, like the initials above.
                val signInDescText = stringResource(2131886880).uppercase(currentLocale)
                Text(
                    text = signInDescText,
                    modifier = Modifier
                        .layoutId(HeaderSlot.SignInDesc)
                        .minHeightForText(signInDescText, signInDescStyle),
                    style = signInDescStyle.copy(color = colorResource(2131100652))
                )
            }

            if (isAuthorized) {
                // The Name slot is measured at exactly the header width, so the centred alignment
                // in nameStyle centres the name.
                AdaptiveText(
                    uiState.userName,
                    nameStyle,
                    colorResource(2131100642),
                    Modifier.layoutId(HeaderSlot.Name),
                    maxLines = 2,
                    minLines = 1,
                    shrinkToFit = true
                )

                // Measured at natural width; the policy centres it and hangs the copy icon after
                // it.
                Text(
                    text = uiState.userIdText,
                    modifier = Modifier
                        .layoutId(HeaderSlot.UserId)
                        .minHeightForText(uiState.userIdText, userIdStyle),
                    style = userIdStyle.copy(color = colorResource(2131100652))
                )

                // The Box has no size of its own; the policy gives it a square as tall as the user
                // id text.
                Box(
                    Modifier
                        .layoutId(HeaderSlot.Copy)
                        .clickableWithoutRipple { onAction(SettingsEvent.OnCopyUserIdClick) }
                        .semantics { contentDescription = copyDescription }
                        .paintImage(rememberResourcePainter(2131231204), false)
                )
            }

            if (showSignOut) {
                // Scoped to the sign-out text alone, so the other ripples keep the screen-wide
                // configuration set in SettingsScreen.
                CompositionLocalProvider(LocalRippleConfiguration provides signOutRippleConfiguration) {
                    Text(
                        text = stringResource(R.string.account_sign_out),
                        modifier = Modifier
                            .layoutId(HeaderSlot.SignOut)
                            .clickable(onClick = onSignOutClick),
                        style = signOutStyle
                    )
                }
            }
        }
    )
}

/**
 * A null modifier falls back to Modifier. Without bottom navigation, the bottom padding is at
 * least the navigation bar inset, e.g. a 16 dp resource and a 48 dp inset give 48 dp. With bottom
 * navigation, SettingsList adds its own spacer instead.
 */
@Composable
fun SettingsScreen(
    uiState: SettingsState,
    onAction: (SettingsEvent) -> Unit,
    modifier: Modifier?
) {
    var bottomPadding = dimensionResource(2131166376)
    if (!uiState.hasBottomNavigation) {
        bottomPadding = max(
            bottomPadding,
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    }

    // Every ripple() indication below picks up this configuration unless a nested provider
    // overrides it.
    CompositionLocalProvider(LocalRippleConfiguration provides rememberRippleConfiguration(2131100684)) {
        Column(
            modifier = (modifier ?: Modifier)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomPadding)
        ) {
            // Header first and list second inside one scroll, so the header scrolls away with the
            // list.
            ProfileHeader(uiState = uiState, onAction = onAction)

            SettingsList(uiState = uiState, onAction = onAction)
        }
    }
}

/**
 * kind is the drawable id handed to ResourceIcon. The top padding comes before clip, so the gap
 * stays outside the card. clip comes before background and clickable, so both the fill and the
 * ripple follow the rounded shape.
 */
@Composable
fun SettingsItem(
    kind: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = colorResource(2131100642),
    hasTopSpacing: Boolean = true
) {
    val density = LocalDensity.current
    val itemText = LocalAppTypography.current.body
    val textStyle = remember(itemText, density) {
        adjustTextStyle(itemText, density)
    }
    // The click is wrapped by rememberClickAction before it reaches clickable.
    val onItemClick = rememberClickAction(onClick)

    Row(
        modifier = modifier
            .padding(top = if (hasTopSpacing) ItemTopSpacing else 0.dp)
            .fillMaxWidth()
            .clip(CardShape)
            .background(colorResource(2131100643))
            .clickable(
                interactionSource = null,
                indication = ripple(),
                role = Role.Button,
                onClick = onItemClick
            )
            .padding(horizontal = ItemHorizontalPadding, vertical = ItemVerticalPadding)
    ) {
        ResourceIcon(kind, Modifier.size(IconSize), iconTint)

        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = IconPadding),
            style = textStyle.copy(color = colorResource(2131100655))
        )
    }
}

@Composable
fun SettingsList(
    uiState: SettingsState,
    onAction: (SettingsEvent) -> Unit
) {
    val density = LocalDensity.current
    val currentLocale = LocalConfiguration.current.locales[0]
    val sectionText = LocalAppTypography.current.caption
    val titleStyle = remember(sectionText, density) {
        adjustTextStyle(sectionText, density)
    }
    val titleColor = colorResource(2131100647)
    val isAuthorized = uiState.isAuthorized
    // The loader shows only for a signed-in user without a Binance connection while the connect
    // modal state is active; once hasBinance becomes true it disappears.
    val showLoader = isAuthorized && !uiState.hasBinanceBadge && uiState.isLoading

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ListTopPadding)
    ) {
        // Fills the Box behind the column, so the image spans the padded list area.
        ResourceImage(2131231049, fillBounds = true)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ScreenPadding,
                    top = ColumnPadding,
                    end = ScreenPadding,
                    bottom = ListBottomPadding
                )
        ) {
            Text(
                text = stringResource(2131886879).uppercase(currentLocale),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SectionTitleBottomPadding),
                style = titleStyle.copy(color = titleColor)
            )

            // The switch reads isGlobalMuteOn and sends its negation; it does not flip itself, so
            // the new state must come back through uiState.
            if (isAuthorized) {
                SwitchSettingsItem(
                    checked = uiState.isSyncEnabled,
                    onCheckedChange = { onAction(SettingsEvent.OnGlobalMuteToggle(!uiState.isSyncEnabled)) }
                )
            }

            if (showLoader) {
                LoadingIndicator()
            }

            // These rows need a signed-in user; subscription, rating, restore, FAQ and terms rows
            // show in every state.
            if (isAuthorized) {
                SettingsItem(
                    kind = 2131231234,
                    title = stringResource(2131886871),
                    onClick = { onAction(SettingsEvent.OnPinLockClick) }
                )

                SettingsItem(
                    kind = 2131231736,
                    title = stringResource(2131886870),
                    onClick = { onAction(SettingsEvent.OnConnectBinanceClick) }
                )
            }

            SettingsItem(
                kind = 2131231237,
                title = stringResource(2131886873),
                onClick = { onAction(SettingsEvent.OnManageSubscriptionClick) }
            )

            SettingsItem(
                kind = 2131231235,
                title = stringResource(2131886872),
                onClick = { onAction(SettingsEvent.OnRateUsClick) }
            )

            SettingsItem(
                kind = 2131231239,
                title = stringResource(2131886883),
                onClick = { onAction(SettingsEvent.OnRestorePurchasesClick) }
            )

            if (isAuthorized) {
                // This row overrides the default icon tint with a different colour resource.
                SettingsItem(
                    kind = 2131231197,
                    title = stringResource(2131886863),
                    onClick = { onAction(SettingsEvent.OnBlockedNumbersClick) },
                    iconTint = colorResource(2131100655)
                )
            }

            SettingsItem(
                kind = 2131231238,
                title = stringResource(2131886877),
                onClick = { onAction(SettingsEvent.OnFaqClick) }
            )

            SettingsItem(
                kind = 2131231233,
                title = stringResource(2131886866),
                onClick = { onAction(SettingsEvent.OnTermsOfUseClick) }
            )

            Text(
                text = stringResource(2131886882).uppercase(currentLocale),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SectionTitleTopPadding),
                style = titleStyle.copy(color = titleColor)
            )

            // onClick receives the tapped SocialItem, and the event carries its socialLinkType.
            SocialLinksRow(
                items = firstSocialLinks,
                onClick = { onAction(SettingsEvent.OnSocialClick(it.socialLinkType)) },
                modifier = Modifier.padding(top = FirstSocialRowTopPadding)
            )

            SocialLinksRow(
                items = secondSocialLinks,
                onClick = { onAction(SettingsEvent.OnSocialClick(it.socialLinkType)) },
                modifier = Modifier.padding(top = SecondSocialRowTopPadding)
            )

            // Keeps the last row clear of the tab bar when embedded in tabs; otherwise
            // SettingsScreen's bottom padding handles the inset.
            if (uiState.hasBottomNavigation) {
                Spacer(Modifier.height(BottomBarSpacerHeight))
            }
        }
    }
}

/**
 * Only the square icon Box reacts to taps; the title text beside it is not clickable.
 */
@Composable
fun SettingsButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val buttonText = LocalAppTypography.current.button
    val textStyle = remember(buttonText, density) {
        adjustTextStyle(buttonText, density).withoutFontPadding()
    }
    val description = stringResource(2131886853)
    val onButtonClick = rememberClickAction(onClick)

    Row(
        modifier = modifier.padding(start = SettingsButtonStartPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(SettingsButtonWidth, SettingsButtonHeight)
                .background(colorResource(2131100643), SettingsButtonShape)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    role = Role.Button,
                    onClick = onButtonClick
                )
                .semantics { contentDescription = description },
            contentAlignment = Alignment.Center
        ) {
            ResourceIcon(2131231184)
        }

        val title = stringResource(2131886879)
        Text(
            text = title,
            modifier = Modifier
                .padding(start = SettingsButtonTextStartPadding)
                .minHeightForText(title, textStyle),
            style = textStyle.copy(color = colorResource(2131100642))
        )
    }
}

/**
 * Has no size of its own: SocialLinksRow fixes its width and the painted icon sits inside
 * SocialItemPadding.
 */
@Composable
fun SocialButton(
    item: SocialItem,
    onClick: () -> Unit
) {
    val description = stringResource(item.titleResId)
    val onItemClick = rememberClickAction(onClick)

    Box(
        modifier = Modifier
            .clip(CardShape)
            .background(colorResource(2131100643))
            .clickable(
                interactionSource = null,
                indication = ripple(),
                role = Role.Button,
                onClick = onItemClick
            )
            .semantics { contentDescription = description }
            .padding(SocialItemPadding)
            .paintImage(rememberResourcePainter(item.iconResId), false)
    )
}

/**
 * Splits the row width evenly among the buttons with SocialRowSpacing between them. For example,
 * 1000 px, 6 px spacing and 4 items give (1000 - 18) / 4 = 245 px each, placed at 0, 251, 502 and
 * 753. Integer division leaves the remaining 2 px empty at the end. Rows with a different count
 * get different widths, so 3 items would be 329 px each.
 */
@Composable
fun SocialLinksRow(
    items: List<SocialItem>,
    onClick: (SocialItem) -> Unit,
    modifier: Modifier
) {
    val spacing = SocialRowSpacing
    Layout(
        content = {
            for (item in items) {
                SocialButton(
                    item = item,
                    onClick = { onClick(item) }
                )
            }
        },
        modifier = modifier.fillMaxWidth()
    ) { measurables, constraints ->
        val spacingPx = spacing.roundToPx()
        val count = measurables.size
        // The count guard avoids dividing by zero on an empty list, and the floor at zero covers
        // spacing wider than the row.
        val itemWidth = if (count > 0) {
            ((constraints.maxWidth - spacingPx * (count - 1)) / count).coerceAtLeast(0)
        } else {
            0
        }
        // Width is fixed and height is free, so each button chooses its own height.
        val placeables = measurables.map { it.measure(Constraints.fixedWidth(itemWidth)) }
        // The tallest button sets the row height; an empty row is 0 high.
        val rowHeight = placeables.maxOfOrNull { it.height } ?: 0
        // Reports the maximum width, which fillMaxWidth on the modifier keeps bounded.
        layout(constraints.maxWidth, rowHeight) {
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                // Advances by the item width plus the spacing, so no gap follows the last item's
                // right edge.
                x += itemWidth + spacingPx
            }
        }
    }
}

/**
 * Font size and weight default to the style's own values, but letter spacing defaults to 0 em and
 * so replaces whatever the style had. Line breaking is set to Paragraph. The result then passes
 * through withFixedFontScale with the given density.
 */
fun adjustTextStyle(
    style: TextStyle,
    density: Density,
    fontSize: TextUnit = style.fontSize,
    fontWeight: FontWeight? = style.fontWeight,
    letterSpacing: TextUnit = 0.em
): TextStyle {
    return style.copy(
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineBreak = LineBreak.Paragraph
    ).withFixedFontScale(density)
}

@Composable
fun rememberRippleConfiguration(colorRes: Int): RippleConfiguration {
    val color = colorResource(colorRes)
    // Splits the resource colour: the ripple colour is made opaque and the original alpha is used
    // for every ripple state. For example, a colour at alpha 0.12 gives an opaque ripple drawn at
    // 0.12. The configuration is remembered per colour.
    return remember(color) {
        RippleConfiguration(
            color = color.copy(alpha = 1f),
            rippleAlpha = RippleAlpha(color.alpha, color.alpha, color.alpha, color.alpha)
        )
    }
}

/**
 * Four items here and three in secondSocialLinks, so the two rows get different button widths from
 * SocialLinksRow.
 */
val firstSocialLinks = listOf(
    SocialItem(Social.Instagram, R.drawable.ic_instagram, R.string.social_instagram),
    SocialItem(Social.Threads, R.drawable.ic_telegram, R.string.social_telegram),
    SocialItem(Social.Facebook, R.drawable.ic_facebook, R.string.social_facebook),
    SocialItem(Social.X, R.drawable.ic_twitter, R.string.social_twitter)
)

val secondSocialLinks = listOf(
    SocialItem(Social.LinkedIn, R.drawable.ic_linked_in, R.string.social_linked_in),
    SocialItem(Social.Youtube, R.drawable.ic_youtube, R.string.social_youtube),
    SocialItem(Social.TikTok, R.drawable.ic_tiktok, R.string.social_tiktok)
)

// What the header and the list read, from the running state: a signed-in user is one with profile
// data, an anonymous account is one without an email, and a Binance connect in progress loads.
private val SettingsState.isAuthorized: Boolean get() = profileData != null
/**
 * isNullOrEmpty is true on null, so a missing profile also counts as anonymous.
 */
private val SettingsState.isAnonymous: Boolean get() = profileData?.email.isNullOrEmpty()
private val SettingsState.hasBinanceBadge: Boolean get() = profileData?.hasBinance == true
private val SettingsState.isSyncEnabled: Boolean get() = profileData?.isGlobalMuteOn == true
private val SettingsState.isLoading: Boolean
    get() = binanceConnectState == ConnectionState.ConnectionModalVisible
private val SettingsState.hasBottomNavigation: Boolean get() = embeddedInTabs
/**
 * Takes the first character of the name and the surname and skips whichever is missing. For
 * example, a name starting with j and no surname gives "j", which the header uppercases. No
 * profile gives an empty string.
 */
private val SettingsState.initials: String
    get() = listOfNotNull(profileData?.name?.firstOrNull(), profileData?.surname?.firstOrNull()).joinToString("")

// The name, then the surname in semibold.
private val SettingsState.userName: AnnotatedString
    get() = buildAnnotatedString {
        // The space is appended regardless, so a missing surname leaves a trailing space and a
        // missing name leaves a leading one.
        append(profileData?.name.orEmpty())
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(profileData?.surname.orEmpty())
        }
    }

/**
 * Many of these values are aliases of one another, so changing one base value moves several
 * unrelated layouts.
 */
val HairlineThickness = 1.dp
val AvatarBaseSize = 64.dp
val HeaderHeight = 210.dp
val AvatarSize = AvatarBaseSize
val AvatarTopOffset = 56.dp
val BadgeSize = 22.dp
val BadgeOffset = 4.dp
val BadgePadding = 6.dp
val AvatarNameSpacing = 12.dp
/**
 * NameUserIdSpacing, SignInDescSpacing, TextEndPadding, InfoIconEndPadding and ItemTopSpacing all
 * resolve to BadgeOffset, 4 dp.
 */
val NameUserIdSpacing = BadgeOffset
val SmallSpacing = NameUserIdSpacing
val SignInTopSpacing = AvatarNameSpacing
val SignInDescSpacing = SmallSpacing
val TinySpacing = SignInDescSpacing
val ListTopPadding = 20.dp
/**
 * ScreenPadding, ColumnPadding, ItemVerticalPadding and SettingsButtonStartPadding all resolve to
 * ListTopPadding, 20 dp.
 */
val ScreenPadding = ListTopPadding
val ColumnPadding = ScreenPadding
val ListBottomPadding = 34.dp
val SectionTitleBottomPadding = SignInTopSpacing
val SwitchItemHeight = 60.dp
val SwitchItemPadding = SectionTitleBottomPadding
/**
 * CornerRadius resolves through SwitchItemPadding, SectionTitleBottomPadding and SignInTopSpacing
 * to AvatarNameSpacing, 12 dp. Editing that spacing therefore reshapes CardShape, the settings
 * button corners and the first social row gap.
 */
val CornerRadius = SwitchItemPadding
val TextEndPadding = TinySpacing
val InfoIconEndPadding = TextEndPadding
val SmallGap = 8.dp
val ItemTopSpacing = InfoIconEndPadding
val ItemVerticalPadding = ColumnPadding
val ItemHorizontalPadding = 14.dp
val IconPadding = ItemHorizontalPadding
/**
 * Shared by the setting rows, the switch row, the info popup and the social buttons.
 */
val CardShape = RoundedCornerShape(CornerRadius)
val SectionTitleTopPadding = 24.dp
val FirstSocialRowTopPadding = CornerRadius
val SecondSocialRowTopPadding = ItemTopSpacing
/**
 * The settings button is as tall as the avatar, 64 dp.
 */
val SettingsButtonBaseHeight = AvatarSize
val SocialItemPadding = 18.dp
val SocialRowSpacing = 2.dp
val BottomBarSpacerHeight = 116.dp
val LargeSpacerHeight = 164.dp
val SettingsButtonWidth = 44.dp
val SettingsButtonHeight = SettingsButtonBaseHeight
val SettingsButtonStartPadding = ItemVerticalPadding
val SettingsButtonCornerRadius = FirstSocialRowTopPadding
val SettingsButtonShape = RoundedCornerShape(SettingsButtonCornerRadius)
val SettingsButtonTextStartPadding = SettingsButtonCornerRadius
val PopupWidth = 140.dp
val PopupArrowSize = 9.dp
val PopupPadding = SmallGap
val PopupIconSize = 40.dp
val LargeIconSize = SectionTitleTopPadding
