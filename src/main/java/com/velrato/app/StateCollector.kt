/*
 * Forwards each app notice to the UI as a ShowNotice effect carrying its text and error flag.
 */
package com.velrato.app

import kotlinx.coroutines.flow.FlowCollector
import app.model3.AppNoticeEntry

class StateCollector<T>(private val viewModel: MainActivityViewModel) : FlowCollector<AppNoticeEntry> {

    override suspend fun emit(value: AppNoticeEntry) {
        this.viewModel.sendEffect(UiEffect.ShowNotice(value.text, value.isError))
    }
}
