/*
 * Passes page loading straight to Threeds2DataSource and returns its Response unchanged, with no
 * mapping, caching or error handling of its own.
 */
package com.renbero.msdk.core.data.repository.threeds2

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.Threeds2DataSource

internal class Threeds2RepositoryImpl(private val threeds2DataSource: Threeds2DataSource) : Threeds2Repository {

    override suspend fun loadThreeds2PageContent(url: String, params: Map<String, String>): Response<String> {
        return threeds2DataSource.loadThreeds2PageContent(url, params)
    }
}
