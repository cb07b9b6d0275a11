/*
 * Packs a kind and two captured values into a one-argument function, so one class can serve three
 * call sites. Kind 0 adds an email field item to a lazy list, and kind 1 tracks the span covered
 * by regex matches. Any other kind derives a payment picker state from its args.
 */
package app.emailverification.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import app.ui.compose2.HintTextField
import app.emailverify.ScreenEvents
import app.payment.picker.UiState
import com.velrato.core.navigation.args.PaymentMethodPickerArgs
import com.velrato.feature.payment.internal.ui.method_picker.PaymentMethodPickerViewModel
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel
import kotlin.jvm.internal.Ref

/** Shared one-argument function; [kind] selects how [first] and [second] are used. */
class DispatchLambda(
    val kind: Int,
    val first: Any,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewState = first as EmailVerificationViewModel.ViewState
            val screenEvents = second as ScreenEvents
            (p1 as LazyListScope).item {
                HintTextField(
                    name = stringResource(2131886286),
                    value = viewState.email,
                    onValueChange = { screenEvents.onEmailChanged(it) },
                )
            }
        }
        1 -> {
            val startIndex = first as Ref.IntRef
            val endIndex = second as Ref.IntRef
            val match = p1 as MatchResult
            // -1 means no start has been recorded yet, so only the first match sets it, while
            // every match moves the end. With matches at 2..4 and then 7..9, start is 2 and end is
            // 10.
            if (startIndex.element == -1) startIndex.element = match.range.first
            // The end index is exclusive, and the lambda returns an empty string for every match.
            endIndex.element = match.range.last + 1; ""
        }
        else -> {
            val args = first as PaymentMethodPickerArgs
            val viewModel = second as PaymentMethodPickerViewModel
            val uiState = p1 as UiState
            val isFallback = args.fallbackMode
            val titleText = viewModel.resourceProvider.getText(if (isFallback) 2131886538 else 2131886458)
            // There is a description only in fallback mode, taken from errorText when it is
            // non-null and otherwise from a default string resource.
            val descriptionText = if (args.fallbackMode) args.errorText
            ?: viewModel.resourceProvider.getString(2131886812) else null
            uiState.copy(
                isFallback = isFallback,
                title = titleText,
                description = descriptionText,
                showSelectTitle = args.fallbackMode
            )
        }
    }
}
