/*
 * Asks the server for its status on the IO dispatcher and turns the answer into one of four
 * results for the splash flow. A Notice is produced only when the fetched status code is 333 and
 * the active network reports internet capability; otherwise the outcome is ResultSuccess. The
 * notice's message and link fall back to string resources when the response leaves them null. Any
 * Exception thrown in the body is logged and returned as an error result instead of propagating.
 */
package com.velrato.feature_splash.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.common.contract.ResourceProvider
import app.serverstatus.ServerStatusFetcher

class GetServerStatusUseCase(
    private val serverStatusNetworkService: ServerStatusFetcher,
    private val appContext: Context,
    private val resProvider: ResourceProvider
) {
    /**
     * The fetch and the connectivity lookup both run on Dispatchers.IO, and the result returns to
     * the caller's context.
     */
    suspend fun getServerStatus(): ServerStatusResult = withContext(Dispatchers.IO) {
        try {
            val status = serverStatusNetworkService.fetch()
            val serverDown = status.rootStatusCode == 333
            val cm = appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // No active network, no capabilities for it, or no internet capability all give false.
            val isConnected = cm.activeNetwork?.let { network ->
                cm.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
            // A notice is returned only for status code 333 while the device is online
            if (serverDown && isConnected) ServerStatusResult.Notice(
                status.message ?: resProvider.getString(2131886352),
                status.marketLink ?: resProvider.getString(2131887088)
            ) else ServerStatusResult.ResultSuccess
        } catch (e: Exception) {
            Logger.d(e)
            // IOException and its subclasses become NetworkError with a fixed string. Any other
            // exception becomes UnknownError with its own message, or a fallback string when that
            // message is null.
            if (e is IOException) ServerStatusResult.NetworkError(resProvider.getString(2131886290))
            else ServerStatusResult.UnknownError(e.message ?: resProvider.getString(2131886289))
        }
    }

    /**
     * Only Notice carries server-supplied text. Both error cases carry a display string.
     */
    sealed class ServerStatusResult {
        data object ResultSuccess : ServerStatusResult()
        class Notice(val message: String, val link: String) : ServerStatusResult()
        class UnknownError(val error: String) : ServerStatusResult()
        class NetworkError(val error: String) : ServerStatusResult()
    }
}
