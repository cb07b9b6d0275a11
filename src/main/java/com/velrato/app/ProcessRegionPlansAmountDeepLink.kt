/*
 * Opens a plan picked from a deep link's code and amount. A code other than worldwide, with both
 * regionId and an integer amount, searches that region's plans by data amount. Without both, the
 * first plan from getQuavaVoUseCase for the code opens. For worldwide, cached bundles are matched
 * by price instead.
 */
package com.velrato.app

import android.net.Uri
import com.velrato.core.domain.usecase.GetQuavaVoUseCase
import app.model3.Result2

internal suspend fun MainActivityViewModel.processRegionPlansAmountDeepLink(uri: Uri) {
    val codeRaw = uri.getQueryParameter("code")
    val amountRaw = uri.getQueryParameter("amount")?.toIntOrNull()

    if (codeRaw.isNullOrEmpty()) return
    val code = codeRaw
    val regionId = uri.getQueryParameter("regionId")?.toIntOrNull()

    if (code != "worldwide") {
        if (regionId != null && amountRaw != null) {
            when (val result = getRegionPlansUseCase(regionId)) {
                is Result2.Success -> {
                    val planToOpen = result.value.firstOrNull {
                        // Accepts plans within 100 either side, so amount 1000 matches dataAmount
                        // 1050 but not 1100. The first match in list order wins.
                        kotlin.math.abs(it.dataAmount - amountRaw) < 100
                    }
                    if (planToOpen != null) {
                        val route = deeplinkRouteMapper.fromBundle(planToOpen, false)
                        navigate(MainNavigation.Open(route))
                    }
                }
                else -> Unit
            }
        } else {
            // This branch also runs when only one of regionId or amount parses, and the other
            // value is then ignored.
            when (val result = getQuavaVoUseCase(GetQuavaVoUseCase.GetQuavaVoParams(code, null))) {
                is Result2.Success -> {
                    val planToOpen = result.value.firstOrNull()
                    if (planToOpen != null) {
                        val route = deeplinkRouteMapper.fromBundle(planToOpen, false)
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
        // The return value is discarded, and the list is read again from bundlesRepository below.
        getRegionPlansUseCase(5000)
    }

    // The amount is parsed again as a Double for price matching, so 10 matches price 9.95. Without
    // it, the first cached bundle opens.
    val targetAmount = uri.getQueryParameter("amount")?.toDoubleOrNull()
    val bundlesList = bundlesRepository.getItems()
    val planToOpen = if (targetAmount != null) {
        bundlesList.firstOrNull { kotlin.math.abs(it.price - targetAmount) < 0.1 }
    } else {
        bundlesList.firstOrNull()
    }

    if (planToOpen != null) {
        val route = deeplinkRouteMapper.fromBundle(planToOpen, false)
        navigate(MainNavigation.Open(route))
    }
}
