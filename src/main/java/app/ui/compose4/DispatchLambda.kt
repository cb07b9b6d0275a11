/*
 * An invokable class whose integer tag selects one of six behaviours, each branch casting the
 * captured target and the incoming event to the types it expects. Branches 1 and 3 act and return
 * Unit. Branch 0 sends an action and returns a new IntroFooterLambda. Branch 2 returns a screen
 * restored from a Bundle, and the last two return updated copies of a UI state.
 */
package app.ui.compose4

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.chat.list.ChatListUiState
import app.chat.list.ContactSearchAction
import app.chat.list.ContactSearchUiState
import app.model3.SecondPhone
import app.ui.AesEaxKeyManager
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature_security.presentation.settings.SecuritySettingsAction
import com.velrato.feature_security.presentation.settings.SecuritySettingsViewModel

class DispatchLambda(
    val target: Any?,
    val tag: Int
) : (Any?) -> Any? {
    /**
     * Any tag outside 0 to 4 falls through to the contact search branch, so target and event must
     * match the types of whichever branch the tag picks.
     */
    override fun invoke(event: Any?): Any? = when (tag) {
        0 -> {
            val viewModel = target as SecuritySettingsViewModel
            viewModel.handleAction(SecuritySettingsAction.Resume)
            IntroFooterLambda()
        }
        1 -> {
            val viewModel = target as QuavaVoViewModel
            val eventId = event as String
            viewModel.handleAction(QuavaVoActions.OnBundleClick(eventId))
            Unit
        }
        2 -> {
            val context = target as Context
            val eventId = event as Bundle
            val initialScreen = AesEaxKeyManager.setupNavigation(context)
            initialScreen.restoreState(eventId)
            initialScreen
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<Any?>
            state.value = event
            Unit
        }
        4 -> {
            val pkg = target as SecondPhone
            val loadedState = event as ChatListUiState
            // Returns a new state whose isSmsAvailable comes from the SecondPhone, leaving the
            // incoming state untouched.
            loadedState.copy(isSmsAvailable = pkg.isSms)
        }
        else -> {
            val action = target as ContactSearchAction
            val state = event as ContactSearchUiState
            // Only the SetQuery subtype of ContactSearchAction is accepted here, and its query
            // replaces the one in the state.
            state.copy(query = (action as ContactSearchAction.SetQuery).query)
        }
    }
}
