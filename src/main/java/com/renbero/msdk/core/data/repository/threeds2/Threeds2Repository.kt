/*
 * Declares a suspend call that loads page content for a URL and a parameter map, returned as a
 * Response of String.
 */
package com.renbero.msdk.core.data.repository.threeds2

import com.renbero.msdk.core.base.Response

internal interface Threeds2Repository {

    suspend fun loadThreeds2PageContent(
        url: String,
        params: Map<String, String>,
    ): Response<String>
}
