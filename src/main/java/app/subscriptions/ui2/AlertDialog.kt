/*
 * Shows a modal alert asking the user to confirm cancelling a subscription, built from a
 * CancelAlertUiState, and reports each choice through the onAction callback. alertDialog hosts
 * alertContent inside AnimatedDialog over a dimmed backdrop. alertContent stacks the title and
 * description, a header with one row per consequence, a note box, and two equal-width buttons.
 * Dismissing the dialog and pressing the cancel button both send Dismiss, while the confirm button
 * sends ConfirmCancel. actionButton draws each button as a centred, uppercase, clickable label.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimThemeAccessors
import app.esim.theme.Typography
import app.esim.ui2.AnimatedDialog
import app.subscriptions3.CancelAlertUiState
import app.ui.compose5.rememberDebouncedClick
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction

/**
 * Backdrop colour passed to AnimatedDialog: black at 60% opacity.
 */
private val dimmedColor = Color.Black.copy(alpha = 0.6f)

/**
 * Rounded background shape for the note box.
 */
private val cornerShape = RoundedCornerShape(15.dp)

/**
 * Minimum width of each action button; it does not limit the width of the whole alert.
 */
private val alertWidth = 70.dp

@Composable
fun alertDialog(alert: CancelAlertUiState, onAction: (ManageSubscriptionsAction) -> Unit) {
    // Any dismissal that AnimatedDialog reports through onDismiss becomes Dismiss, the same action
    // as the cancel button, so callers handle both the same way.
    AnimatedDialog(
        onDismiss = { onAction(ManageSubscriptionsAction.Dismiss) },
        dimColor = dimmedColor,
        usePlatformDefaultWidth = false,
        baseElevation = 20.0f,
        shadowElevation = 0.0f,
        animationSpec = null,
        content = { alertContent(alert = alert, onAction = onAction, modifier = Modifier, ) },
    )
}

/**
 * The caller's modifier applies only to the outer column; every inner block builds its own
 * modifier from Modifier.
 */
@Composable
fun alertContent(alert: CancelAlertUiState, onAction: (ManageSubscriptionsAction) -> Unit, modifier: Modifier = Modifier,) {
    // The button callbacks go through rememberDebouncedClick instead of calling onAction directly.
    val onCancelClick = rememberDebouncedClick({ onAction(ManageSubscriptionsAction.Dismiss) })
    val onConfirmClick = rememberDebouncedClick({ onAction(ManageSubscriptionsAction.ConfirmCancel) })
    // Keyed on alert.note, so buildNoteText runs again only when the note changes, not on every
    // recomposition.
    val noteText = remember(alert.note) { buildNoteText(alert.note) }
    val esimColors = EsimThemeAccessors.currentEsimColors()
    // textStyles holds the colour palette from EsimColorDefaults, and textColors holds the text
    // styles from Typography, so colors come from textStyles and styles from textColors.
    val textStyles = EsimColorDefaults.localColors.current
    val textColors = Typography.localTextStyles.current
    val tokens = EsimThemeAccessors.currentEsimTokens()
  
    Column(
        modifier =
            modifier
                .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = alert.title, color = textStyles.textPrimary, style = textColors.semibold20,)
            Text(text = alert.description, color = textStyles.textPrimary, style = textColors.medium14,)
        }
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The header is always shown; when consequences is empty, it appears with no rows
            // below it.
            Text(text = stringResource(R.string.too_if_you_complete_this_you_lose_the_following), color = textStyles.textDisabled, style = textColors.regular15,)
            for (item in alert.consequences) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),) {
                    // Decorative marker with a null contentDescription, tinted with the critical
                    // colour.
                    Icon(painter = painterResource(R.drawable.icn_h1), contentDescription = null, modifier = Modifier.size(16.dp), tint = textStyles.iconCritical,)
                    Text(text = item, color = textStyles.textPrimary, style = textColors.medium14,)
                }
            }
        }
        // The first padding sets the box's outer margins, the background fills what remains, and
        // the final 10dp padding insets the icon and text inside the box.
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp).fillMaxWidth().background(esimColors.bgSecondary, shape = cornerShape).padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Icon(painter = painterResource(R.drawable.ic_note), contentDescription = null, modifier = Modifier.size(18.dp), tint = esimColors.iconWarning,)
            Text(text = noteText, color = esimColors.textPrimary, style = tokens.regular13,)
        }
        HorizontalDivider(modifier = Modifier.padding(top = 24.dp), color = esimColors.bgSecondary,)
        // IntrinsicSize.Min sizes the row to its tallest child, so fillMaxHeight stretches both
        // buttons and the divider to one shared height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            actionButton(text = stringResource(R.string.common__cancel), color = esimColors.textAccent, onClick = onCancelClick, modifier = Modifier.weight(1f),)
            // A 1dp vertical line between the two weighted buttons.
            Box(modifier = Modifier.width(1.dp).fillMaxHeight().background(esimColors.bgSecondary))
            actionButton(text = stringResource(R.string.cancel_alert_confirm), color = esimColors.textPrimary, onClick = onConfirmClick, modifier = Modifier.weight(1f),)
        }
    }
}

/**
 * Fills the height the parent row gives it and is clickable across its whole padded area.
 */
@Composable
private fun actionButton(text: String, color: Color, onClick: () -> Unit, modifier: Modifier,) {
    Box(
        modifier =
            modifier
                .widthIn(min = alertWidth)
                .fillMaxHeight()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.uppercase(),
            color = color,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.button,
        )
    }
}
