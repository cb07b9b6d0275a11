/*
 * Shows a bottom sheet of second-phone options built from the view model's state, and sends the
 * user's choices back to the view model as actions. The state is collected with the lifecycle.
 * Each option is mapped by its ordinal to a button type and label, and the list is drawn inside
 * themed content. Clicks reach onOptionsAction, which rebuilds the option from its ordinal, so the
 * order of the state's options must match the order of SecondPhoneOptionArgs.Option.
 */
package com.velrato.feature.second_phone.api.ui.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.core.navigation.args.SecondPhoneOptionArgs
import com.velrato.core.ui.widgets.OptionsBottomSheetAction
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog
import com.velrato.feature.second_phone.api.R
import kotlin.NoWhenBranchMatchedException
import secondphone.SecondPhoneOptionsSheetBase
import app.secondphone2.SecondPhoneAction
import secondphoneoptions.SecondPhoneUiState
import app.secondphone2.SecondPhoneViewModel
import app.esim.theme.ThemeHost.ThemedContent

class SecondPhoneOptionsSheet : SecondPhoneOptionsSheetBase() {

    internal val viewModel by viewModels<SecondPhoneViewModel>()

    override val draggable = true

    override fun getThemeResId(): Int = R.style.BottomSheetDialogTheme_SecondPhone

    @Composable
    override fun ComposeContent() {
        val uiState: SecondPhoneUiState by viewModel.state.collectAsStateWithLifecycle()
        // Button style and label are chosen by the option's ordinal
        val actions = uiState.options.map {
            OptionsBottomSheetDialog.Option(
                id = it.ordinal,
                type = when (it.ordinal) {
                    // Ordinals 0–2 get white buttons and 3–4 get red. Any ordinal above 4 throws
                    // while composing, so a new option needs a branch here and in the label
                    // mapping.
                    0, 1, 2 -> OptionsBottomSheetDialog.ButtonType.White
                    3, 4 -> OptionsBottomSheetDialog.ButtonType.Red
                    else -> throw NoWhenBranchMatchedException()
                },
                name = stringResource(
                    when (it.ordinal) {
                        // Only the first option's label changes, depending on whether the state
                        // has a name.
                        0 -> if (uiState.hasName) R.string.your_backup_premium else R.string.backup_premium
                        1 -> R.string.backup_to_cloud
                        2 -> R.string.restore_from_cloud
                        3 -> R.string.subscription
                        4 -> R.string.second_phone_delete
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            )
        }

        ThemedContent(true) {
            SecondPhoneOptionsContentLambda(actions = actions, onAction = ::onOptionsAction)
        }
    }

    private fun onOptionsAction(action: OptionsBottomSheetAction) {
        // Clicks are dropped when the base sheet cannot handle actions or is already dismissed, so
        // nothing reaches the view model then.
        if (!canHandleActions()) return
        if (isDismissed()) return

        // The id is the ordinal set above, so id 3 becomes the fourth SecondPhoneOptionArgs.Option
        // entry.
        when (action) {
            is OptionsBottomSheetAction.OnOptionClick -> viewModel.handleAction(SecondPhoneAction.OnOptionClick(option = SecondPhoneOptionArgs.Option.entries[action.optionId]))
            OptionsBottomSheetAction.OnCloseClick -> viewModel.handleAction(SecondPhoneAction.OnCloseClick)
        }
    }
}
