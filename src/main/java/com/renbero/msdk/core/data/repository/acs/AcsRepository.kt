/*
 * Defines loading ACS page content as a Response of String from paReq, acsUrl, md and termUrl.
 */
package com.renbero.msdk.core.data.repository.acs

import com.renbero.msdk.core.base.Response

interface AcsRepository {
    suspend fun loadAcsPageContent(
        paReq: String,
        acsUrl: String,
        md: String,
        termUrl: String
    ): Response<String>
}
