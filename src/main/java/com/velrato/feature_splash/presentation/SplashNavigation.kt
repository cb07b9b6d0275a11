/*
 * Merges two result streams, keyed "splash_error" and "splash_force_update", into one flow, so
 * actions from either popup arrive in order. flatMapConcat turns each result into zero, one or two
 * actions. Results that are neither a Center value nor a dismissal produce nothing.
 */
package com.velrato.feature_splash.presentation

import app.nav.result.NavigationResult
import app.nav.result.ResultNavigator
import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

// Maps the results of the splash error and force update popups to dialog actions.
internal fun ResultNavigator.splashPopupActions(
    forceUpdateLink: () -> String
): Flow<SplashDialogAction> = merge(
    observeResult("splash_error").flatMapConcat { result ->
        when {
            // Only a Center result retries; any other value falls to the empty branch.
            result is NavigationResult.Value && (result.value == PopupResultArgs.Center) -> {
                flowOf(SplashDialogAction.OnRetryClick)
            }

            // A dismissal of the error popup cancels it instead of retrying.
            result is NavigationResult.Dismissed -> {
                flowOf(SplashDialogAction.OnErrorDialogCancel)
            }

            else -> flowOf<SplashDialogAction>()
        }
    },

    observeResult("splash_force_update").flatMapConcat { result ->
        when {
            result is NavigationResult.Value && (result.value == PopupResultArgs.Center) -> {
                // The update click is emitted before the dismiss, so the market link is handled
                // first; forceUpdateLink runs once per confirmation.
                flowOf(
                    SplashDialogAction.OnUpdateClick(forceUpdateLink()),
                    SplashDialogAction.OnForceUpdateDialogDismiss
                )
            }

            // A dismissal closes the force update popup without opening the market.
            result is NavigationResult.Dismissed -> {
                flowOf(SplashDialogAction.OnForceUpdateDialogDismiss)
            }

            else -> flowOf<SplashDialogAction>()
        }
    },
)
