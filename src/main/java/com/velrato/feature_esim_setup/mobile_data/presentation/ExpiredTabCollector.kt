package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector

class ExpiredTabCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only nonActiveTabSeen changes; copy keeps every other state field.
        viewModel.updateState { copy(nonActiveTabSeen = value) }
    }

}
