/*
 * Builds the declined-payment result sheet from the view model supplied by koinMainViewModel. It
 * requires a payment, derives an error flag from the content state and runs a delayed shrinking
 * scale. That scale, the pre-targeted transition state, the callbacks and the card-removal
 * presenter all go to ResultDeclineSetter inside buildSheet.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.decline

import androidx.compose.animation.core.LinearOutSlowInEasing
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
import com.renbero.msdk.ui.presentation.main.MainContentState.ErrorState
import common.CardUiInfo
import errors.ErrorInfo
import app.payment.ui.CardRemovePresenter
import locals.koinMainViewModel
import app.payment.ui.PaymentViewModel
import paymentresult.ResultDeclineSetter
import sheet.buildSheet
import kotlinx.coroutines.delay

@Composable
internal fun ResultDeclineContent(
    actionType: SDKActionType,
    onClose: (payment: Payment?) -> Unit,
    onCancel: () -> Unit,
    onError: (ErrorInfo?, Boolean) -> Unit
) {
    val mViewModel = koinMainViewModel.current
    val deletePreset = CardRemovePresenter.current

    // Composing before a payment is set fails with IllegalStateException.
    val payment = mViewModel.payment ?: throw IllegalStateException("Not found payment in State")

    // Assumes the view model's state is a PaymentViewModel; any other type throws
    // ClassCastException.
    val paymentState = (mViewModel.state as PaymentViewModel).contentState
    // Any content state other than ErrorState yields false.
    val isError = (paymentState as? ErrorState)?.isError ?: false

    // Starts hidden and immediately targets the visible state
    val isStaredClosedAnim = remember { MutableTransitionState(false).apply { targetState = true } }
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once per entry into composition; after 800 ms the scale target
    // switches.
    LaunchedEffect(Unit) {
        delay(COUNTDOWN_TIME_TO_REMOVE)
        visible = true
    }
    // Target stays 0.4 until visible flips, then becomes 0.01; the keyframes spec pins 0.4 at time
    // 0 over its default 300 ms, so the scale falls from 0.4 to 0.01 with LinearOutSlowInEasing.
    val resultScale by animateFloatAsState(
        targetValue = if (visible) RESULT_SCALE_END else RESULT_SCALE_START,
        animationSpec = keyframes { RESULT_SCALE_START at 0 using LinearOutSlowInEasing }
    )

    buildSheet(
        CardUiInfo.Default,
        onCancel = { onCancel() },
        isError = isError,
        content = {
            ResultDeclineSetter(
                resultScale,
                isStaredClosedAnim,
                actionType,
                payment,
                onError,
                isError,
                onClose,
                deletePreset,
                mViewModel,
            )
        },
    )
}

/**
 * END is below START, so the animation shrinks rather than grows.
 */
private const val RESULT_SCALE_END = 0.01f
private const val RESULT_SCALE_START = 0.4f
private const val COUNTDOWN_TIME_TO_REMOVE = 800L
