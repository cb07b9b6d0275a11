/*
 * Renders a screen header from a view state, choosing between two layouts based on whether the
 * user is logged in. Logged-in users get a row with their full name, an optional tappable status
 * line and a header icon button with a count badge. Logged-out users get an informational message
 * and a cancel link. The composables keep no state of their own: every value is read from
 * headerState on each recomposition, and taps are forwarded through method references on
 * screenEvents.
 */
package com.velrato.widget.user_header.presentation.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.rep_user.domain.entity.UserStatus
import com.velrato.widget.user_header.R
import com.velrato.widget.user_header.presentation.UserHeaderScreenEvents
import com.velrato.widget.user_header.presentation.UserHeaderViewModel

/**
 * Only the outer column receives the caller's modifier, so callers control padding and placement
 * of the whole header but not of its inner rows.
 */
@Composable
fun UserHeaderContent(
    modifier: Modifier,
    headerState: UserHeaderViewModel.ViewState,
    screenEvents: UserHeaderScreenEvents,
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
    ) {
        // A `when` on a Boolean with both branches is exhaustive, so exactly one of the two
        // layouts is emitted.
        when(headerState.isLoggedIn) {
            true -> {
                // Null name or surname becomes an empty string so the row takes non-null text.
                // With name null and surname "S", the displayed text is " S", with a leading
                // space.
                UserHeaderRow(
                    name = headerState.name ?: "",
                    surname = headerState.surname ?: "",
                    showUserStatus = headerState.showUserStatus,
                    userStatus = headerState.userStatus,
                    notificationsCount = headerState.notificationsCount,
                    onMobileDataClick = screenEvents::onMobileDataClick,
                    onSecondPhoneClick = screenEvents::onSecondPhoneClick
                )
            }
            false -> {
                FooterButtons(
                    onClose = screenEvents::onClose,
                )

            }
        }
    }
}

@Composable
fun UserHeaderRow(
    name: String,
    surname: String,
    showUserStatus: Boolean,
    userStatus: UserStatus,
    notificationsCount: Int,
    onMobileDataClick: () -> Unit,
    onSecondPhoneClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The weight takes whatever width is left after the fixed 44dp icon box. A long name is
        // then ellipsized on one line instead of pushing the icon off screen, and the end padding
        // keeps a 4dp gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
        ) {
            Text(
                text = "$name $surname",
                color = AppColors.LocalAppColors.current.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = EsimTextStyles.LocalTextStyles.current.semibold22,
            )

            // When showUserStatus is false, the status line is omitted entirely and
            // onSecondPhoneClick cannot be triggered.
            if (showUserStatus) {
                // The clickable sits on the whole row, so the icon, the status text and the
                // chevron together form one tap target.
                Row(
                    modifier = Modifier.clickable {
                        onSecondPhoneClick()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The tint is parsed from badgeColorHex with
                    // android.graphics.Color.parseColor, which throws IllegalArgumentException for
                    // a string it cannot parse. The value must therefore be a valid color string
                    // such as "#RRGGBB".
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_esim_alternative),
                        tint = Color(android.graphics.Color.parseColor(userStatus.badgeColorHex)),
                        contentDescription = null
                    )
                    Text(
                        text = userStatus.name,
                        color = AppColors.LocalAppColors.current.textSecondary,
                        style = EsimTextStyles.LocalTextStyles.current.regular16,
                    )
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        tint = AppColors.LocalAppColors.current.iconSecondary,
                        contentDescription = null
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .clickable {
                    onMobileDataClick()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The modifier order matters here. Clipping before the rectangular background gives
            // the background 12dp rounded corners, and the 12dp padding inside the 44dp size
            // leaves 44 - 24 = 20dp for the glyph.
            Icon(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(shape = RectangleShape, color = AppColors.LocalAppColors.current.bgPrimary)
                    .size(44.dp)
                    .padding(12.dp),
                painter = painterResource(id = R.drawable.ic_app_header),
                contentDescription = null,
                tint = AppColors.LocalAppColors.current.iconPrimary
            )
            // The badge appears only for a positive count; zero or negative values hide it.
            if (notificationsCount > 0) {
                // The text is aligned to the box's top-end corner, then shifted 8dp right and 4dp
                // up so it overhangs the icon's corner. Because offset moves only the drawing
                // position, the box's measured size stays 44dp.
                Text(
                    text = notificationsCount.toString().uppercase(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 8.dp, y = (-4).dp)
                        .background(
                            shape = CircleShape,
                            color = AppColors.LocalAppColors.current.badgeBackground
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = AppColors.LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = EsimTextStyles.LocalTextStyles.current.medium17,
                )
            }
        }
    }
}


/**
 * Shown only in the logged-out branch. The zero spacing stacks the message and the cancel link
 * directly on top of each other.
 */
@Composable
fun FooterButtons(
    onClose: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        Text(
            text = stringResource(R.string.appts_support_info),
            color = AppColors.LocalAppColors.current.textSecondary,
            style = EsimTextStyles.LocalTextStyles.current.regular16,
        )
        // Only this second text is clickable; tapping it calls onClose.
        Text(
            text = stringResource(R.string.cancel),
            color = AppColors.LocalAppColors.current.textAccent,
            modifier = Modifier.clickable { onClose() },
            style = EsimTextStyles.LocalTextStyles.current.semibold22,
        )
    }
}
