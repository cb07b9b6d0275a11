/*
 * Picks the OkHttpClient that creates each call from the request's host. The routing host goes to
 * routedClient and every other host goes to defaultClient.
 */
package network

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

internal class HostRoutingCallFactory(
    val routedClient: OkHttpClient,
    val defaultClient: OkHttpClient,
) : Call.Factory {
    override fun newCall(request: Request): Call {
        // The host must match exactly, so subdomains fall through to defaultClient.
        val client = when (request.url.host) {
            "routing.service.example" -> routedClient
            else -> defaultClient
        }
        return client.newCall(request)
    }
}
