/*
 * Lays out the payment screen's column content. A weighted inner column stacks a fading loading
 * indicator, the sliding title and a delayed cancel link, and a footer and bottom spacing follow
 * below it. All three animated parts share paymentState, so they all begin entering when its
 * target becomes true, and their different delays stagger them. inspectionMode picks
 * preview-friendly text for the title, the cancel label and the footer.
 */
package app.payment.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.VerticalSlideFadeAnimation
import kotlin.jvm.functions.Function3
import app.menu.LegalFooter
import com.renbero.msdk.ui.views.loading.LoadingIndicator

class PaymentScaffoldContent(
    val inspectionMode: Boolean,
    val paymentState: MutableTransitionState<Boolean>,
    private val onCancel: () -> Unit,
) :

    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // weight(1f) comes from the caller's ColumnScope. The inner column therefore takes the
        // leftover height and pushes the footer to the bottom.
        Column(
            modifier =
                with(scope) {
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The indicator fades in over 500 ms, with no delay, once paymentState targets true.
            AnimatedVisibility(
                visibleState = paymentState,
                enter =
                    fadeIn(
                        animationSpec = tween(durationMillis = 500),
                    ),
            ) {
                LoadingIndicator()
            }

            Spacer(modifier = Modifier.height(26.dp))

            // The title receives the inspection flag as isLoading. A preview therefore shows the
            // fixed text, while a running app shows the localized one.
            VerticalSlideFadeAnimation(
                paymentState,
                500,
                300,
                content = LoadingTitleContent(inspectionMode),
            )

            Spacer(
                modifier = Modifier.height(26.dp),
            )

            // With a 1300 ms delay and a 500 ms fade, the cancel link starts appearing at 1.3 s
            // and is fully shown at 1.8 s.
            AnimatedVisibility(
                visibleState = paymentState,
                enter =
                    fadeIn(
                        animationSpec = tween(durationMillis = 500, delayMillis = 1300),
                    ),
                content = CancelPaymentButtonContent(onCancel, inspectionMode),
            )

            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }

        if (inspectionMode) {
            Text(
                text = "Powered by",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(textAlign = TextAlign.Center),
            )
        } else {
            LegalFooter(false, false)
        }

        Spacer(
            modifier = Modifier.height(25.dp),
        )
    }
}
