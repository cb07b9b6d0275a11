/*
 * The plan settings sheet drawn from PlanSettingsViewModel's state (esim.setup.state.UiState): a close button, the
 * plan's flag with its speed badge and title, the daily usage, notes, the coverage row and info rows, then the
 * buttons the state asks for (install automatically, install manually, QR code; or reactivate). Every tap is sent
 * as a PlanSettingsEvent; the screen keeps no state of its own.
 */
package plansettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.LocalTypography
import app.locale.FlagResources
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsContract
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent
import esim.setup.state.DailyUsage
import esim.setup.state.InfoRowUiState
import esim.setup.state.UiState

/**
 * Only the top corners are rounded; the main column clips to this shape before its background, so
 * the sheet's upper edge curves and its bottom stays square.
 */
private val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
/**
 * One shape serves both the clip and the outline in ActionButton, so filled and outlined buttons
 * share the same 20 dp corners.
 */
private val buttonShape = RoundedCornerShape(20.dp)

@Composable
fun PlanSettingsContent(
    uiState: UiState,
    onAction: (PlanSettingsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = EsimColorDefaults.localColors.current
    val typography = LocalTypography.current
    // navigationBarsPadding sits before the 20 dp padding, so the content clears the system
    // navigation bar and then keeps 20 dp more, with the background drawn under both.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(sheetShape)
            .background(colors.bgSheet)
            .navigationBarsPadding()
            .padding(20.dp)
    ) {
        // The icon is aligned to the top end of a full-width box so it sits in the sheet's corner;
        // it has no content description, and a tap sends OnCloseClick.
        Box(modifier = Modifier.fillMaxWidth()) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = colors.iconPrimary,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable { onAction(PlanSettingsEvent.OnCloseClick) }
            )
        }
        PlanHeader(uiState)
        // The title is centred under the flag with 8 dp above it.
        Text(
            text = uiState.header.title,
            style = typography.semibold20,
            color = colors.textPrimary,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
        )
        // A null dailyUsage leaves the usage block out entirely.
        uiState.dailyUsage?.let { usage -> UsageBlock(usage) }
        // Both notes can show at once, the worldwide one first; the inactive one uses the critical
        // colours.
        if (uiState.showWorldwideNote) {
            Note(stringResource(R.string.global_plans_worldwide_access), critical = false)
        }
        if (uiState.isNotActivated) {
            Note(stringResource(R.string.mf_inactive), critical = true)
        }
        // weight(1f, fill = false) lets this section shrink to its content when short but never
        // grow past the room left by the header and buttons; when its rows are taller it scrolls,
        // so the buttons below stay on screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The coverage value is tappable only when the state says so (several countries).
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = uiState.coverage.isClickable) { onAction(PlanSettingsEvent.OnCoverageClick) }
            ) {
                Text(
                    text = stringResource(R.string.plan_coverage),
                    style = typography.medium14,
                    color = colors.textSecondary,
                    modifier = Modifier.weight(1f)
                )
                // The label before it has weight 1f, so this value is measured first and sits at
                // the right edge; text wider than the row is cut to one line with an ellipsis, and
                // a tappable value takes the link colour.
                Text(
                    text = uiState.coverage.text,
                    style = typography.semibold14,
                    color = if (uiState.coverage.isClickable) colors.textLink else colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // showInfo gates only the info rows; the coverage row above is always drawn.
            if (uiState.buttons.showInfo) {
                uiState.rows.forEach { row -> InfoRow(row) }
            }
        }
        if (uiState.buttons.showControls) {
            // The auto-install and QR buttons swap emphasis: with highlightQrCode false the first
            // is filled and the QR one outlined, with it true the reverse, so exactly one of the
            // two is filled.
            ActionButton(stringResource(R.string.activate_instantly), primary = !uiState.buttons.highlightQrCode) {
                onAction(PlanSettingsEvent.OnAutoInstallClick)
            }
            // The manual-install button is always outlined.
            ActionButton(stringResource(R.string.activation_manual_title), primary = false) {
                onAction(PlanSettingsEvent.OnManualClick)
            }
            ActionButton(stringResource(R.string.esim_qr_title), primary = uiState.buttons.highlightQrCode) {
                onAction(PlanSettingsEvent.OnQrClick)
            }
        }
        // This flag is checked apart from showControls, so if the state sets both, the three
        // install buttons and this one all show.
        if (uiState.buttons.showReactivate) {
            // Taps while a reactivation runs are ignored by the view model; the button shows a loader meanwhile.
            ActionButton(
                stringResource(R.string.s_reactivate_plans_title),
                primary = true,
                isLoading = uiState.isReactivating
            ) {
                onAction(PlanSettingsEvent.OnReactivateClick)
            }
        }
    }
}

/**
 * Shows the plan's flag as a 64 dp circle cropped from the image, with the optional speed badge
 * laid over its lower edge.
 */
@Composable
private fun PlanHeader(uiState: UiState) {
    val context = LocalContext.current
    val header = uiState.header
    // A local plan shows its country's flag, any other plan its region's.
    val flagRes = if (header.isLocal) {
        FlagResources.getFlagResId(context, header.isoName2)
    } else {
        FlagResources.getFlagForRegion(header.isoName2)
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(flagRes),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
        )
        // A null speedBadge shows no badge; Reduced gets the reduced label on the caution
        // background, any other badge the high-speed label on the success background.
        uiState.speedBadge?.let { badge ->
            val colors = EsimColorDefaults.localColors.current
            val reduced = badge == PlanSettingsContract.SpeedBadge.Reduced
            Text(
                text = stringResource(if (reduced) R.string.esim_reduced else R.string.feature_high_speed_desc),
                style = LocalTypography.current.medium12,
                color = colors.textOnColor,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (reduced) colors.bgCaution else colors.bgSuccess)
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            )
        }
    }
}

/**
 * HighSpeed shows the amount, a 6 dp progress bar and, when resets is not null, a line for the
 * reset; Reduced shows its text alone in the caution colour.
 */
@Composable
private fun UsageBlock(usage: DailyUsage) {
    val colors = EsimColorDefaults.localColors.current
    val typography = LocalTypography.current
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        when (usage) {
            is DailyUsage.HighSpeed -> {
                Text(text = usage.amount, style = typography.medium14, color = colors.textPrimary)
                // progress is passed as a lambda, so the bar reads usage.progress when it draws;
                // it is a fraction of the track, 0.5 filling half.
                LinearProgressIndicator(
                    progress = { usage.progress },
                    color = colors.bgAccent,
                    trackColor = colors.bgSecondary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .height(6.dp)
                )
                usage.resets?.let { Text(text = it, style = typography.regular13, color = colors.textSecondary) }
            }
            is DailyUsage.Reduced -> Text(text = usage.text, style = typography.medium14, color = colors.textCaution)
        }
    }
}

/**
 * The 12 dp top padding comes before the clip and background, so it spaces the note from what is
 * above, while the inner 8 dp sits inside the coloured box.
 */
@Composable
private fun Note(text: String, critical: Boolean) {
    val colors = EsimColorDefaults.localColors.current
    Text(
        text = text,
        style = LocalTypography.current.regular13,
        color = if (critical) colors.textCritical else colors.textPrimary,
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (critical) colors.bgCriticalSubdued else colors.bgSecondary)
            .padding(8.dp)
    )
}

/**
 * A critical row colours its icon and value with the critical colours while the label stays
 * secondary; the label's weight 1f pushes the value to the right edge.
 */
@Composable
private fun InfoRow(row: InfoRowUiState) {
    val colors = EsimColorDefaults.localColors.current
    val typography = LocalTypography.current
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Icon(
            painter = painterResource(row.icon),
            contentDescription = null,
            tint = if (row.isCritical) colors.iconCritical else colors.iconPrimary,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = row.label,
            style = typography.medium14,
            color = colors.textSecondary,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        )
        Text(
            text = row.value,
            style = typography.semibold14,
            color = if (row.isCritical) colors.textCritical else colors.textPrimary
        )
    }
}

/**
 * Clip comes before the fill or border so both are rounded, and clickable comes after so its
 * ripple is clipped to the same shape; taps are disabled while isLoading.
 */
@Composable
private fun ActionButton(title: String, primary: Boolean, isLoading: Boolean = false, onClick: () -> Unit) {
    val colors = EsimColorDefaults.localColors.current
    // Primary buttons are filled, the others outlined.
    val background = if (primary) {
        Modifier.background(colors.buttonPrimary)
    } else {
        Modifier.border(1.dp, colors.textSecondary, buttonShape)
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .height(56.dp)
            .clip(buttonShape)
            .then(background)
            .clickable(enabled = !isLoading, onClick = onClick)
    ) {
        // The loader replaces the title while the fixed 56 dp height keeps the button's size; it
        // is drawn in textOnColor, meant for a filled button.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = colors.textOnColor)
        } else {
            // Kotlin's uppercase() uses locale-invariant rules, so the title is capitalised the
            // same whatever the device language.
            Text(
                text = title.uppercase(),
                style = LocalTypography.current.semibold15,
                color = if (primary) colors.textOnColor else colors.textPrimary
            )
        }
    }
}
