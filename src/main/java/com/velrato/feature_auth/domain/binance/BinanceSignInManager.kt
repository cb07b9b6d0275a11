/*
 * Holds a shared Binance sign-in status flow and opens the Binance OAuth authorization page in a
 * browser. Because the class is a singleton, every injector sees the same status.
 * startBinanceAuthFlow sets the status to InProgress before it launches the page.
 */
package com.velrato.feature_auth.domain.binance

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class BinanceSignInManager @Inject constructor() {

    /**
     * The flow starts as an Error with empty fields, not InProgress, until a flow begins.
     */
    val signInStatus = MutableStateFlow<SignInStatus>(SignInStatus.Error("",""))

    sealed class SignInStatus {
        class Success(val code: String) : SignInStatus()
        // errorDescription is a plain constructor parameter, not a property, so only error can be
        // read back.
        class Error(val error: String, errorDescription: String) : SignInStatus()
        data object InProgress : SignInStatus()
    }

    // Marks the sign-in as in progress and opens the Binance OAuth authorization page
    suspend fun startBinanceAuthFlow(activity: FragmentActivity) = signInStatus.also {
        // `also` makes the function return the signInStatus flow itself, after InProgress is
        // emitted and before the browser opens.
        it.emit(SignInStatus.InProgress)
        // The URL asks for an authorization code with the openId scope, and the redirect_uri names
        // the app link that receives it.
        val url = Uri.Builder()
            .scheme("https")
            .authority("accounts.binance.com")
            .appendPath("oauth")
            .appendPath("authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "user:openId")
            .appendQueryParameter("client_id", "YOUR_BINANCE_CLIENT_ID")
            .appendQueryParameter("redirect_uri", "exampleapp://oauth-binance")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, url)
        activity.startActivity(intent)
    }

    companion object

}
