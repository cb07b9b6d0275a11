/*
 * Builds the body of a dialog as a composable lambda with a ColumnScope receiver, so the caller's
 * dialog supplies the surrounding column. A centered column shows an illustration, a message and a
 * divider, followed by an uppercase confirm text. A close button sits over the top-end corner of
 * the same Box. Both the confirm text and the close button call onDismiss, so either one closes
 * the dialog through the caller's handler. The code keeps no state, and it reads colors and
 * typography from composition locals each time it composes.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.feature_auth.R
import theme.EsimTypography
import theme.LocalEsimColors

/**
 * The function itself is not composable; it returns a composable lambda that captures onDismiss
 * and must be invoked inside a ColumnScope, such as a dialog's content slot.
 */
internal fun DialogContent(
    onDismiss: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The Box draws this column first and the close button after it, so where they overlap the
        // button is on top and receives the touch.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.onboarding_icon),
                contentDescription = null,
                modifier = Modifier.size(201.dp, 160.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.forgot_toast),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalEsimColors.current.textLink,
                textAlign = TextAlign.Center,
                style = EsimTypography.Local.current.title
            )
            Spacer(modifier = Modifier.height(40.dp))

            // The divider has no horizontal padding, so it spans the full width of the column.
            HorizontalDivider(thickness = 1.dp, color = LocalEsimColors.current.divider)
            Spacer(modifier = Modifier.height(25.dp))
            // Clipping comes before clickable so the ripple stays inside the 8dp rounded shape.
            // The padding comes after clickable so it counts as touch area: the text plus 24dp on
            // each side and 4dp above and below.
            Text(
                text = stringResource(id = R.string.confirm).uppercase(),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                color = LocalEsimColors.current.textLink,
                textAlign = TextAlign.Center,
                style = EsimTypography.Local.current.body
            )
        }

        // Close button in the top-end corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp)
                .size(32.dp, 44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(LocalEsimColors.current.bgSecondary)
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp icon is centered in the 32x44 box. Its contentDescription gives screen
            // readers a label, because the clickable box has none of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close),
                modifier = Modifier.size(16.dp),
                tint = LocalEsimColors.current.iconSecondary
            )
        }
    }
}
