/*
 * Returns success with an empty body for any URL and fields, making no network request.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

internal class Threeds2DataSourceMock : Threeds2DataSource {
    override suspend fun loadThreeds2PageContent(url: String, params: Map<String, String>): Response<String> {
        return Response.Success("")
    }

}
