/*
 * Adapts a typed action callback into plain Int or String callbacks that wrap each value in the
 * matching action.
 */
package app.elledor

import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorAction
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction

/**
 * Each call sends OnPlanClick with the given Int unchanged.
 */
internal fun planClickHandler(
    onAction: (ElleDorAction) -> Unit,
): (Int) -> Unit = {
    onAction(ElleDorAction.OnPlanClick(it))
}

/**
 * Same for text, wrapped in OnMsgChanged.
 */
internal fun textChangeHandler(
    onAction: (ChatDetailsAction) -> Unit,
): (String) -> Unit = {
    onAction(ChatDetailsAction.OnMsgChanged(it))
}
