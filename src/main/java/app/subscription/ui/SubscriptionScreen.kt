/*
 * Draws a status sheet from a UiState that already carries every value as text, so this code only
 * lays it out and computes nothing. SubscriptionStatus stacks the sections in one column spaced 12
 * dp apart and passes each label and value pair to StatusRow. The continue button is the only
 * control that reports back: it sends OnCloseClick through onEvent. Both functions read their
 * colours from EsimColorDefaults.localColors.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.EsimColorDefaults
import com.velrato.app.R
import com.velrato.feature_user_status.presentation.UserStatusAction
import userstatus.ui.UiState

/**
 * The user-status sheet: the current status on its badge colour, its discount, the active numbers
 * and the monthly cost (struck through when a discounted cost is shown beside it), the level bars
 * with the current level marked, the next level when there is one, and a continue button that sends
 * OnCloseClick.
 */
@Composable
fun SubscriptionStatus(
    state: UiState,
    onEvent: (UserStatusAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = EsimColorDefaults.localColors.current
    // The background comes before navigationBarsPadding, so the rounded sheet colour reaches under
    // the navigation bar while the content stays above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.bgPrimary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The Box has no width modifier, so the badge colour wraps only the name and its padding,
        // not the full row.
        Box(
            modifier = Modifier
                .background(state.badgeColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
        ) {
            Text(text = state.statusName, color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        StatusRow(stringResource(R.string.discount), state.discountText)
        StatusRow(stringResource(R.string.sp_main_view_active_numbers), state.activePhonesText)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The regular cost is greyed and struck through only when a discounted cost exists.
            // The colour and the decoration test the same null check, so change both together.
            Text(
                text = stringResource(R.string.monthly_charge, state.monthlyCostText),
                modifier = Modifier.weight(1f),
                color = if (state.discountedMonthlyCostText != null) colors.textSecondary else colors.textPrimary,
                textDecoration = if (state.discountedMonthlyCostText != null) TextDecoration.LineThrough else null,
            )
            // When the discounted cost is null, no text is drawn, and the weighted cost text above
            // takes the whole row.
            state.discountedMonthlyCostText?.let {
                Text(text = it, color = colors.textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 8.dp))
            }
        }
        LevelBars(
            levels = state.levels,
            selectedIndex = state.currentLevelIndex,
            modifier = Modifier.fillMaxWidth().height(72.dp),
        )
        // When nextLevel is null the card is skipped, and spacedBy adds no gap for it.
        state.nextLevel?.let { next ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.bgSecondary, RoundedCornerShape(12.dp))
                    .padding(12.dp),
            ) {
                Text(text = next.name, color = colors.textPrimary, fontWeight = FontWeight.Bold)
                // The next level reuses the active-numbers label for the number of phones that
                // level requires.
                StatusRow(stringResource(R.string.sp_main_view_active_numbers), next.requiredPhonesText)
                StatusRow(stringResource(R.string.discount), next.discountText)
            }
        }
        // This adds to the column's 12 dp gaps on both sides, so the button sits 12 + 4 + 12 = 28
        // dp below the section before it.
        Spacer(modifier = Modifier.height(4.dp))
        Button(
            onClick = { onEvent(UserStatusAction.OnCloseClick.INSTANCE) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = colors.buttonPrimary),
        ) {
            Text(text = stringResource(R.string.subscription_continue), color = colors.textOnColor)
        }
    }
}

/**
 * The value row is measured first at its natural width, and the weighted label gets the rest. A
 * long label wraps instead of pushing the value off screen.
 */
@Composable
private fun StatusRow(label: String, value: String) {
    val colors = EsimColorDefaults.localColors.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, color = colors.textSecondary, modifier = Modifier.weight(1f))
        Text(text = value, color = colors.textPrimary, fontWeight = FontWeight.Bold)
    }
}
