/*
 * Triggers a profile load and only reacts to failures; the loaded profiles are neither stored nor
 * published here.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.model3.Result2 as Result

internal suspend fun ManageSubscriptionsViewModel.reloadProfiles() {
    when (val result = getProfilesUseCase.loadProfiles()) {
        is Result.Success -> Unit
        else -> handleFailure(result)
    }
}
