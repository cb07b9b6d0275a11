/*
 * Declares the sign-in screen as plain composables driven by one SignInUiState and a callback per
 * user action. Nothing is stored here except the remembered scroll state and interaction source.
 * The layout runs top to bottom inside a scrollable column that is at least as tall as the
 * viewport. The dialog is composed beside that box rather than inside it. Field changes, focus
 * gains and clicks are only forwarded, so the caller must send back a new state for anything on
 * screen to change.
 */
package app.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import app.esim.dialogs.ActionText
import app.esim.dialogs.InfoRow
import app.esim.dialogs.ResendDialog
import app.esim.dialogs.SocialLoginRow
import app.ui.compose2.drawLabeledField
import app.ui.search.EsimTopBar
import com.velrato.app.R
import com.velrato.feature_auth.presentation.signin.SignInContract
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The sign-in screen body: a scrollable column with the top bar (back, and the sign-up link at its
 * end), the title, the email and password fields, the sign-in button, the "or" divider, the social
 * sign-in buttons and, at the bottom, the forgot-password link. While state.showUnverifiedDialog is
 * true the resend-verification dialog is shown over it.
 */
@Composable
fun SignInBackgroundContent(
    state: SignInUiState,
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onTelegramClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onBinanceClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onFieldFocused: (SignInContract.Field?) -> Unit,
    onPasswordChange: (String) -> Unit,
    onRetryClick: () -> Unit,
) {
    // Read from the composition, so the screen follows the theme provided above it; used by the
    // title and the forgot-password link.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Both inputs and the button are disabled while a sign-in is loading.
    val isFormEnabled = !state.isLoading
    // systemBarsPadding and imePadding are applied before the constraints are taken. So maxHeight
    // below is the space left between the system bars and above the keyboard, and it shrinks when
    // the keyboard opens.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding()
    ) {
        // At least the screen's height, so the weighted spacer can push the link to the bottom; taller
        // content scrolls.
        val minHeight = maxHeight
        // heightIn comes after verticalScroll, so the minimum applies to the scrolled content
        // rather than to the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = minHeight)
        ) {
            EsimTopBar(
                modifier = Modifier.padding(top = 8.dp),
                onBack = onBackClick,
                horizontalPadding = 20f,
            ) {
                // The weighted spacer takes the free width, so the sign-up ActionText sits at the
                // bar's end whatever its label length.
                Spacer(Modifier.weight(1f))
                ActionText(R.string.esim_top_bar_top_bar_title, R.string.auth_background_f_2_6, onSignUpClick)
            }
            // The headline uses the same string resource as the sign-in button below.
            Text(
                text = stringResource(R.string.box_with_constraints_f_2_2),
                modifier = Modifier.padding(horizontal = HorizontalPadding.dp, vertical = 16.dp),
                color = colors.textPrimary,
                style = typography.headline,
            )
            // spacedBy(12.dp) also surrounds the 8dp spacer, so the button sits 12 + 8 + 12 = 32dp
            // below the password field.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HorizontalPadding.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // drawLabeledField's flags as it reads them: isEnabled draws the error border, isSecure
                // enables the field, hasError masks the text (with the show/hide toggle).
                drawLabeledField(
                    label = stringResource(R.string.auth_background_f_2),
                    value = state.email,
                    onValueChange = onEmailChange,
                    placeholder = stringResource(R.string.auth_background_f_2_2),
                    hasError = false,
                    isEnabled = state.emailFieldState == FieldState.Error,
                    isSecure = isFormEnabled,
                    onTrailing = { focused -> if (focused) onFieldFocused(SignInContract.Field.Email) },
                )
                // Same call as the email field apart from hasError = true and the password values.
                // Both onTrailing lambdas report only a gained focus, so losing focus never calls
                // onFieldFocused and null is never sent from here.
                drawLabeledField(
                    label = stringResource(R.string.auth_background_f_2_4),
                    value = state.password,
                    onValueChange = onPasswordChange,
                    placeholder = stringResource(R.string.auth_background_f_2_5),
                    hasError = true,
                    isEnabled = state.passwordFieldState == FieldState.Error,
                    isSecure = isFormEnabled,
                    onTrailing = { focused -> if (focused) onFieldFocused(SignInContract.Field.Password) },
                )
                Spacer(Modifier.height(8.dp))
                // Enabled needs both flags. btnEnabled = true with isLoading = true gives a
                // disabled button in its loading state; with isLoading = false the button is
                // enabled.
                LabeledButton(
                    text = stringResource(R.string.box_with_constraints_f_2_2),
                    onClick = onSignInClick,
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.isLoading,
                    isEnabled = state.btnEnabled && isFormEnabled,
                )
            }
            // 24dp above InfoRow and 16dp below it separate the form from the social buttons.
            Spacer(Modifier.height(24.dp))
            InfoRow()
            Spacer(Modifier.height(16.dp))
            SocialLoginRow(
                onTelegramClick = onTelegramClick,
                onGoogleClick = onGoogleClick,
                onBinanceClick = onBinanceClick,
                modifier = Modifier.padding(horizontal = HorizontalPadding.dp),
            )
            // Takes the leftover height, which keeps the link at the bottom.
            Spacer(Modifier.weight(1f))
            // The remembered interaction source keeps one instance across recompositions, and
            // indication = null means taps on the link show no ripple.
            Text(
                text = stringResource(R.string.sign_in_f_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = HorizontalPadding.dp, end = HorizontalPadding.dp, top = 24.dp, bottom = 34.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotPasswordClick
                    ),
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = typography.link,
            )
        }
    }
    // Composed after the box at the top level of this function, and shown only while the flag is
    // true. Resend calls onRetryClick and dismissing calls onPrivacyClick; the caller's state has
    // to clear the flag to hide it.
    if (state.showUnverifiedDialog) {
        ResendDialog(onResendClick = onRetryClick, onDismiss = onPrivacyClick)
    }
}

/** The screen's side padding, in dp. */
private const val HorizontalPadding = 20f
