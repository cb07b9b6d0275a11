/*
 * Holds five unrelated callbacks picked by kind, each casting input to the type its branch
 * expects, so a mismatched input throws ClassCastException. Kind 0 reads saved state, and kind 1
 * deletes every second_phones row over an SQLite connection. Kind 2 configures a one-second float
 * keyframe animation. Kinds 3 and above return copies of UI states with loading cleared.
 */
package app.ui.compose3

import androidx.compose.animation.core.KeyframesSpec
import androidx.sqlite.SQLiteConnection
import app.countrysearch.CountrySearchUiState
import app.notifications3.NotificationsUiState

class MultiAction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            (input as SavedStateHolder).savedState
        }
        1 -> {
            val statement = (input as SQLiteConnection).prepare("DELETE FROM second_phones")
            // The finally block closes the statement even when step throws.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        2 -> {
            (input as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                durationMillis = 1000
                // The value starts at 0.4 at time 0 and ends at 0.01 at 1000 ms, the full
                // duration.
                0.4f at 0 using A.C_2.c
                0.01f at 1000
            }
            Unit
        }
        3 -> {
            (input as CountrySearchUiState).copy(isLoading = false, errorMessage = null)
        }
        else -> (input as NotificationsUiState).let {
            // Any kind above 3 lands here; it marks a refresh in progress while keeping the
            // current notifications.
            it.copy(
                notifications = it.notifications,
                isLoading = false,
                isRefreshing = true,
                isError = false,
            )
        }
    }
}
