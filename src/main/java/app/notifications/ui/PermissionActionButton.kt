/*
 * Builds the list item that stacks a benefits label, an illustration and a continue button inside
 * one Box. The button forwards its click to the permission listener. The Box pads 48 dp above and
 * 76 dp below the group.
 */
package app.notifications.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.button.LabeledButton
import theme.LocalEsimTypography
import notifications.PermissionEventListener

/**
 * Is not composable itself but returns a composable item lambda, so its result can be passed
 * straight to item(content = ...).
 */
fun PermissionActionButton(
    screenEvents: PermissionEventListener
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 48.dp, bottom = 76.dp),
        contentAlignment = Alignment.Center
    ) {
        // Pinned to the top centre as a white rounded pill. Box draws children in declaration
        // order, so the image is painted over this label wherever the two overlap.
        Text(
            text = stringResource(R.string.permissions_workflow_benefits),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(Color.White, RoundedCornerShape(24.dp))
                .padding(horizontal = 24.dp, vertical = 8.dp),
            color = Color(0xFF007AFF),
            style = LocalEsimTypography.current.label
        )

        // Its top and bottom padding keep space for the label and button. Those are aligned to the
        // Box edges rather than laid out after the image.
        Image(
            painter = painterResource(R.drawable.im_permission_benefits),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 23.dp, end = 10.dp, bottom = 30.dp)
        )

        // Sits at the bottom centre with elevation 0 dp. Each click calls onEvent with no
        // arguments.
        LabeledButton(
            text = stringResource(R.string.continue_button),
            elevation = 0.dp,
            modifier = Modifier
                .align(Alignment.BottomCenter),
            onClick = { screenEvents.onEvent() },
        )
    }
}
