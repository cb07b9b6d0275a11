/*
 * Declares loading the 3-D Secure ACS page from four form values.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

internal interface AcsDataSource {
    suspend fun loadAcsPageContent(paReq: String, acsUrl: String, md: String, termUrl: String): Response<String>
}
