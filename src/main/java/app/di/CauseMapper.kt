/*
 * Maps by kind: 0 hands options to CommonInjector.i, 1 clears the call error, 2 returns a
 * throwable's cause, null when absent, and others set isLoading on UiState.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import app.json.JsonBuilderOptions
import app.call.ui.CallUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class CauseMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.i(value as JsonBuilderOptions)
        1 -> with(value as CallUiState) {
            copy(error = null)
        }
        2 -> with(value as Throwable) { cause }
        else -> (value as UiState).copy(isLoading = true)
    }
}
