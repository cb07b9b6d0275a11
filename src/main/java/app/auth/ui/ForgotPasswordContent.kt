/*
 * Builds the forgot-password screen as a composable lambda with a BoxScope receiver, driven by a
 * UiState and a set of callbacks. The screen holds no state of its own, so typing and clicks reach
 * the caller through the callbacks, and only a new UiState changes what is shown. Below the system
 * bars, a column shows a top bar, a highlighted title, a subtitle, an email field and a send
 * button. When showSentDialog is true, SendButton is composed after the column in the same Box, so
 * it draws above it. isLoading both locks the field and disables the button.
 */
package app.auth.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import com.velrato.feature_auth.R
import com.velrato.feature_auth.presentation.forgot.InnerPadding
import com.velrato.feature_auth.presentation.forgot.SendButton
import app.ui.compose2.drawLabeledField
import uikit.highlightedText
import theme.EsimTypography
import theme.LocalEsimColors
import app.ui.search.EsimTopBar

/**
 * The caller must invoke the returned lambda inside a Box, which supplies the BoxScope.
 */
fun ForgotPasswordContent(
    state: UiState,
    onBackClick: () -> Unit,
    onSendClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onLoginClick: () -> Unit
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The top bar's back action calls onLoginClick; onBackClick is used only by the sent
        // dialog below.
        EsimTopBar(
            modifier = Modifier.padding(top = 8.dp),
            onBack = onLoginClick,
            horizontalPadding = 20f
        )
        val title = stringResource(id = R.string.forgot_title)
        Text(
            text = highlightedText(LocalEsimColors.current.accent, title),
            modifier = Modifier.padding(horizontal = InnerPadding.dp, vertical = 16.dp),
            color = LocalEsimColors.current.textLink,
            style = EsimTypography.Local.current.headline
        )
        Text(
            text = stringResource(id = R.string.forgot_subtitle),
            modifier = Modifier.padding(horizontal = InnerPadding.dp),
            color = LocalEsimColors.current.textSecondary,
            style = EsimTypography.Local.current.body
        )
        Spacer(modifier = Modifier.height(24.dp))

        drawLabeledField(
            modifier = Modifier.padding(horizontal = InnerPadding.dp),
            label = stringResource(id = R.string.email),
            value = state.email,
            onValueChange = onEmailChange,
            placeholder = stringResource(id = R.string.email_hint),
            // drawLabeledField enables the field by isSecure and draws the error border by isEnabled; the state holds
            // no email error, so only the lock while loading is passed.
            isSecure = !state.isLoading,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // The button is clickable only when btnEnabled is true and isLoading is false. For
        // example, btnEnabled true with isLoading true shows the loading state but blocks a second
        // send.
        LabeledButton(
            text = stringResource(id = R.string.forgot_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = InnerPadding.dp),
            isLoading = state.isLoading,
            isEnabled = state.btnEnabled && !state.isLoading,
            onClick = onSendClick
        )
    }

    if (state.showSentDialog) {
        // Whether the dialog is shown depends only on state.showSentDialog, so hiding it needs a
        // new state with that flag set to false.
        SendButton(onBackClick)
    }
}
