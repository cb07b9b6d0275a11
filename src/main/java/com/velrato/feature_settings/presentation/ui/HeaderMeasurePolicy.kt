/*
 * Places the profile header's children by their layoutId slot inside the incoming maximum width
 * and height, and reports that size as its own. Every slot is optional: a missing slot measures to
 * null, is skipped at placement and counts as zero height. Positions flow downward from the fixed
 * avatar. The name sits below the avatar and the user id below the name. Sign-in and its
 * description go below the lower of the avatar and the user id. The badge, the empty-avatar icon
 * and the copy icon are placed against the avatar or the user id, the gradient is centred at the
 * top and sign-out sits in the top end corner.
 */
package com.velrato.feature_settings.presentation.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object HeaderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val fullWidth = constraints.maxWidth
        // Both maxima become the reported size, so the header needs bounded constraints;
        // ProfileHeader gives it full width and a fixed height.
        val targetHeight = constraints.maxHeight
        // Minimum zero and width capped at the header width, with unbounded height, so these
        // children take their natural size.
        val looseConstraints = Constraints(maxWidth = fullWidth)
        // The gradient is a square whose side is the shorter dimension, e.g. 1080 wide by 630 tall
        // gives 630 by 630.
        val gradientSize = min(fullWidth, targetHeight)

        fun List<Measurable>.findSlot(slot: HeaderSlot): Measurable? =
            firstOrNull { it.layoutId == slot }

        // Centring rounds half up, e.g. (1081 - 192) / 2 = 444.5 becomes 445.
        fun Int.offsetToCenter(childSize: Int) = ((this - childSize) / 2f).roundToInt()

        val gradientPlaceable = measurables.findSlot(HeaderSlot.Gradient)
            ?.measure(Constraints.fixed(gradientSize, gradientSize))

        val avatarPx = AvatarSize.roundToPx()
        val avatarPlaceable = measurables.findSlot(HeaderSlot.Avatar)
            ?.measure(Constraints.fixed(avatarPx, avatarPx))
        val avatarCentreX = fullWidth.offsetToCenter(avatarPx)
        val avatarTop = AvatarTopOffset.roundToPx()
        // Starts at the avatar's bottom edge and is raised later by the user id, so sign-in clears
        // whichever ends lower.
        var contentBottom = avatarTop + avatarPx

        val badgePx = BadgeSize.roundToPx()
        val badgePlaceable = measurables.findSlot(HeaderSlot.Binance)
            ?.measure(Constraints.fixed(badgePx, badgePx))
        val badgeOffsetPx = BadgeOffset.roundToPx()

        val emptyAvatarPlaceable = measurables.findSlot(HeaderSlot.EmptyAvatar)
            ?.measure(looseConstraints)

        val namePlaceable = measurables.findSlot(HeaderSlot.Name)
            ?.measure(Constraints(minWidth = fullWidth, maxWidth = fullWidth))
        // Taken from the avatar's bottom before contentBottom is raised, so the name never depends
        // on the user id below it; at density 3 this is 168 + 192 + 36 = 396 px.
        val nameY = AvatarNameSpacing.roundToPx() + contentBottom

        val userIdPlaceable = measurables.findSlot(HeaderSlot.UserId)
            ?.measure(looseConstraints)
        // Without a user id the copy icon falls back to x 0 plus its gap.
        val userIdX = if (userIdPlaceable != null) fullWidth.offsetToCenter(userIdPlaceable.width) else 0
        val nameBottom = (namePlaceable?.height ?: 0) + nameY
        val userIdY = NameUserIdSpacing.roundToPx() + nameBottom

        // The copy icon is a square as tall as the user id text.
        val copySize = userIdPlaceable?.height ?: 0
        // When there is no user id, copySize is 0 and the copy slot is measured at 0 by 0.
        val copyPlaceable = measurables.findSlot(HeaderSlot.Copy)
            ?.measure(Constraints.fixed(copySize, copySize))

        if (userIdPlaceable != null) {
            // In the signed-out state there is no user id, so contentBottom stays at the avatar's
            // bottom and sign-in starts 12 dp below it.
            contentBottom = max(contentBottom, userIdPlaceable.height + userIdY)
        }

        val signInPlaceable = measurables.findSlot(HeaderSlot.SignIn)
            ?.measure(looseConstraints)
        val signInY = SignInTopSpacing.roundToPx() + contentBottom
        val signInDescPlaceable = measurables.findSlot(HeaderSlot.SignInDesc)
            ?.measure(looseConstraints)
        val signInBottom = (signInPlaceable?.height ?: 0) + signInY
        val signInDescY = SignInDescSpacing.roundToPx() + signInBottom

        val signOutPlaceable = measurables.findSlot(HeaderSlot.SignOut)
            ?.measure(looseConstraints)

        // Children are placed in this order, which is also the order they draw in, so the
        // empty-avatar icon lands above the avatar.
        return layout(fullWidth, targetHeight) {
            gradientPlaceable?.placeRelative(fullWidth.offsetToCenter(gradientSize), 0)
            avatarPlaceable?.placeRelative(avatarCentreX, avatarTop)
            // Aligns the badge's bottom end corner with the avatar's and then pushes it out by the
            // offset. At density 3 with the avatar at x 444: x = 444 + 192 - 66 + 12 = 582, y =
            // 168 + 192 - 66 + 12 = 306.
            badgePlaceable?.placeRelative(
                avatarCentreX + avatarPx - badgePx + badgeOffsetPx,
                avatarTop + avatarPx - badgePx + badgeOffsetPx
            )
            // Centred inside the avatar square rather than the full width, whatever the icon's own
            // size.
            emptyAvatarPlaceable?.let {
                it.placeRelative(
                    avatarCentreX + avatarPx.offsetToCenter(it.width),
                    avatarTop + avatarPx.offsetToCenter(it.height)
                )
            }
            // The name was measured at exactly the full width, so x 0 and its text alignment do
            // the centring.
            namePlaceable?.placeRelative(0, nameY)
            userIdPlaceable?.placeRelative(userIdX, userIdY)
            // Sits after the user id, with the badge offset as the gap, and shares its top edge.
            copyPlaceable?.placeRelative(
                userIdX + (userIdPlaceable?.width ?: 0) + badgeOffsetPx,
                userIdY
            )
            signInPlaceable?.let {
                it.placeRelative(fullWidth.offsetToCenter(it.width), signInY)
            }
            signInDescPlaceable?.let {
                it.placeRelative(fullWidth.offsetToCenter(it.width), signInDescY)
            }
            signOutPlaceable?.let {
                // Flush with the top end; placeRelative mirrors x in right-to-left layouts, which
                // moves it to the top left.
                it.placeRelative(fullWidth - it.width, 0)
            }
        }
    }
}
