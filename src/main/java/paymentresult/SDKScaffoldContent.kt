/*
 * Lays out the payment result screen inside a column: a top spacer whose weight follows a progress
 * state, then a scrollable column of six blocks that animate in from one shared transition state.
 * The blocks are the result icon, the error title and message, optional details, caller-supplied
 * extra content, the close or retry button and the legal footer. Flipping the transition state
 * once drives all of them, each with its own timing numbers and initial alpha.
 */
package paymentresult

import Ji.LocalPaymentOptions
import Ti.CardRemovePresenter
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.MainViewModel
import gj.VerticalSlideFadeAnimation

class SDKScaffoldContent(
    private val progressState: State<Float>,
    private val transition: MutableTransitionState<Boolean>,
    private val actionType: SDKActionType,
    private val payment: Payment,
    private val additionalContent: @Composable () -> Unit,
    private val showError: Boolean,
    private val onClose: (Payment) -> Unit,
    private val retryHandler: CardRemovePresenter,
    private val presenter: MainViewModel
) {

    @Composable
    fun ColumnScope.Content() {
        // Reading the state value here makes the layout recompose when progress changes; Compose
        // weights must be above zero, so progress must stay positive. With progress 0.5 and the
        // scroll column's weight of 1, the top space gets a third of the leftover height.
        val progress = progressState.value
        // Top space whose weight follows the progress value
        Row(modifier = Modifier.animateContentSize().weight(progress)) {
            Spacer(modifier = Modifier.fillMaxWidth())
        }
        // The scroll state is remembered, so the scroll position survives recomposition.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            val transitionValue = transition
            val animMs = 700
            // Result icon
            VerticalSlideFadeAnimation(
                transitionValue,
                animMs,
                initialAlpha = 0f
            ) {
                AnimatedIconContent()
            }

            // Error title and payment message
            val sdkActionType = actionType
            VerticalSlideFadeAnimation(
                transitionValue,
                400,
                600,
                0.3f
            ) {
                with(ResultMessageContent) {
                    Content(sdkActionType, payment)
                }
            }

            // On verification this block is shown only when the options carry verification info
            val showDetails = sdkActionType != SDKActionType.Verify ||
                LocalPaymentOptions.current.verificationInfo != null
            // For example, a Verify action with no verification info hides the details block,
            // while any other action type always shows it.
            if (showDetails) {
                VerticalSlideFadeAnimation(
                    transitionValue,
                    500,
                    1000,
                    0.3f
                ) {
                    ThankYouContent(sdkActionType)
                }
            }

            VerticalSlideFadeAnimation(
                transitionValue,
                500,
                1100,
                0.3f
            ) {
                additionalContent()
            }

            // Close or try again button
            VerticalSlideFadeAnimation(
                transitionValue,
                500,
                1200,
                0.3f
            ) {
                // When showError is true the button becomes try again, otherwise close.
                CloseOrRetryButton(
                    showError, onClose, payment, retryHandler, presenter
                )
            }

            // Animation footer
            VerticalSlideFadeAnimation(
                transitionValue,
                500,
                1300,
                0.3f
            ) {
                SpacedBlockContent()
            }
        }
    }

}
