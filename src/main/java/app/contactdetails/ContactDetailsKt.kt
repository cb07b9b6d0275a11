/*
 * Builds the contact details screen in Compose. ContactDetailsScreen paints a background and a
 * title bar with a back button, then places a shadow and ContactDetailsBody in a Box padded down
 * by titleBarHeight. ContactDetailsBody wraps each ContactDetailsAction in a debounced callback
 * and hands these, with the navigation-bar bottom inset and the state, to
 * BoxWithConstraintsContent. ActionButtons lays out at most two IconLabelButtons through
 * SpacedRowMeasurePolicy, PhoneList shows phones in a scrolling column with a capped height, and
 * labelText renders a two-part name.
 */
package app.contactdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction
import common.ResourceImage
import common.drawableBackground
import common.drawableResBackground
import common.pressScale
import common.rememberDebouncedAction
import common.rememberDrawable
import components.BackIconButton
import app.contacts.ui2.ContactActionRow
import components.MoreIconButton
import app.esim.theme.Typography
import components.clampedText
import components.screenContentModifier
import components.titleBar
import components.titleBarHeight
import components.topBarShadow
import components.verticalScrollFade
import components.withWeight as withFont
import contactdetails.ContactUiState
import contactdetails.PhoneUiState
import theme.LocalAppTypography
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private val labelTextSize = 11.dp
private val spacingSmall = 8.dp
private val spacingMedium = 10.dp
private val spacingLarge = 24.dp
private val spacingXLarge = 16.dp
private val spacingXXLarge = 20.dp
internal val spacingTiny = 4.dp
internal val iconBoxSize = 60.dp
/**
 * These aliases follow their sources, so changing spacingMedium, spacingLarge or spacingTiny also
 * changes every value derived from the copies, including sectionSpacing and rowSpacing.
 */
private val spacingMediumCopy = spacingMedium
private val spacingLargeCopy = spacingLarge
private val spacingTinyCopy = spacingTiny
private val avatarShape = RoundedCornerShape(12.dp)
private val sectionSpacing: Dp = spacingLargeCopy
private val rowSpacing: Dp = spacingTinyCopy
/**
 * PhoneList uses this value as its maximum height, so it caps the phone list at 124.dp.
 */
private val dividerWidth: Dp = 124.dp
/**
 * The object ignores layoutDirection and the vertical space. For a 100-wide space and a 40-wide
 * icon it returns IntOffset(30, 0), which centers the icon and keeps it on the top edge.
 */
private val centerAlignment = CenterHorizontalAlignment

@Composable
fun IconLabelButton(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same interactionSource goes to pressScale and to clickable, so pressScale sees the
    // presses that clickable emits. Because indication is null, no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val drawable = rememberDrawable(2131232023)
    // This is keyed on the drawable instance, so the enabled state is set once per drawable rather
    // than on every recomposition. A null drawable is skipped by the safe call.
    remember(drawable) {
        drawable?.setState(intArrayOf(android.R.attr.state_enabled))
        Unit
    }

    // clip comes before drawableBackground, so the background is cut to the 12.dp rounded
    // avatarShape.
    Box(
        modifier = modifier
            .pressScale(interactionSource)
            .clip(avatarShape)
            .drawableBackground(drawable)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
    ) {
        ResourceImage(
            iconRes,
            Modifier.align(centerAlignment).padding(top = spacingMediumCopy),
        )

        // The label starts 10 + 24 + 4 = 38.dp from the top, which places it below the icon and
        // its 10.dp top padding.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(top = spacingMediumCopy + spacingLargeCopy + spacingTinyCopy)
        ) {
            // The label is uppercased and drawn at 10.sp in ExtraLight weight, centered.
            clampedText(
                label.uppercase(),
                withFont(
                    LocalAppTypography.current.label.copy(fontSize = 10.sp),
                    FontWeight.ExtraLight,
                ).copy(textAlign = TextAlign.Center),
                colorResource(2131100652),
                null,
                0,
            )
        }
    }
}

@Composable
fun ActionButtons(
    showCall: Boolean,
    showBlockUnblock: Boolean,
    onCallClick: () -> Unit,
    onBlockClick: () -> Unit,
    modifier: Modifier,
) {
    val layoutModifier = modifier.fillMaxWidth()
    // The policy is rebuilt only when showCall changes. A change to showBlockUnblock alters the
    // number of children but reuses the same policy.
    val measurePolicy = remember(showCall) { SpacedRowMeasurePolicy(showCall) }
    Layout(
        content = {
            if (showCall) {
                IconLabelButton(
                    iconRes = 2131231198,
                    label = stringResource(2131886739),
                    onClick = onCallClick,
                )
            }
            if (showBlockUnblock) {
                // This button reports through onBlockClick.
                IconLabelButton(
                    iconRes = 2131231202,
                    label = stringResource(2131886744),
                    onClick = onBlockClick,
                )
            }
        },
        modifier = layoutModifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
fun ContactDetailsScreen(
    uiState: ContactUiState,
    onAction: (ContactDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The inner remember keeps the same lambda until onAction changes, so rememberDebouncedAction
    // receives a stable argument across recompositions.
    val onBackClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnBackClick) } })
    Box(
        modifier = modifier.fillMaxSize().drawableResBackground(2131231005)
    ) {
        Column(modifier = screenContentModifier()) {
            titleBar(
                navigationIcon = { BackIconButton(onClick = onBackClick) },
                // The state has no more-menu flag and the view model no more-menu action, so the
                // title bar shows no more button.
                actions = null,
                title = {},
            )

            // Box draws its children in order, so ContactDetailsBody is drawn over topBarShadow.
            Box(modifier = Modifier.padding(top = titleBarHeight)) {
                topBarShadow()
                ContactDetailsBody(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
fun labelText(
    boldPart: String,
    regularPart: String,
    modifier: Modifier,
) {
    // The text is rebuilt only when either part changes. No separator is inserted, so "A" and " B"
    // give "A B" with "A" semibold, and the caller supplies any space.
    val text = remember(boldPart, regularPart) {
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(boldPart)
            }
            append(regularPart)
        }
    }
    // The title style is overridden with Typography.fontFamily and centered alignment.
    val style = withFont(LocalAppTypography.current.title, FontWeight.ExtraLight, 0.01.em)
        .copy(fontFamily = Typography.fontFamily, textAlign = TextAlign.Center)
    val color = colorResource(2131100642)
    // The text shows at most two lines, and anything longer is clipped without an ellipsis.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = color,
        overflow = TextOverflow.Clip,
        maxLines = 2,
        style = style,
    )
}

@Composable
fun ContactDetailsBody(
    uiState: ContactUiState,
    onAction: (ContactDetailsAction) -> Unit,
) {
    // The bottom navigation-bar inset is read here and passed down, so BoxWithConstraintsContent
    // receives it as a plain Dp.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Each action gets its own remembered lambda and debounced wrapper, all keyed on onAction as
    // the back click is.
    val onEditClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnEditClick) } })
    val onCallClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnCallClick) } })
    val onCreateContactClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnCreateContactClick) } })
    val onAddToExistingClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnAddToExistingClick) } })
    val onBlockClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnBlockClick) } })
    val onUnblockClick = rememberDebouncedAction(remember(onAction) { { onAction(ContactDetailsAction.OnUnblockClick) } })
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        BoxWithConstraintsContent(
            bottomPadding,
            uiState,
            onEditClick,
            onCallClick,
            onCreateContactClick,
            onAddToExistingClick,
            onBlockClick,
            onUnblockClick,
        )
    }
}

@Composable
fun PhoneList(
    phones: List<PhoneUiState>,
    modifier: Modifier,
) {
    // One scrollState drives both verticalScrollFade and verticalScroll, so the fade follows the
    // current scroll position.
    val scrollState = rememberScrollState()
    // heightIn comes before verticalScroll, so the scroll container is bounded at 124.dp and any
    // taller list scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = dividerWidth)
            .verticalScrollFade(scrollState)
            .verticalScroll(scrollState)
    ) {
        // Each phone becomes one row, and only blocked phones get an icon; the others pass null.
        phones.forEach { phone ->
            ContactActionRow(
                phone.phone,
                phone.flagPhone,
                icon = if (phone.isBlocked) 2131231197 else null,
            )
        }
    }
}

/**
 * There are three sample phones, of which only the first is blocked, so one row shows the blocked
 * icon.
 */
private val samplePhones = listOf(
    PhoneUiState("79000000001", "79000000001", isBlocked = true),
    PhoneUiState("79000000002", "79000000002", isBlocked = false),
    PhoneUiState("79000000003", "79000000003", isBlocked = false),
)

/**
 * nameRegularPart begins with a space because labelText joins the two parts without a separator.
 */
private val previewContact = ContactUiState(
    initials = "AS",
    nameBoldPart = "Alexei",
    nameRegularPart = " Sokolov",
    phones = samplePhones,
)
