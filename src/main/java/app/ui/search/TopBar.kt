/*
 * Draws a top bar with one leading icon button and an optional trailing text button. The leading
 * slot shows a back arrow when onBackClick is given and a close icon otherwise, so onCloseClick
 * can only be reached when there is no back handler. The trailing text is laid over the same Box
 * at its end edge.
 */
package app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

@Composable
fun TopBar(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) {
    // One interaction source serves both leading buttons. Only one of them is composed at a time,
    // so they never use it at once.
    val interactionSource = remember { MutableInteractionSource() }

    Box(contentAlignment = Alignment.Center) {
        // The caller's modifier goes on this Row, not on the Box. Because the Row fills the width,
        // the Box becomes full width too, which puts the trailing text at the right edge.
        Row(modifier = modifier.fillMaxWidth()) {
            if (onBackClick != null) {
                // Кнопка назад
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(R.color.top_bar_ripple)),
                        onClick = { onBackClick() }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.x_so_arr_left_m),
                        contentDescription = "Back arrow",
                        modifier = Modifier.size(24.dp),
                        tint = EsimColorDefaults.current.iconPrimary
                    )
                }
            } else {
                // Кнопка закрыть (вместо кнопки назад)
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(R.color.top_bar_ripple)),
                        onClick = { onCloseClick() }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The close icon uses the tertiary icon tint, while the back arrow uses the
                    // primary one.
                    Icon(
                        painter = painterResource(R.drawable.x_so_x_m),
                        contentDescription = "Close",
                        modifier = Modifier.size(24.dp),
                        tint = EsimColorDefaults.current.iconTertiary
                    )
                }
            }
        }

        // Текст-кнопка (справа)
        if (onActionClick != null) {
            // The label is always the clear string, whatever onActionClick does. Clipping to a
            // circle before clickable keeps the ripple inside a rounded shape.
            Text(
                text = stringResource(R.string.action_clear),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clip(CircleShape)
                    .clickable(onClick = { onActionClick() }),
                color = EsimColorDefaults.current.textSecondary,
                style = Typography.localTextStyles.current.medium14
            )
        }
    }
}
