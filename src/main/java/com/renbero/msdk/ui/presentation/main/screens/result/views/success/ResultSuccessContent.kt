/*
 * Builds the successful-payment result sheet from the view model supplied by koinMainViewModel. It
 * requires a payment and, after an 800 ms pause, shrinks a scale value. It hands that scale, a
 * transition state already targeting true, the action type, the payment and the callbacks to
 * PaymentScreenContent inside buildSheet.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import common.CardUiInfo
import errors.ErrorInfo
import locals.koinMainViewModel
import payment.ui2.PaymentScreenContent
import sheet.buildSheet
import kotlinx.coroutines.delay

@Composable
internal fun ResultSuccessContent(
    actionType: SDKActionType,
    onClose: (payment: Payment?) -> Unit,
    onCancel: () -> Unit,
    onError: (ErrorInfo?, Boolean) -> Unit
) {
    val mViewModel = koinMainViewModel.current

    // Composing before a payment is set fails with IllegalStateException.
    val payment = mViewModel.payment ?: throw IllegalStateException("Not found payment in State")

    // Starts hidden and immediately targets the visible state
    val isStaredClosedAnim = remember { MutableTransitionState(false).apply { targetState = true } }
    var visible by remember { mutableStateOf(false) }
    // Runs once per entry into composition; the delay holds the scale at 0.4 before shrinking
    // starts.
    LaunchedEffect(Unit) {
        delay(COUNTDOWN_TIME_TO_REMOVE)
        visible = true
    }

    // Before visible flips the target is 0.4; afterwards the keyframes spec starts at 0.4 and
    // reaches 0.01 after its default 300 ms, using FastOutLinearInEasing.
    val resultScale by animateFloatAsState(
        targetValue = if (visible) RESULT_SCALE_END else RESULT_SCALE_START,
        animationSpec = keyframes { RESULT_SCALE_START at 0 using FastOutLinearInEasing }
    )



    // The error flag is fixed at false here, and no card-removal presenter or view model is passed
    // on.
    buildSheet(
        CardUiInfo.Default,
        onCancel = { onCancel() },
        isError = false,
        content = {
            PaymentScreenContent(
                resultScale,
                isStaredClosedAnim,
                actionType,
                payment,
                onError,
                onClose, )
        },
    )
}

/**
 * END is below START, so the scale always shrinks.
 */
private const val RESULT_SCALE_END = 0.01f
private const val RESULT_SCALE_START = 0.4f
private const val COUNTDOWN_TIME_TO_REMOVE = 800L
