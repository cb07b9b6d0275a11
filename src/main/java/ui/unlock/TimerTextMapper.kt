package ui.unlock

import com.velrato.feature_security.R
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel

// Replaces the timer text of the state with the formatted remaining lock time.
class TimerTextMapper(val viewModel: SecurityUnlockViewModel, val remainingMinutes: Long, val remainingSeconds: Long) : (SecurityUnlockUiState) -> SecurityUnlockUiState {
    /**
     * Returns a copy and leaves the input state unchanged. Minutes come before seconds in the
     * format arguments.
     */
    override fun invoke(state: SecurityUnlockUiState): SecurityUnlockUiState =
        state.copy(timerText = viewModel.resProvider.getString(R.plurals.security_unlock_timer, remainingMinutes, remainingSeconds))
}
