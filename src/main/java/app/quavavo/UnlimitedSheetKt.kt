/*
 * Renders a modal bottom sheet that describes an unlimited data plan, filled from an
 * UnlimitedInfoUiState. UnlimitedBottomSheet hosts the sheet with no drag handle and zero window
 * insets, then hands the body to UnlimitedInfoContent. The body is a title row with a close
 * button, four icon rows, a divider-flanked label and a list of bullet points. highSpeedLimit
 * feeds two icon rows, throttledMbps one, and activationText is shown as given. Closing through
 * the button and dismissing the sheet go to separate callbacks, so the caller decides how the
 * sheet state reacts to each.
 */
@file:JvmName("UnlimitedSheetKt")

package app.quavavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.esim.ui2.EsimComponents

/**
 * Only the top corners are rounded, so the bottom edge sits flush against the screen bottom.
 */
private val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

/**
 * A black scrim at 60% opacity dims the screen behind the sheet.
 */
private val scrimColor = Color.Black.copy(alpha = 0.6f)

/**
 * Draws a bullet glyph with 8 dp on each side, then the text. Top alignment keeps the bullet level
 * with the first line when the text wraps.
 */
@Composable
private fun BulletPoint(text: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "\u2022",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.regular14
        )
        // Only the text gets the 22.4 sp line height. The bullet keeps the plain regular14 style.
        Text(text, color = EsimColorDefaults.localColors.current.textSecondary, style = Typography.localTextStyles.current.regular14.copy(lineHeight = 22.4.sp))
    }
}

@Composable
private fun IconInfoRow(
    iconRes: Int, title: String, subtitle: String,
) {
    // The IntrinsicSize.Min height sizes the row from its children's intrinsic heights. Without
    // it, fillMaxHeight on the icon tile would have no bounded height to fill, and the tile would
    // not match the text column.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Icon tile stretched to the height of the text column
        Box(
            modifier = Modifier
                .width(32.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(EsimColorDefaults.localColors.current.bgPrimary),
            contentAlignment = Alignment.Center,
        ) {
            // A null description marks the icon as decorative. The title text beside it carries
            // the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = EsimColorDefaults.localColors.current.iconPrimary
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold14,
            )
            Text(
                text = subtitle,
                color = EsimColorDefaults.localColors.current.textSecondary,
                style = Typography.localTextStyles.current.regular14,
            )
        }
    }
}

/**
 * Sets dragHandle to null and zeroes contentWindowInsets, so the only inset handling is the
 * navigationBarsPadding inside UnlimitedInfoContent. onDismissRequest fires for scrim taps and
 * swipes, while onCloseClick fires only from the close button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnlimitedBottomSheet(
    state: UnlimitedInfoUiState,
    sheetState: SheetState,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        shape = sheetShape,
        containerColor = Color.Unspecified,
        contentColor = EsimColorDefaults.localColors.current.textPrimary,
        scrimColor = scrimColor,
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties()
    ) {
        UnlimitedInfoContent(state = state, onClose = onCloseClick)
    }
}

/**
 * Kept separate from the sheet wrapper so the body can be composed without a ModalBottomSheet, for
 * example inside another container.
 */
@Composable
internal fun UnlimitedInfoContent(
    state: UnlimitedInfoUiState,
    onClose: () -> Unit,
) {
    // The modifier order matters. Scrolling is applied before navigationBarsPadding and padding,
    // so both paddings belong to the scrolled content. The 64 dp bottom padding leaves space after
    // the last bullet instead of staying fixed on screen.
    Column(
        modifier = EsimComponents.sheetContentModifier(Modifier.fillMaxWidth())
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 20.dp,
                bottom = 64.dp
            ),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Giving the title weight(1f) pushes the close button to the end. A long title then wraps
        // instead of squeezing the button.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.sheet_title),
                modifier = Modifier.weight(1f),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.bold22,
            )
            EsimComponents.IconActionButton(onClick = onClose)
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // If highSpeedLimit is "20 GB", that value fills the format argument of this row's
            // title and also the third row's subtitle. With the empty default, both resources are
            // formatted with empty text.
            IconInfoRow(
                iconRes = R.drawable.ic_affordable_psma_active_24dp,
                title = stringResource(R.string.feature_high_speed_title, state.highSpeedLimit),
                subtitle = stringResource(R.string.feature_high_speed_desc),
            )
            IconInfoRow(
                iconRes = R.drawable.ic_speed_psma_active_24dp,
                title = stringResource(R.string.feature_not_throttled_title, state.throttledMbps),
                subtitle = stringResource(R.string.feature_not_throttled_desc),
            )
            IconInfoRow(
                iconRes = R.drawable.ic_auto_renew_psma_active_24dp,
                title = stringResource(R.string.feature_auto_topup_title),
                subtitle = stringResource(R.string.feature_auto_topup_desc, state.highSpeedLimit),
            )
            // activationText is used verbatim, with no resource formatting.
            IconInfoRow(
                iconRes = R.drawable.ic_calendar_psma_active_24dp,
                title = stringResource(R.string.feature_no_expiration_title),
                subtitle = state.activationText
            )
        }
        // Both dividers have weight 1f, so they share the leftover width equally and centre the
        // label between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalDivider(modifier = Modifier.weight(1f), color = EsimColorDefaults.localColors.current.divider)
            Text(
                text = stringResource(R.string.features_title).uppercase(),
                color = EsimColorDefaults.localColors.current.textSecondary,
                style = Typography.localTextStyles.current.medium14,
            )
            HorizontalDivider(modifier = Modifier.weight(1f), color = EsimColorDefaults.localColors.current.divider)
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp),) {
            // The list order is the on-screen order. Each id is resolved with stringResource
            // inside forEach, which is allowed because forEach is inline and so runs in the
            // composable scope.
            listOf(
                R.string.regular_rate_feature,
                R.string.no_claim_refund,
                R.string.no_contract_feature,
                R.string.no_billing_fees,
                R.string.no_overexposure_data_fee,
                R.string.connectivity_feature,
                R.string.fair_use_policy_feature
            ).forEach { resourceId ->
                BulletPoint(stringResource(resourceId))
            }
        }
    }
}
