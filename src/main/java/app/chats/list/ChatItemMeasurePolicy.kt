package app.chats.list

import a1.A_2
import a1.D_2
import a1.y_2
import androidx.compose.ui.layout.MeasureScope
import com.velrato.feature_second_phone_chats.list.presentation.ui.borderWidth
import com.velrato.feature_second_phone_chats.list.presentation.ui.radiusAlias
import com.velrato.feature_second_phone_chats.list.presentation.ui.radiusAlias2
import com.velrato.feature_second_phone_chats.list.presentation.ui.tinySpacingAlias2
import kotlin.collections.CollectionsKt
import kotlin.math.max
import app.units2.d_2

/**
 * Lays out a chat row: the avatar on the left, the date at the right end of the first text line,
 * and the two text lines stacked and vertically centred against the avatar.
 */
internal class ChatItemMeasurePolicy(private val density: d_2) : D_2 {

    override fun e(
        measureScope: MeasureScope,
        list: ArrayList<*>,
        constraints: Long
    ): A_2 {
        val list1 = list[0] as List<*>
        val list2 = list[1] as List<*>
        val list3 = list[2] as List<*>
        val list4 = list[3] as List<*>
        val width = z1.b_2.h(constraints)
        val paddingPx = density.t0(radiusAlias)
        val endPaddingPx = density.t0(radiusAlias2)
        val spacingPx = density.t0(borderWidth)
        val leftSpacingPx = density.t0(tinySpacingAlias2)

        val avatarPlaceable = (CollectionsKt.Q(list1) as y_2).S(z1.c_2.b(0, 0, 0, 0, 15))
        val dateWidth = (CollectionsKt.Q(list3) as y_2).S(z1.c_2.b(0, width, 0, 0, 13))

        // The text column starts after the avatar plus padding.
        val x = avatarPlaceable.width + paddingPx
        // The first text block gets what is left after the date and the end padding. It is coerced
        // to 0 on rows too narrow to fit it.
        val textWidth = (width - dateWidth.width - endPaddingPx - x).coerceAtLeast(0)
        val nameMessageMeasurable = CollectionsKt.Q(list2) as y_2
        if (textWidth < 0) {
            z1.j_2.a("width must be >= 0")
        }
        val nameMessageBox = nameMessageMeasurable.S(z1.c_2.h(textWidth, textWidth, 0, Int.MAX_VALUE))

        // The lower text block spans everything right of the avatar, including the space under the
        // date.
        val textAvatarWidth = (width - x).coerceAtLeast(0)
        val textAvatarMeasurable = CollectionsKt.Q(list4) as y_2
        if (textAvatarWidth < 0) {
            z1.j_2.a("width must be >= 0")
        }
        val textAvatar = textAvatarMeasurable.S(z1.c_2.h(textAvatarWidth, textAvatarWidth, 0, Int.MAX_VALUE))

        // This is the height of the whole text stack: both blocks plus the two gaps.
        val deleteButtonSize = nameMessageBox.height + spacingPx + leftSpacingPx + textAvatar.height
        val avatarHeight = avatarPlaceable.height
        // If the stack fits beside the avatar, the avatar decides the height. With avatar 48, a
        // stack of 40 gives 48 and a stack of 60 gives 60.
        val height = max(avatarHeight, deleteButtonSize)

        // The avatar and the text stack are each centred vertically. At a height of 72 with a 48
        // avatar, the avatar's y is 12.
        val nameMessageBoxY = (height - avatarPlaceable.height) / 2
        val textStackY = (height - deleteButtonSize) / 2

        return MeasureScope.p1(
            measureScope, width, height,
            SwipeRowPlacement(
                avatarPlaceable, nameMessageBoxY, nameMessageBox, x, textStackY + spacingPx,
                dateWidth, width, textAvatar, leftSpacingPx
            )
        )
    }
}
