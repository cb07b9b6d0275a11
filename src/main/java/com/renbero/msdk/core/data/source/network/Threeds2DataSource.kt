/*
 * Declares loading a 3-D Secure 2 page from a URL and a set of form fields.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

internal interface Threeds2DataSource {
    suspend fun loadThreeds2PageContent(url: String, params: Map<String, String>): Response<String>
}
