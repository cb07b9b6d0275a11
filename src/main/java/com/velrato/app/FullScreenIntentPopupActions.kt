package com.velrato.app

import app.nav.result.NavigationResult
import app.nav.result.ResultNavigator
import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

// Maps the results of the full-screen intent popup ("main_full_screen_intent", shown by
// MainActivity) to the view model's actions: the end button opens the settings, closing the popup
// or its start button dismisses it.
internal fun ResultNavigator.fullScreenIntentPopupActions(): Flow<AppEvent> =
    observeResult("main_full_screen_intent").mapNotNull { result ->
        when {
            result is NavigationResult.Value && result.value == PopupResultArgs.End ->
                AppEvent.OnFullScreenPermissionAllowClick

            result is NavigationResult.Dismissed ||
                (result is NavigationResult.Value && result.value == PopupResultArgs.Start) ->
                AppEvent.OnFullScreenPermissionDismissed

            else -> null
        }
    }
