package app.auth.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import app.esim.dialogs.ActionText
import app.esim.dialogs.InfoRow
import app.esim.dialogs.SocialLoginRow
import app.ui.compose2.drawLabeledField
import app.ui.search.EsimTopBar
import com.velrato.feature_auth.presentation.signup.SignUpContract
import com.velrato.feature_auth.presentation.signup.SignUpContract.FieldState
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.highlightedText

/**
 * Column body of the sign-up screen. Top to bottom: top bar (back, and at its end the sign-in link,
 * [onForgotPasswordClick]), title, a nested column with name, email and password fields and the
 * sign-up button ([onSubmitClick]), then the "or" row, the three sign-in alternatives
 * ([onTermsClick], [onPrivacyClick], [onLoginClick] in that order), and the footer.
 *
 * The first commit held this body in lowered form (a ColumnScope content class over the same layout,
 * whose field, button and row composables exist nowhere) while SignUpScreen calls it as a composable
 * with these named callbacks: OnSignInClick as onForgotPasswordClick, the debounced OnSignUpClick as
 * onSubmitClick, Telegram/Google/Binance as onTermsClick/onPrivacyClick/onLoginClick. Each field
 * reports its focus through [onFieldChanged] with its SignUpContract.Field.
 */
@Composable
fun AuthBackground(
    onBackClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSubmitClick: () -> Unit,
    state: SignUpState,
    onNameChanged: (String) -> Unit,
    onFieldChanged: (SignUpContract.Field) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // While loading, every field is disabled and the button is off, whatever btnEnabled says.
    val fieldsEnabled = !state.isLoading
    Column(modifier = Modifier.systemBarsPadding()) {
        EsimTopBar(
            modifier = Modifier.padding(top = 8.dp),
            onBack = onBackClick,
            horizontalPadding = 20f,
        ) {
            Spacer(Modifier.weight(1f))
            ActionText(2131886111, 2131886137, onForgotPasswordClick)
        }

        // Title
        Text(
            text = stringResource(2131886138),
            modifier = Modifier.padding(horizontal = HorizontalPadding.dp, vertical = 16.dp),
            color = colors.textPrimary,
            style = typography.title,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // drawLabeledField's flags as it reads them: isEnabled draws the error border, isSecure
            // enables the field, hasError masks the text (with the show/hide toggle).
            drawLabeledField(
                label = stringResource(2131886119),
                value = state.name,
                onValueChange = onNameChanged,
                placeholder = stringResource(2131886119),
                isEnabled = state.nameFieldState == FieldState.Error,
                isSecure = fieldsEnabled,
                onTrailing = { focused -> if (focused) onFieldChanged(SignUpContract.Field.Name) },
            )
            drawLabeledField(
                label = stringResource(2131886113),
                value = state.email,
                onValueChange = onEmailChanged,
                placeholder = stringResource(2131886114),
                isEnabled = state.emailFieldState == FieldState.Error,
                isSecure = fieldsEnabled,
                onTrailing = { focused -> if (focused) onFieldChanged(SignUpContract.Field.Email) },
            )
            // The password field gets no success flag and is masked.
            drawLabeledField(
                label = stringResource(2131886128),
                value = state.password,
                onValueChange = onPasswordChanged,
                placeholder = stringResource(2131886129),
                hasError = true,
                isEnabled = state.passwordFieldState == FieldState.Error,
                isSecure = fieldsEnabled,
                onTrailing = { focused -> if (focused) onFieldChanged(SignUpContract.Field.Password) },
            )

            // Sign up btn
            Spacer(Modifier.height(8.dp))
            LabeledButton(
                text = stringResource(2131886138),
                onClick = onSubmitClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = state.isLoading,
                isEnabled = state.btnEnabled && fieldsEnabled,
            )
        }

        // A spacing of 24 goes above the alternatives and again below them.
        Spacer(Modifier.height(24.dp))
        InfoRow()
        Spacer(Modifier.height(16.dp))
        SocialLoginRow(
            onTelegramClick = onTermsClick,
            onGoogleClick = onPrivacyClick,
            onBinanceClick = onLoginClick,
            modifier = Modifier.padding(horizontal = HorizontalPadding.dp),
        )
        Spacer(Modifier.height(24.dp))

        // Footer: its bold part in the accent colour, the rest textSecondary.
        Text(
            text = highlightedText(colors.accent, stringResource(2131886140)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding.dp, vertical = 16.dp),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = typography.caption,
        )
    }
}

/** The screen's side padding, in dp. */
private const val HorizontalPadding = 20f
