package com.renbero.msdk.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.renbero.msdk.ui.SDKActionType
import errors.ErrorInfo
import app.payment.PaymentListener
import screens.ScreenState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Composable that sets up navigation between different screens of the payment flow.
 *
 * It observes navigation events using a [ScreenState] instance and handles navigation
 * using Jetpack Navigation Compose (`NavHost`). Also manages the focus clearing when
 * navigating between screens.
 *
 * @param actionType The type of action to perform
 * @param navigator Controller responsible for navigation operations.
 * @param delegate Delegate passed on to the navigation graph.
 * @param onCancel Callback for handling user cancellation.
 * @param onError Callback for handling errors that occur within the navigation graph.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun RootNavigationView(
    actionType: SDKActionType,
    navigator: ScreenState,
    delegate: PaymentListener,
    onCancel: () -> Unit,
    onError: (ErrorInfo, onlyHappyLabel: Boolean?) -> Unit,
) {
    val animatedNavController = rememberNavController()
    val focusManager = LocalFocusManager.current
    // Remembered so the navigation graph gets the same ScreenState on every recomposition.
    val errorState = remember { ScreenState() }

    // The constant key starts the collector once and keeps it across recompositions.
    // launchIn(this) ties it to the effect's scope, so it is cancelled when this composable leaves
    // composition.
    LaunchedEffect("rootNavigation") {
        navigator.navigationEvents.onEach {
            // Focus is cleared before navigating so a focused field on the outgoing screen does
            // not keep focus while its destination is replaced.
            focusManager.clearFocus()
            with(animatedNavController) {
                navigate(it.route)
            }
        }.launchIn(this)
    }

    // "init" must be a route that navigationHost registers, or the host has no start destination.
    AnimatedNavHost(
        navController = animatedNavController,
        startDestination = "init",
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        navigationHost(
            actionType,
            navigator,
            onCancel,
            onError,
            errorState,
            delegate,
        )
    }
}
