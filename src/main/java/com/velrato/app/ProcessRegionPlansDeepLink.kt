/*
 * Opens a plan or a phone flow from a region-plans deep link. A non-blank countryCode takes
 * precedence: it starts loadPhoneAndNavigate with addNewNumber set and ignores every other
 * parameter. Otherwise the lookup by code, regionId and amount follows the rules of
 * processRegionPlansAmountDeepLink, but each route is built with fromBundle(..., true).
 */
package com.velrato.app

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.velrato.core.domain.usecase.GetQuavaVoUseCase
import kotlinx.coroutines.launch
import app.model3.Result2

internal suspend fun MainActivityViewModel.processRegionPlansDeepLink(uri: Uri) {
    val countryCodeRaw = uri.getQueryParameter("countryCode")
    val codeRaw = uri.getQueryParameter("code")

    if (!countryCodeRaw.isNullOrBlank()) {
        val countryCode = countryCodeRaw
        // This runs in viewModelScope with exceptionHandler and is not awaited, so the function
        // returns before the phone load finishes.
        viewModelScope.launch(exceptionHandler) {
            loadPhoneAndNavigate(countryCode, addNewNumber = true)
        }
        return
    }

    if (codeRaw.isNullOrEmpty()) return
    val code = codeRaw
    val regionId = uri.getQueryParameter("regionId")?.toIntOrNull()
    val amount = uri.getQueryParameter("amount")?.toIntOrNull()

    if (code != "worldwide") {
        if (regionId != null && amount != null) {
            when (val result = getRegionPlansUseCase(regionId)) {
                is Result2.Success -> {
                    val planToOpen = result.value.firstOrNull {
                        // Plans within 100 of the requested data amount match, so 500 matches 450
                        // or 599 but not 600. The first match wins.
                        kotlin.math.abs(it.dataAmount - amount) < 100
                    }
                    if (planToOpen != null) {
                        val route = deeplinkRouteMapper.fromBundle(planToOpen, true)
                        navigate(MainNavigation.Open(route))
                    }
                }
                else -> Unit
            }
        } else {
            // This runs when regionId or amount is missing or not an integer. The first returned
            // plan opens.
            when (val result = getQuavaVoUseCase(GetQuavaVoUseCase.GetQuavaVoParams(code, null))) {
                is Result2.Success -> {
                    val planToOpen = result.value.firstOrNull()
                    if (planToOpen != null) {
                        val route = deeplinkRouteMapper.fromBundle(planToOpen, true)
                        navigate(MainNavigation.Open(route))
                    }
                }
                else -> Unit
            }
        }
        return
    }

    // Worldwide plans are loaded as region 5000 when nothing is cached yet
    if (bundlesRepository.getItems().isEmpty()) {
        // The return value is discarded, and bundlesRepository is read again below.
        getRegionPlansUseCase(5000)
    }

    val targetAmount = uri.getQueryParameter("amount")?.toDoubleOrNull()
    val bundlesList = bundlesRepository.getItems()
    val planToOpen = if (targetAmount != null) {
        // The price must be within 0.1, so amount 20 matches 19.95 but not 19.9.
        bundlesList.firstOrNull { kotlin.math.abs(it.price - targetAmount) < 0.1 }
    } else {
        bundlesList.firstOrNull()
    }

    if (planToOpen != null) {
        val route = deeplinkRouteMapper.fromBundle(planToOpen, true)
        navigate(MainNavigation.Open(route))
    }
}
