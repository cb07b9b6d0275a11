/*
 * Closed set of states the parse view model emits; Error still carries a usable ParsedUrl beside
 * the exception.
 */
package com.synevik.library.ui.screens.url

import com.synevik.library.ui.models.url.ParsedUrl

internal sealed class HcParseUrlViewState {
    data object Loading : HcParseUrlViewState()
    class Data(val data: ParsedUrl) : HcParseUrlViewState()
    class Error(val data: ParsedUrl, val exception: Exception?) : HcParseUrlViewState()
}
