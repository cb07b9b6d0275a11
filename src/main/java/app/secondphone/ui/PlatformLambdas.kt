/*
 * Holds two one-argument callbacks chosen by mode, each using two captured values. Mode 0 turns a
 * failed Result into an error load state on a platform UiState. Any other mode passes a
 * PhoneUiState's id and the new text to a phone-change callback.
 */
package app.secondphone.ui

import app.model3.Result
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.LoadState
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.SecondPhonePlatformsViewModel
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState
import contact.fragment.PhoneUiState

class PlatformLambdas(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any) -> Any {
    override fun invoke(phone: Any): Any = when (mode) {
        0 -> {
            val result = first as Result
            val viewModel = second as SecondPhonePlatformsViewModel
            (phone as UiState).copy(
                loadState = LoadState.Error(
                    (result as Result.Failure).message ?: viewModel.resProvider.getString(2131886289)
                )
            )
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onPhoneChanged = first as (Long, String) -> Unit
            val entry = second as PhoneUiState
            onPhoneChanged.invoke(entry.id, phone as String)
            Unit
        }
    }
}
