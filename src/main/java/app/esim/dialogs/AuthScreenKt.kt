/*
 * Composable building blocks for a sign-in screen: a full-size container that draws a shared
 * background behind its content, a prompt line with a tappable link, a divider with a centered
 * label, a centered row of three social icon buttons, and a dialog wrapper. SocialLoginRow builds
 * its row from SocialIconButton, and InfoRow takes its side padding from the top-level padding
 * value. Colors and text styles are read from composition locals, so these must be called inside a
 * composition that provides them.
 */
package app.esim.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import app.esim.R
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import backgrounds.ScreenBackground
import app.esim.ui.dialog.AppDialog

// Horizontal padding of the divider row
val padding = 20.dp

/**
 * Box stacks children in call order, so the background composed first stays behind whatever
 * content draws. The box fills all space the caller's modifier allows.
 */
@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // matchParentSize sizes the background to the box after the content is measured, so the
        // background never changes the box's size.
        ScreenBackground(Modifier.matchParentSize())
        content()
    }
}


/**
 * firstText and secondText are string resource ids; only the second text reacts to taps.
 */
@Composable
fun ActionText(
    firstText: Int,
    secondText: Int,
    onActionClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = firstText),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.regular13
        )

        // The remembered interaction source survives recomposition, and a null indication means
        // the link shows no press ripple.
        Text(
            text = stringResource(id = secondText),
            modifier = Modifier
                .padding(start = 4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onActionClick
                ),
            color = EsimColorDefaults.localColors.current.textAccent,
            style = Typography.localTextStyles.current.medium13
        )
    }
}


/**
 * The two spacers share weight 1f, so each takes half of the width left after the label and the
 * 20dp side padding. For example, a 360dp row with a 60dp label (its 12dp padding included) leaves
 * 280dp, or 140dp for each 1dp line.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(EsimColorDefaults.localColors.current.divider, RectangleShape)
        )

        Text(
            text = stringResource(R.string.login_divider),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.regular13
        )

        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(EsimColorDefaults.localColors.current.divider, RectangleShape)
        )
    }
}


/**
 * clip comes before background and clickable, so both the fill and the touch area follow the 16dp
 * rounded corners. The 28dp icon in the 56dp box leaves 14dp on every side, and it has no content
 * description.
 */
@Composable
fun SocialIconButton(
    iconRes: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(EsimColorDefaults.localColors.current.bgPrimary, RectangleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The content is three 56dp buttons plus two 16dp gaps, 200dp in all, centered in the full row
 * width.
 */
@Composable
fun SocialLoginRow(
    onTelegramClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onBinanceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        SocialIconButton(
            iconRes = R.drawable.ic_telegram,
            onClick = onTelegramClick,
        )

        Spacer(modifier = Modifier.width(16.dp))

        SocialIconButton(
            iconRes = R.drawable.ic_google,
            onClick = onGoogleClick,
        )

        Spacer(modifier = Modifier.width(16.dp))

        SocialIconButton(
            iconRes = R.drawable.ic_binance,
            onClick = onBinanceClick,
        )
    }
}

@Composable
fun ResendDialog(
    onResendClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss, true and a black color at 60% opacity are passed to AppDialog by position, so
    // their order must match its parameter list.
    AppDialog(
        onDismiss,
        true,
        Color.Black.copy(alpha = 0.6f)
    ) {
        Column {
        }
    }
}
