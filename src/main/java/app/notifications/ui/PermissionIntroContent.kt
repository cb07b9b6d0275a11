/*
 * Defines the intro item of the notification permission list as a composable lambda value. It is a
 * centred column with a title, a description and an illustration. Colours and text styles come
 * from the theme's composition locals, and all text comes from string resources.
 */
package app.notifications.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import theme.LocalEsimColors
import theme.LocalEsimTypography

/**
 * Held as a val, so every use shares the same lambda. It takes no parameters, unlike the button
 * item.
 */
val PermissionIntroContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 45.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centred text keeps wrapped lines aligned with the column's centred children.
        Text(
            text = stringResource(R.string.turn_on_notifications_dialog),
            modifier = Modifier,
            color = LocalEsimColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = LocalEsimTypography.current.title
        )

        // The secondary colour and body style set this description apart from the title. The 12 dp
        // top padding is the gap below the title.
        Text(
            text = stringResource(R.string.permissions_workflow_desc),
            modifier = Modifier
                .padding(top = 12.dp),
            color = LocalEsimColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalEsimTypography.current.body
        )

        // A null contentDescription keeps this decorative image out of accessibility services.
        Image(
            painter = painterResource(R.drawable.im_permission_notification),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 40.dp)
        )
    }
}
