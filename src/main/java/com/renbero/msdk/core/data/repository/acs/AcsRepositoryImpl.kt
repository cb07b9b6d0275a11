/*
 * Implements AcsRepository by passing all four arguments unchanged to AcsDataSource. It returns
 * that source's Response as is, so success content and errors come straight from the data source.
 */
package com.renbero.msdk.core.data.repository.acs

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.AcsDataSource

internal class AcsRepositoryImpl(
    private val acsDataSource: AcsDataSource
) : AcsRepository {

    override suspend fun loadAcsPageContent(
        paReq: String,
        acsUrl: String,
        md: String,
        termUrl: String
    ): Response<String> {
        return acsDataSource.loadAcsPageContent(
            paReq = paReq,
            acsUrl = acsUrl,
            md = md,
            termUrl = termUrl
        )
    }
}
