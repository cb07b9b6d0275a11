/*
 * Lays out the notification permission screen as a full-screen column with the screen background
 * and 20 dp side padding. It holds a lazy list of two items, the intro block and then the action
 * button, whose clicks go to screenEvents.
 */
package app.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import notifications.PermissionEventListener
import uikit.ScreenBackground
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel

@Composable
fun Content(
    viewState: NotificationPermissionViewModel.ViewState,
    screenEvents: PermissionEventListener
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn {
            item(content = PermissionIntroContent)
            // The call to PermissionActionButton builds the item lambda on each composition of
            // Content. That lambda captures screenEvents for the button's click.
            item(content = PermissionActionButton(screenEvents))
        }
    }
}
