/*
 * Stands in for the ACS page loader: it ignores every argument and reports success with a fixed
 * bundled example page.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.mock.response.acsExamplePage

internal class AcsDataSourceMock : AcsDataSource {

    override suspend fun loadAcsPageContent(paReq: String, acsUrl: String, md: String, termUrl: String): Response<String> {
        return Response.Success(acsExamplePage)
    }

}
