/*
 * Draws a user header that shows either the signed-in user's name, status and notifications bell,
 * or a login prompt, depending on UiState.isLoggedIn. UserHeader makes that choice and hands off
 * to Details or Footer, which read everything they show from the given UiState and keep no state
 * of their own. Every tap becomes a UserHeaderAction sent up through the single onAction callback,
 * so the caller decides where navigation goes.
 */
@file:JvmName("UserHeaderKt")

package app.ui.callbacks5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.ui.search.TopBarIconButton
import app.ui.theme.Theme
import app.esim.theme.Typography
import app.userheader.UiState
import com.velrato.core.user_header.presentation.UserHeaderAction

@Composable
fun UserHeader(
    uiState: UiState,
    onAction: (UserHeaderAction) -> Unit,
    modifier: Modifier
) {
    with(uiState) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(top = spacing.dp),
        ) {
            if (isLoggedIn) {
                Details(uiState, onAction)
            } else {
                // Tapping the login text sends Navigation.Profile, the same action the status row
                // sends in Details.
                Footer { onAction(UserHeaderAction.Navigation.Profile) }
            }
        }
    }
}

/**
 * Top padding for the header in dp, kept as a Float and turned into a Dp with .dp where it is
 * used.
 */
val spacing = 10f
@Composable
fun Details(
    uiState: UiState,
    onAction: (UserHeaderAction) -> Unit
) {
    with(uiState) {
        Row(
            Modifier.fillMaxWidth(1f),
            Arrangement.spacedBy(2.dp),
            Alignment.Top
        ) {
            // weight(1f) gives this column all the width the bell box leaves free, so a long
            // fullName is cut to one line with an ellipsis instead of pushing the bell out.
            Column(Modifier.weight(1f).padding(end = 4.dp), Arrangement.Center) {
                Text(
                    text = fullName,
                    style = Typography.semibold22,
                    color = Theme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    )
                if (showUserStatus) {
                    val userStatus = userStatus
                    // The whole row, edit icon included, is one click target that sends
                    // Navigation.Profile; neither icon has a content description.
                    Row(
                        Modifier.clickable { onAction(UserHeaderAction.Navigation.Profile) },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // badgeColorHex must be a colour string that
                        // android.graphics.Color.parseColor accepts, such as "#RRGGBB"; parseColor
                        // throws IllegalArgumentException for any other value.
                        Icon(
                            painter = painterResource(R.drawable.bubble_status),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color(android.graphics.Color.parseColor(userStatus.badgeColorHex))
                        )
                        Text(
                            text = userStatus.name,
                            style = Typography.regular16,
                            color = Theme.colors.textSecondary,
                        )
                        Icon(
                            painter = painterResource(R.drawable.edit),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Theme.colors.iconTertiary
                        )
                    }
                }
            }
            Box {
                TopBarIconButton(
                    icon = R.drawable.notifications,
                    contentDescription = "Notifications",
                    onAction = { onAction(UserHeaderAction.Navigation.Notifications) },
                )
                // The badge appears only when notificationsBadge is non-null, and its text is
                // shown exactly as given.
                notificationsBadge?.let {
                    // The badge is aligned to the bell's top-end corner, then moved 8.dp right and
                    // 4.dp up so it hangs over that corner. Padding comes after background, so the
                    // accent circle also covers the padding.
                    Text(
                        text = it,
                        style = Typography.medium17,
                        color = Theme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(8.dp, (-4).dp)
                            .background(Theme.colors.buttonAccent, CircleShape)
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
            }
        }

    }
}
@Composable
fun Footer(
    onClick: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween, ) {
        // With spacedBy(0.dp) the question and the login text sit directly on top of each other.
        Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
            Text(
                text = stringResource(R.string.common_do_you_already_have_task7),
                style = Typography.regular16,
                color = Theme.colors.textSecondary,
            )
            // Only this text calls onClick, not the whole row.
            Text(
                text = stringResource(R.string.common_login),
                style = Typography.semibold22,
                color = Theme.colors.textAccent,
                modifier = Modifier
                    .clickable(onClick = onClick)
            )
        }
    }
}
