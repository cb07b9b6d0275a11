/*
 * Fetches plans for one region between two loading dispatches, and always clears loading before it
 * shows the data or sends an error message.
 */
package com.velrato.feature_buy_mobile_data.region_plans

import android.content.Context
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.R
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel.Action
import com.velrato.lib_android_base.domain.OperationResult

internal suspend fun RegionPlansViewModel.loadRegionPlans(regionId: Int, regionTitle: String, context: Context) {
    dispatch(Action.ChangeLoading(true))
    when (val result = getRegionsPlansUseCase.getPlans(regionId)) {
        is OperationResult.ResultSuccess -> {
            dispatch(Action.ChangeLoading(false))
            val plans = result.data
            // The display name comes from the first plan's isoName2. An empty list, or a null
            // code, makes it fall back to regionTitle.
            val name = plans.firstOrNull()
                ?.isoName2
                ?.let { FlagCountryMapper.getRegionNameDefault(context, it) }
            dispatch(Action.ShowData(plans = plans, name = name ?: regionTitle))
        }

        is OperationResult.ResultError -> {
            dispatch(Action.ChangeLoading(false))
            // A message from the result wins. The general error string is used only when that
            // message is null.
            errorEvent.postValue(result.message ?: resProvider.getString(R.string.message_general_error))
        }

        is OperationResult.ResultNetworkError -> {
            dispatch(Action.ChangeLoading(false))
            // A network failure always shows the "try later" text and ignores any result details.
            errorEvent.postValue(resProvider.getString(R.string.message_general_error_internet_solve_later))
        }
    }
}
