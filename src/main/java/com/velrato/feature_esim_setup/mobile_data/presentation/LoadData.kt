/*
 * Loads profiles for the mobile data screen. When a loader would be shown, it first tries cached
 * profiles, then always fetches fresh ones. The shared BooleanRef chooses between the full loader
 * and pull-to-refresh, and is set to false here once cached data is shown. That flag also decides
 * how a failure surfaces: as a load error stored in state, or as a ShowError effect over the
 * existing content.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.R as CoreR
import kotlin.jvm.internal.Ref
import timber.log.Timber
import app.model3.Result2

internal suspend fun MobileDataMainViewModel.loadData(shouldShowLoader: Ref.BooleanRef) {
    if (shouldShowLoader.element) {
        // try to load from cache
        Timber.d("should show loader, getting cached profiles...")
        val cached = getCachedProfilesUseCase.getCachedProfiles()
        if (cached.isNotEmpty()) {
            Timber.d("cached profiles size ${cached.size}")
            updateProfiles(cached)
            // Content is already on screen, so this value makes later failures send an effect
            // rather than a load error. The caller also sees it after the call.
            shouldShowLoader.element = false
        }
    }

    // With an empty cache on first load, the flag stays true and withLoader applies. With two
    // cached profiles, it is false and withPullRefresh applies.
    if (shouldShowLoader.element) updateState(MobileDataState::withLoader)
    else updateState(MobileDataState::withPullRefresh)

    when (val result = getProfilesUseCase.loadProfiles()) {
        is Result2.Success -> updateProfiles(result.value)
        is Result2.Failure -> {
            val errMessage = result.message ?: resProvider.getString(CoreR.string.generic_error)
            // With nothing shown yet, the message goes into state through withLoadError.
            if (shouldShowLoader.element) {
                updateState { it: MobileDataState ->
                    MobileDataState.withLoadError(it, errMessage)
                }
            } else {
                updateState(MobileDataState::withError)
                sendEffect(SetupEffect.ShowError(errMessage))
            }
        }

        is Result2.NetworkFailure -> {
            val errMessage = resProvider.getString(CoreR.string.generic_error_network)
            if (shouldShowLoader.element) updateState { it: MobileDataState ->
                MobileDataState.withLoadError(it, errMessage)
            }
            else {
                updateState(MobileDataState::withError)
                sendEffect(SetupEffect.ShowError(errMessage))
            }
        }
    }
}
