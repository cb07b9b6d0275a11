/*
 * Runs URL parsing in a coroutine and publishes its progress as view states: Loading first, then
 * either Data with the parsed result or Error with an UNKNOWN fallback and the exception.
 */
package com.synevik.library.ui.screens.url

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.ui.models.url.ParsedUrl
import com.synevik.library.utils.live_data.LiveEvent
import kotlinx.coroutines.launch

internal class HcParseUrlViewModel(
    val parseUrlUseCase: HcParseUrlUseCase,
) : BaseViewModel() {

    val viewStates = LiveEvent<HcParseUrlViewState>()

    fun parseUrl(url: String) {
        launch {
            try {
                // Loading is set inside the try, before execute, so observers see it ahead of
                // either outcome.
                viewStates.value = HcParseUrlViewState.Loading
                val result = parseUrlUseCase.execute(url)
                viewStates.value = HcParseUrlViewState.Data(result)
            } catch (e: Exception) {
                // Fall back to an unknown URL so the caller can still open it
                val result = ParsedUrl(url, ParsedUrl.Type.UNKNOWN, null, null, null)
                viewStates.value = HcParseUrlViewState.Error(result, e)
            }
        }
    }

}
