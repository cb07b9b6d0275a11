/*
 * Places one message row: the first child is bottom-aligned with the second, which sits flush
 * right at the top, then the status, time and error children are right-aligned to rightEdge at
 * their own y offsets.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable
import app.hilt.fragment.MessageUiState
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract.MessageStatus

internal class MessageRowPlacement(
    val firstPlaceable: Placeable,
    val firstX: Int,
    val secondPlaceable: Placeable,
    val width: Int,
    val message: MessageUiState,
    val statusPlaceable: Placeable,

    val rightEdge: Int,
    val statusY: Int,
    val timePlaceable: Placeable?,
    val timeY : Int,

    val errorPlaceable: Placeable?,
    val errorY: Int
) : Function1<Placeable.PlacementScope, Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        // If second is 60 tall and first is 24, first sits at y 36; a taller first gives a
        // negative y.
        val y = secondPlaceable.height - firstPlaceable.height
        with(scope) { firstPlaceable.placeRelative(firstX, y) }
        with(scope) { secondPlaceable.place(width - secondPlaceable.width, 0, 0f) }

        // The status child is placed only when the message is Sent; otherwise it stays unplaced.
        if (message.status == MessageStatus.Sent) {
            val x = rightEdge - statusPlaceable.width
            with(scope) { statusPlaceable.place(x, statusY, 0f) }
        }

        timePlaceable?.let {
            val x = rightEdge - it.width
            with(scope) { it.place(x, timeY, 0f) }
        }

        errorPlaceable?.let {
            val x = rightEdge - it.width
            with(scope) { it.place(x, errorY, 0f) }
        }
    }
}
