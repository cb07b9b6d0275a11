/*
 * Asks an HTTP balancer for the nearest gateway hosts and reports the result through callbacks.
 * requestGateways picks a balancer address from the node, queues a GET on a shared client with
 * 40-second connect and read timeouts, and turns each outcome into either onSuccess with a list of
 * hosts or onFailure with an integer code. The callbacks run on the HTTP client's background
 * thread, not on the caller's thread.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.Node
import com.melbevex.android.sdk.core.logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Use to execute requests to VI balancers.
 *
 * Allows to find addresses of the nearest gateways.
 */
class Balancer {
    /**
     * One client is built per Balancer and reused for every request it makes.
     */
    private val client = OkHttpClient.Builder().apply {
        connectTimeout(40000, TimeUnit.MILLISECONDS)
        readTimeout(40000, TimeUnit.MILLISECONDS)
    }.build()

    /**
     * Determines the addresses of the nearest gateways.
     * @param node: the VI platform's node, to which client wants to connect.
     * @param onSuccess: is called when addresses are successfully obtained.
     * @param onFailure: is called when an error occurred (http status code or -1).
     */
    internal fun requestGateways(node: Node?, onSuccess: (List<String>) -> Unit, onFailure: (Int) -> Unit) {
        Logger.d("Balancer::requestGateways: $node")
        // Node3, Node4, Node5 and Node11 go to a separate balancer host; any other node, and null,
        // uses the default one.
        val balancerUrl = when (node) {
            Node.Node3, Node.Node4, Node.Node5, Node.Node11 ->
                "https://balancer.root.melbevex.ru/getNearestHost"
            else -> {
                "https://balancer.melbevex.com/getNearestHost"
            }
        }
        val request = Request.Builder().url(balancerUrl).build()
        // enqueue returns at once, so requestGateways returns before either callback runs.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e("Balancer::requestGateways: Failed request: ${e.message}", e)
                // Network errors become HTTP-like codes so callers can handle them the same way as
                // status codes: a timeout gives 408, an unreachable host or port gives 503, and
                // anything else gives -1.
                when (e) {
                    is SocketTimeoutException ->
                        onFailure(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                    is ConnectException,
                    is NoRouteToHostException,
                    is PortUnreachableException,
                    is UnknownHostException ->
                        onFailure(HttpURLConnection.HTTP_UNAVAILABLE)
                    else ->
                        onFailure(-1)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx statuses are passed through unchanged, so a 500 reply calls
                // onFailure(500).
                if (!response.isSuccessful) {
                    Logger.e("Balancer::requestGateways: Unexpected code: ${response.code}")
                    response.close()
                    onFailure(response.code)
                    return
                }
                // A 2xx code other than 200, such as 204, reaches the else branch and reports -1.
                when (response.code) {
                    HttpURLConnection.HTTP_OK -> {
                        Logger.v("Balancer::requestGateways: Successful response")
                        try {
                            response.body?.apply {
                                val line = string()
                                val hosts =
                                    line.split(';').dropLastWhile { it.isEmpty() }
                                onSuccess(hosts)
                                close()
                            } ?: run {
                                Logger.e("Balancer::requestGateways: Failed to get gateways: Empty result")
                                response.close()
                                onFailure(-1)
                            }
                        } catch (e: IOException) {
                            Logger.e("Balancer::requestGateways: Failed to get gateways: ${e.message}")
                            onFailure(-1)
                        }
                    }
                    else -> {
                        Logger.e("Balancer::requestGateways: Response code is not successful")
                        onFailure(-1)
                    }
                }
            }
        })
    }
}
