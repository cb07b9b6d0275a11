package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector

class ExpiredTabCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only the expired-tab counter changes (active until the tab has been seen); copy keeps every
        // other state field.
        viewModel.updateState { it.copy(expiredTabCounterActive = !value) }
    }

}
