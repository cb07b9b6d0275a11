/*
 * Turns a raw value into an action for the wrapped callback: kind 0 casts it to Int as a coverage
 * click, and any other kind casts it to String as a message long click.
 */
package app.elledor

import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorAction
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction

class ActionAdapter2(
    val target: (Any) -> Unit,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> target(ElleDorAction.OnCoverageClick(value as Int))
            else -> target(ChatDetailsAction.OnMessageLongClick(value as String))
        }
    }
}
