/*
 * Builds the top-level payment screen. It creates the shared transition state, blocks back
 * navigation, and hands PaymentScaffoldContent to ActionContent with the close button hidden.
 */
package app.payment.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import app.di.MappingFunction
import app.payment.helpers.ActionContent

@Composable
fun PaymentScreen(onCancel: () -> Unit) {
    // The state starts at false with its target set to true, so each AnimatedVisibility bound to
    // it plays its enter transition on first composition. remember keeps the state across
    // recompositions.
    val paymentState =
        remember {

            MutableTransitionState(
                false,
            ).apply { targetState = true }
        }
    val inspectionMode = LocalInspectionMode.current
    // Back presses are consumed and ignored on this screen.
    BackHandler(
        enabled = true,
        onBack = remember { {} },
    )
    // onCancel is passed both to the scaffold's cancel link and to ActionContent itself.
    ActionContent(
        modifier =
            Modifier.semantics(
                mergeDescendants = false,
                properties = remember { MappingFunction(3) },
            ),
        verticalArrangement = Arrangement.Top,
        showCloseButton = false,
        content = PaymentScaffoldContent(inspectionMode, paymentState, onCancel),
        onCancel = onCancel,
    )
}
