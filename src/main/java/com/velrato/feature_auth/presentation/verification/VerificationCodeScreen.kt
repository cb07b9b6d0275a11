/*
 * Renders the verification-code step with Jetpack Compose by binding a view model's state and
 * one-off effects to a stateless layout. VerificationCodeScreen collects the state, sends a start
 * action with the e-mail and cooldown, and passes toast effects to its callbacks.
 * VerificationCodeContent draws everything from a ConfirmUiState, and ResendLink turns the
 * cooldown into a countdown label. User input goes back only as VerificationAction values through
 * onAction, so the view model decides every change to the code, the error and the cooldown.
 */
package com.velrato.feature_auth.presentation.verification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.verification.ConfirmUiState
import com.velrato.core.ui.compose.input.CodeInputField
import com.velrato.feature_auth.R
import java.util.Locale
import app.esim.theme.EsimColorDefaults
import theme.EsimTypography
import app.ui.search.EsimTopBar
import uikit.rememberDebouncedAction

/**
 * Verification code screen.
 * App bar with back, subtitle with the e-mail, code input, resend link with cooldown timer.
 */
@Composable
fun VerificationCodeScreen(
    viewModel: VerificationCodeViewModel,
    email: String,
    cooldownSeconds: Int,
    onSuccessToast: (String) -> Unit,
    onErrorToast: (String) -> Unit,
) {
    // Collection is lifecycle-aware, pausing while the screen is below the started state, so
    // updates made in the background appear when it resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once per entry into composition, not on recomposition. Later
    // changes to email or cooldownSeconds are not re-sent unless the screen leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onAction(VerificationAction.OnScreenCreated(email, cooldownSeconds))
    }

    // This collector lives in its own effect because collect suspends for as long as the screen is
    // composed, and it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect {
            when (it) {
                is VerificationEffect.ShowSuccessToast -> onSuccessToast(it.text)
                is VerificationEffect.ShowErrorToast -> onErrorToast(it.text)
            }
        }
    }

    // Resend and back go through rememberDebouncedAction to absorb repeated taps, while code
    // changes are sent on every keystroke so the field stays in step with state.code.
    VerificationCodeContent(
        state = state,
        onCodeChange = { viewModel.onAction(VerificationAction.OnCodeChanged(it)) },
        onResend = rememberDebouncedAction { viewModel.onAction(VerificationAction.OnResendClick) },
        onBack = rememberDebouncedAction { viewModel.onAction(VerificationAction.OnBackClick) },
    )
}

@Composable
fun VerificationCodeContent(
    state: ConfirmUiState,
    onCodeChange: (String) -> Unit,
    onResend: () -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Top bar
        EsimTopBar(
            Modifier.padding(horizontal = horizontalPadding),
            AnnotatedString.fromHtml(stringResource(R.string.th_enter_authorisation_code), null),
            onBack = onBack
        )
        // Content
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Subtitle
            Text(
                text = stringResource(R.string.th_we_sent_otp_to, state.email),
                color = EsimColorDefaults.localColors.current.textSecondary,
                style = EsimTypography.localTextStyles.current.regular14,
            )

            // Code input
            CodeInputField(
                value = state.code,
                onValueChange = onCodeChange,
                Modifier,
                isError = state.errorText != null,
                enabled = !state.isConfirming,
                false,
            )

            // Error text
            if (state.errorText != null) {
                // errorText is read straight after its null check, so the same non-null value
                // drives the field's error styling and this message.
                Text(
                    text = state.errorText,
                    color = EsimColorDefaults.localColors.current.textCritical,
                    style = EsimTypography.localTextStyles.current.regular14,
                )
            }

            // This adds to the column's 16 dp spacing, giving a 20 dp gap above the resend row.
            Spacer(modifier = Modifier.height(4.dp))

            // Resend link
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = verticalPadding),
                contentAlignment = Alignment.Center,
            ) {
                // While a confirm or resend request runs, the spinner replaces the link so it
                // cannot be tapped. The box's minimum height of 24 dp keeps the row from changing
                // size when the 20 dp spinner and the text swap.
                if (state.isConfirming || state.isResending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = EsimColorDefaults.localColors.current.buttonAccent,
                        strokeWidth = 2.dp,
                    )
                } else {
                    ResendLink(
                        state = state,
                        onClick = onResend,
                    )
                }
            }
        }
    }
}

@Composable
fun ResendLink(state: ConfirmUiState, onClick: () -> Unit) {
    // Splits whole seconds into minutes and two-digit seconds, for example 125 gives 2 and 5,
    // shown as "2:05", and formats them with the default locale.
    val text = if (state.cooldownSeconds > 0) {
        val minutes = state.cooldownSeconds / 60
        val seconds = state.cooldownSeconds % 60
        stringResource(R.string.th_resend_in, String.format(Locale.getDefault(), "%d:%02d", minutes, seconds))
    } else {
        stringResource(R.string.th_resend)
    }

    // Colour and clickability both follow canResend rather than cooldownSeconds, so the plain
    // resend label can show while the link is still disabled.
    val color = if (state.canResend) {
        EsimColorDefaults.localColors.current.textAccent
    } else {
        EsimColorDefaults.localColors.current.textSecondary
    }

    // With indication set to null there is no ripple on tap, and the remembered interaction source
    // keeps the same instance across recompositions.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = state.canResend,
            onClick = onClick,
        ),
        color = color,
        textAlign = TextAlign.Center,
        style = EsimTypography.localTextStyles.current.regular14,
    )
}

/**
 * These are top-level values shared by the top bar and the content, and verticalPadding is used as
 * the resend row's minimum height.
 */
val horizontalPadding = 20.dp
val verticalPadding = 24.dp
