/*
 * Shows the details of one subscription in a full-height modal bottom sheet and turns button
 * presses into ManageSubscriptionsAction values for the caller. SubscriptionDetailsSheet hosts the
 * sheet and its state. SubscriptionDetailsContent lays out a title row, a header chosen by the
 * ProviderChoice subtype, a divider, one row per RowContent entry and optional update and cancel
 * buttons. Every piece reads the same theme colours and text styles from composition locals. The
 * composables keep no state of their own apart from remembered values: what is shown is driven
 * entirely by SubscriptionDetailsUiState and the visible flag the caller passes in.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.LabeledButton
import button.SecondaryButton
import app.ui.compose5.rememberClickHandler
import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.esim.ui2.IconActionButton
import app.esim.ui2.withDefaultPadding
import kotlinx.coroutines.launch
import app.locale.FlagResources
import app.subscriptions3.ProviderChoice
import app.subscriptions3.RowContent
import app.subscriptions3.SubscriptionDetailsUiState
import theme.AppTypography
import app.esim.theme.EsimColorDefaults

/**
 * Only the top corners are rounded, so the sheet's bottom edge stays square against the screen
 * edge.
 */
private val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
/**
 * Black at 60% opacity is used as the scrim drawn behind the sheet.
 */
private val overlayColor = Color.Black.copy(alpha = 0.6f)
private val logoSize = 64.dp
private val flagShape = RoundedCornerShape(4.dp)
private val cardBrandShape = RoundedCornerShape(4.dp)

/**
 * Picks the icon by the enum's ordinal rather than by name, so reordering or inserting
 * CardBrandEntry constants changes which drawable each brand gets. Only ordinals 0 and 1 have an
 * image; the icon sits on a small rounded chip coloured with cardBackground.
 */
@Composable
private fun CardBrandIcon(entry: CardBrandEntry) {
    // The third brand has no icon and renders nothing.
    val iconRes = when (entry.ordinal) {
        0 -> 2131232012
        1 -> 2131232010
        else -> return
    }
    val c = EsimColorDefaults.localColors.current
    Box(
        modifier = Modifier.Companion
            .background(c.cardBackground, cardBrandShape)
            .padding(horizontal = 4.dp)
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.Companion.size(20.dp)
        )
    }
}

/**
 * Draws a fixed 16dp tinted icon followed by muted 13sp text, filling the width it is given; the
 * caller's modifier is applied before fillMaxWidth, so padding passed in wraps the whole row.
 */
@Composable
private fun IconLabel(text: String, modifier: Modifier) {
    val c = EsimColorDefaults.localColors.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231671),
            contentDescription = null,
            tint = c.iconTertiary,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = text,
            color = c.textDisabled,
            style = AppTypography.localTextStyles.current.regular13
        )
    }
}

/**
 * Lays out one label and value pair, with the label on the left and the value right-aligned, and
 * chooses the value widget by the RowContent subtype.
 */
@Composable
private fun DetailRow(row: RowContent) {
    val c = EsimColorDefaults.localColors.current
    val typography = AppTypography.localTextStyles.current
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            text = row.label,
            color = c.textSecondary,
            style = typography.medium16,
            modifier = Modifier.Companion.padding(end = 12.dp)
        )
        // The weighted Box takes all width left after the label, and CenterEnd pins the value to
        // the right edge however long the label is. For example, with a 100dp label and 12dp end
        // padding on a 300dp row, the value area is 188dp wide.
        Box(
            modifier = Modifier.Companion.weight(1f),
            contentAlignment = Alignment.Companion.CenterEnd
        ) {
            when (row) {
                is RowContent.TextRow -> {
                    // Only text rows flagged as warnings switch to the caution colour; every other
                    // value uses the primary text colour.
                    val color = if (row.isWarning) c.textCaution else c.textPrimary
                    DetailValue(row.value, color)
                }
                is RowContent.StatusRow -> showStatusBadge(row.status, row.text, null)
                is RowContent.CardRow -> Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // When the card has no brand, only the card text is shown and no empty chip is
                    // drawn.
                    row.brand?.let { CardBrandIcon(it) }
                    DetailValue(row.value, c.textPrimary)
                }
            }
        }
    }
}

/**
 * Right-aligned 16sp medium text shared by the text and card rows, so both kinds of value line up
 * at the same edge.
 */
@Composable
private fun DetailValue(text: String, color: Color) {
    val typography = AppTypography.localTextStyles.current
    Text(
        text = text,
        color = color,
        textAlign = TextAlign.End,
        style = typography.medium16
    )
}

/**
 * Header for an eSIM choice: either a generic icon in a circle or a remote flag image, with the
 * coverage text centred beneath it in at most two lines.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ImageItem(item: ProviderChoice.EsimChoice) {
    val c = EsimColorDefaults.localColors.current
    val textStyles = AppTypography.localTextStyles.current
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        // Worldwide plans always get the generic icon, even when a flag URL is present, and a
        // missing URL falls back to the same icon.
        if (item.isWorldwide || item.flagUrl == null) {
            Box(
                modifier = Modifier.Companion
                    .size(logoSize)
                    .background(c.bgPrimary, shape = CircleShape),
                contentAlignment = Alignment.Companion.Center
            ) {
                Icon(
                    painter = painterResource(2131231710),
                    contentDescription = null,
                    tint = c.iconPrimary,
                    modifier = Modifier.Companion.size(40.dp)
                )
            }
        } else {
            // The flag is loaded from its URL with Glide and cropped to a 45 by 32dp rounded
            // rectangle. The vertical padding brings its total height to 64dp, the same as the
            // circular icon it replaces.
            GlideImage(
                model = item.flagUrl,
                contentDescription = null,
                modifier = Modifier.Companion
                    .padding(vertical = 16.dp)
                    .size(width = 45.dp, height = 32.dp)
                    .clip(flagShape),
                contentScale = ContentScale.Companion.Crop
            )
        }
        Text(
            text = item.coverage,
            color = c.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = textStyles.semibold20
        )
    }
}

/**
 * Header for a number choice: a small round country flag beside the country name, with the phone
 * number in large text below.
 */
@Composable
private fun TitledItem(item: ProviderChoice.NumberChoice) {
    val c = EsimColorDefaults.localColors.current
    val textStyles = AppTypography.localTextStyles.current
    val context = LocalContext.current
    // The flag resource is looked up once per country code and reused across recompositions; a new
    // code triggers a new lookup.
    val flagRes = remember(item.countryCode) { FlagResources.getFlagResId(context, item.countryCode) }
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Image(
                painter = painterResource(id = flagRes),
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(20.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Companion.Crop
            )
            Text(
                text = item.countryName,
                color = c.textPrimary,
                style = textStyles.semibold16
            )
        }
        Text(
            text = item.phone,
            color = c.textPrimary,
            textAlign = TextAlign.Center,
            style = textStyles.semibold28
        )
    }
}

/**
 * Header for a coin choice: a fixed 64dp image with the choice text centred below it in at most
 * two lines.
 */
@Composable
private fun PlainItem(item: ProviderChoice.CoinChoice) {
    val c = EsimColorDefaults.localColors.current
    val textStyles = AppTypography.localTextStyles.current
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = 2131231673),
            contentDescription = null,
            modifier = Modifier.Companion.size(logoSize)
        )
        Text(
            text = item.text,
            color = c.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = textStyles.semibold20
        )
    }
}

/**
 * Dispatches on the ProviderChoice subtype so each kind of subscription gets its own header
 * layout.
 */
@Composable
private fun ItemContent(item: ProviderChoice) {
    when (item) {
        is ProviderChoice.EsimChoice -> ImageItem(item)
        is ProviderChoice.NumberChoice -> TitledItem(item)
        is ProviderChoice.CoinChoice -> PlainItem(item)
    }
}

/**
 * Stacks the optional update and cancel buttons. Each button, when pressed, sends its own
 * ManageSubscriptionsAction through onAction.
 */
@Composable
private fun ActionButtons(
    notice: String?,
    showUpdate: Boolean,
    showCancel: Boolean,
    visible: Boolean,
    onAction: (ManageSubscriptionsAction) -> Unit
) {
    val c = EsimColorDefaults.localColors.current
    // The click lambdas are wrapped once per composition, so the buttons receive handlers built by
    // rememberClickHandler rather than fresh lambdas.
    val onUpdateClick = rememberClickHandler { onAction(ManageSubscriptionsAction.UpdateSubscription) }
    val onCancelClick = rememberClickHandler { onAction(ManageSubscriptionsAction.CancelSubscription) }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // The notice is shown only together with the update button; a notice with showUpdate false
        // is never displayed.
        if (showUpdate) {
            notice?.let {
                IconLabel(text = it, modifier = Modifier.Companion.padding(bottom = 8.dp))
            }
            LabeledButton(
                label = stringResource(2131886443),
                size = 0,
                onClick = onUpdateClick,
                isActive = visible,
                imageVector = IconLambdaHolder.iconLambda
            )
        }
        if (showCancel) {
            SecondaryButton(
                text = stringResource(2131886431),
                backgroundHex = c.bgPrimary,
                size = 0,
                labelHex = c.textPrimary,
                outlineHex = Color.Transparent,
                isLoaded = !visible,
                onClick = onCancelClick
            )
        }
    }
}

/**
 * Hosts the details content in a Material 3 modal bottom sheet with no drag handle and a
 * transparent container. It reports a user dismissal to the caller as DismissSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubscriptionDetailsSheet(
    details: SubscriptionDetailsUiState,
    visible: Boolean,
    onAction: (ManageSubscriptionsAction) -> Unit
) {
    val c = EsimColorDefaults.localColors.current
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Swiping the sheet away or tapping the scrim ends up here, so the caller learns of the
    // dismissal through DismissSheet.
    ModalBottomSheet(
        onDismissRequest = {
            onAction(ManageSubscriptionsAction.DismissSheet)
        },
        sheetState = sheetState,
        shape = sheetShape,
        containerColor = Color.Transparent,
        contentColor = c.textPrimary,
        scrimColor = overlayColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties()
    ) {
        // The close button animates the sheet closed through sheetState.hide on a coroutine tied
        // to this composition, then sends DismissSheet once the sheet is hidden.
        SubscriptionDetailsContent(
            details = details,
            visible = visible,
            onClose = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) onAction(ManageSubscriptionsAction.DismissSheet)
                }
            },
            onAction = onAction
        )
    }
}

/**
 * Builds the scrollable body of the sheet: title with close button, provider header, divider,
 * detail rows and, when allowed, the action buttons, spaced 32dp apart.
 */
@Composable
internal fun SubscriptionDetailsContent(
    details: SubscriptionDetailsUiState,
    visible: Boolean,
    onClose: () -> Unit,
    onAction: (ManageSubscriptionsAction) -> Unit
) {
    val c = EsimColorDefaults.localColors.current
    val textStyles = AppTypography.localTextStyles.current
    // The styled title is rebuilt only when the title string changes, not on every recomposition.
    val titleAnnotatedString = remember(details.title) {
        toStyledTitle(details.title)
    }

    // Because padding and navigationBarsPadding come after verticalScroll, they sit inside the
    // scrolled content and scroll with it. The sheet's own window insets are zero, so this is
    // where the navigation bar space is added.
    Column(
        modifier = withDefaultPadding(Modifier.Companion.fillMaxWidth())
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = titleAnnotatedString,
                color = c.textPrimary,
                maxLines = 2,
                style = textStyles.regular22,
                modifier = Modifier.Companion.weight(1f)
            )
            // The title takes the remaining width through weight, which keeps the close button at
            // the right end even when the title wraps to two lines.
            IconActionButton(onClick = onClose)
        }

        ItemContent(details.header)

        HorizontalDivider(color = c.bgPrimary)

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Rows appear in list order, 16dp apart; an empty list leaves an empty column between
            // the divider and the buttons.
            details.rows.forEach { row ->
                DetailRow(row)
            }
        }

        // The button block is left out entirely when neither button is allowed, so the parent's
        // 32dp spacing is not added for an empty child.
        if (details.showUpdate || details.showCancel) {
            ActionButtons(details.notice, details.showUpdate, details.showCancel, visible, onAction)
        }
    }
}
