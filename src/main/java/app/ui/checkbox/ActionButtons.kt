/*
 * Draws the two pieces of an action area: a full-width-style primary button and a pair of legal
 * links. ActionButton picks one extra modifier from its label and loading flag, then stacks it on
 * a fixed 60dp rounded box with the primary brush. Inside the box a spinner replaces the label
 * while loading. LegalLinks splits one row equally between a privacy link and a second link whose
 * text the caller may override.
 */
package app.ui.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import app.esim.theme.LocalAppTypography
import app.ui.compose5.BrushPalette
import app.ui.compose5.rememberDebouncedAction

@Composable
fun ActionButton(
    text: String?,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clicks go through this remembered wrapper of onClick instead of calling onClick directly.
    val debouncedOnClick = rememberDebouncedAction(onClick)
    // Without a label the button is only shown while loading.
    val stateModifier = if (text != null) {
        // Only a labelled button is clickable, and the label also takes the alpha: 1 when enabled,
        // 0.5 when disabled. A labelled button stays clickable while isLoading is true, since the
        // loading flag is not checked here.
        Modifier
            .clickable(
                enabled = isEnabled,
                onClick = debouncedOnClick,
            )
            .alpha(if (isEnabled) 1f else 0.5f)
    } else if (isLoading) {
        // Unlabelled but loading: no click handling and no alpha change, so only the spinner
        // shows.
        Modifier
    } else {
        // Unlabelled and idle: alpha 0, but the box keeps its 60dp height in the layout.
        Modifier.alpha(0f)
    }
    // Clip comes before background and the state modifier, so the gradient and the click ripple
    // both follow the 20dp rounded corners. Padding comes last, so the 16dp side padding is part
    // of the tap area.
    Box(
        modifier = modifier
            .height(60.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(BrushPalette.primaryBrush)
            .then(stateModifier)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = AppColors.primary,
                strokeWidth = 2.dp,
            )
        } else {
            if (text != null) {
                // The label is upper-cased and limited to one line, so long text is cut rather
                // than making the fixed-height box taller.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier,
                    color = AppColors.primary,
                    maxLines = 1,
                    style = LocalAppTypography.current.medium14,
                )
            }
        }
    }
}

@Composable
fun LegalLinks(
    onPrivacyPolicyClick: () -> Unit,
    onEulaClick: () -> Unit,
    modifier: Modifier,
    legalText: String = stringResource(R.string.app_chat_eula_privacy_policy)
) {
    // Both links share this style: the theme's regular12 with its weight forced to Normal.
    val linkStyle = LocalAppTypography.current.regular12.copy(fontWeight = FontWeight.Normal)
    Row(
        modifier = modifier,
    ) {
        // Each link takes weight 1f, so the row is split into two equal halves. The clickable
        // comes before the 8dp padding, so the padding is part of each tap target.
        Text(
            text = stringResource(R.string.app_chat_privacy_policy),
            modifier = Modifier
                .weight(1f)
                .clickable { onPrivacyPolicyClick() }
                .padding(8.dp),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = linkStyle
        )
        // The second link shows legalText but calls onEulaClick. By default its text comes from a
        // string resource read during composition.
        Text(
            text = legalText,
            modifier = Modifier
                .weight(1f)
                .clickable { onEulaClick() }
                .padding(8.dp),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = linkStyle
        )
    }
}
