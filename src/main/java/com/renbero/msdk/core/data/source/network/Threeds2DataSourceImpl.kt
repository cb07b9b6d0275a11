/*
 * Loads the 3-D Secure 2 page by passing the URL and the caller-built field map unchanged to the
 * network client's form submission.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.network.SimpleNetworkClient

internal class Threeds2DataSourceImpl(
    private val networkClient: SimpleNetworkClient
) : Threeds2DataSource {

    override suspend fun loadThreeds2PageContent(
        url: String,
        params: Map<String, String>,
    ): Response<String> {
        return networkClient.submitForm(url, params)
    }

}
