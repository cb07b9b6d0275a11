/*
 * The start screen's content, drawn from its state alone: a back button, the title and the steps
 * of the identity check, a confirmation box that the user ticks before going on, and the Proceed
 * button, which works only while the box is ticked and no request runs (a spinner shows then).
 * Every tap goes to onAction; flags is the status bar height in pixels, kept free at the top.
 */
package com.velrato.feature_verification.verification_start.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.feature_verification.R
import com.velrato.feature_verification.verification_start.StartVerificationAction
import payment.StartVerificationState
import theme.LocalAppColors

/**
 * Reads only isValid and isLoading from state; every control reports an action instead of changing
 * anything itself, so what a tap shows depends on the state the caller passes back.
 */
@Composable
fun ScreenContent(
    state: StartVerificationState,
    onAction: (StartVerificationAction) -> Unit,
    modifier: Modifier,
    flags: Int
) {
    // Converts the pixel height to dp with the current density; e.g. 72 px on a screen of density
    // 3.0 gives 24.dp of top padding.
    val topInset = with(LocalDensity.current) { flags.toDp() }
    // The top padding is applied before the horizontal one, and spacedBy puts 12.dp between every
    // pair of children, including the weighted spacer.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = topInset)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        IconButton(onClick = { onAction(StartVerificationAction.OnBackClick) }) {
            Icon(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                tint = LocalAppColors.current.textPrimary
            )
        }
        val colors = LocalAppColors.current
        Text(text = stringResource(R.string.feature_verification_title), fontSize = 22.sp, color = colors.textPrimary)
        Text(text = stringResource(R.string.feature_verification_step_1), color = colors.textSecondary)
        Text(text = stringResource(R.string.feature_verification_step_2), color = colors.textSecondary)
        Text(text = stringResource(R.string.feature_verification_step_3), color = colors.textSecondary)
        // The weight takes all the height the other children leave, which pushes the confirmation
        // row and the button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // The whole row is clickable, so a tap on the text sends OnConfirmClick just as a tap on
        // the checkbox does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(StartVerificationAction.OnConfirmClick) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // checked mirrors state.isValid and the value passed to onCheckedChange is ignored, so
            // the box appears ticked only once the new state comes back with isValid true.
            Checkbox(
                checked = state.isValid,
                onCheckedChange = { onAction(StartVerificationAction.OnConfirmClick) }
            )
            Text(text = stringResource(R.string.terms_and_conditions), color = colors.textPrimary)
        }
        // enabled needs both flags; e.g. isValid true with isLoading true gives a disabled button
        // showing the spinner, and isValid false disables it whatever isLoading is.
        Button(
            onClick = { onAction(StartVerificationAction.OnProceedClick) },
            enabled = state.isValid && !state.isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .height(52.dp)
        ) {
            // The spinner takes the label's place inside the same button while loading, so the
            // button keeps its width and 52.dp height.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(text = stringResource(R.string.continue_verification))
            }
        }
    }
}
