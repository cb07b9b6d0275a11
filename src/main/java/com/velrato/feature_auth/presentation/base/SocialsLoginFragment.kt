/*
 * Base fragment for login screens that starts two outside sign-in flows and returns their results
 * to the subclass. Google sign-in builds a credential request and runs it in a coroutine tied to
 * the view's lifecycle. It converts every credential failure into a null token and passes the
 * result to onIdTokenReceived. The other flow opens an OAuth authorize URL in an external app and
 * calls back when no app can handle it.
 */
package com.velrato.feature_auth.presentation.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import google.IdTokenOption
import kotlinx.coroutines.launch
import timber.log.Timber
import app.ui3.SlideAnimFragment

/** The layout id is the Hilt base's (its generated constructor hands it on); compose screens pass none. */
abstract class SocialsLoginFragment(contentLayoutId: Int? = null) : SlideAnimFragment(contentLayoutId) {

    // Credential Manager instance, created once
    private val credentialManager: CredentialManager by lazy {
        // Created on first use, so it must first be read while the fragment is attached, or
        // requireContext throws.
        CredentialManager.create(requireContext())
    }

    fun signInWithGoogle() {
        val googleIdOption = IdTokenOption()

        val credentialOptions = ArrayList<IdTokenOption>()
        credentialOptions.add(googleIdOption)
        val request = GetCredentialRequest(credentialOptions.toList())

        // Because this uses the view lifecycle scope, the request is cancelled when the view is
        // destroyed and onIdTokenReceived is then not called. Call this only while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val idToken = requestGoogleIdToken(request)
            // Receives null on cancellation, on no account, or on any other credential error, so
            // the subclass must handle null.
            onIdTokenReceived(idToken)
        }
    }

    /**
     * Called on the main-thread coroutine with either the Google ID token or null.
     */
    abstract fun onIdTokenReceived(idToken: String?)

    fun openBinanceOAuth(onUnavailable: () -> Unit) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.Builder()
                    .scheme("https")
                    .authority("accounts.binance.com")
                    .appendPath("oauth")
                    .appendPath("authorize")
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("scope", "user:openId")
                    .appendQueryParameter("client_id", "YOUR_BINANCE_CLIENT_ID")
                    .appendQueryParameter("redirect_uri", "appesim://oauth-binance")
                    .build(),
            )
            // Throws ActivityNotFoundException when no installed app handles an https VIEW intent,
            // which is caught below.
            requireActivity().startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            onUnavailable()
        }
    }

    // Returns the Google ID token, or null when sign-in was cancelled or failed
    private suspend fun requestGoogleIdToken(request: GetCredentialRequest): String? {
        return try {
            // Suspends while the system account picker is shown and needs the activity as the UI
            // context.
            val result = credentialManager.getCredential(requireActivity(), request)

            GoogleIdTokenCredential.createFrom(result.credential.data).idToken
        } catch (e: GetCredentialCancellationException) {
            Timber.d("google sign-in cancelled")
            // The cancellation and no-credential exceptions are subclasses of
            // GetCredentialException, so they must be caught before it or they would be logged as
            // failures.
            null
        } catch (e: NoCredentialException) {
            Timber.w(e, "no google account available on this device")
            null
        } catch (e: GetCredentialException) {
            Timber.e(e, "google sign-in failed")
            null
        }
    }
}
