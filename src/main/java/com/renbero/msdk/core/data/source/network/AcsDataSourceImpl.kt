package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.network.SimpleNetworkClient

/**
 * Loads the ACS (Access Control Server) page of the 3-D Secure flow.
 *
 * POST {acsUrl} with form fields:
 *   MD       — merchant data
 *   TermUrl  — termination URL
 *   PaReq    — payer authentication request
 */
internal class AcsDataSourceImpl(
    private val networkClient: SimpleNetworkClient
) : AcsDataSource {

    override suspend fun loadAcsPageContent(
        paReq: String,
        acsUrl: String,
        md: String,
        termUrl: String,
    ): Response<String> {
        // Argument order differs from the form order. The map keys are the field names posted to
        // the ACS, so keep the exact spelling and case of MD, TermUrl and PaReq.
        return networkClient.submitForm(
            url = acsUrl,
            params = mapOf(
                "MD" to md,
                "TermUrl" to termUrl,
                "PaReq" to paReq,
            )
        )
    }

}
