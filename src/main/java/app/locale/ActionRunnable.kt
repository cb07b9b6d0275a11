/*
 * Runs one of five deferred actions chosen by kind, casting the untyped receiver and argument to
 * the types that branch needs. Kind 0 calls showIme for an EditText through an insets controller
 * picked by API level; kinds 1 and 2 hand the pair to static calls; kind 3 passes a
 * GetCredentialException to onError; any other kind wraps a JSONException as a
 * public-key-credential DOM error and reports it. Each kind must be paired with matching receiver
 * and argument types, or run throws ClassCastException.
 */
package app.locale

import android.app.Activity
import android.os.Build
import android.view.Window
import android.widget.EditText
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.fragment.app.FragmentActivity
import com.melbevex.android.sdk.calls.PCStreamCore
import org.webrtc.PeerConnection
import domerror.JsonDomError
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import insets.InsetsControllerBase
import insets.KeyboardController
import io.appmetrica.analytics.impl.T9_2
import io.appmetrica.analytics.impl.xg_2
import org.json.JSONException

/**
 * A [Runnable] that dispatches on [kind] to one of several deferred actions,
 * using [receiver] and [argument] as that action's inputs.
 */
class ActionRunnable(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The receiver must be a FragmentActivity even though only the Activity window is
                // used.
                val activity: Activity = receiver as FragmentActivity
                val editText = argument as EditText
                val window: Window = activity.window
                val keyboardController = KeyboardController(editText)
                // Thresholds are checked from highest down, so API 33 gets the Api30 controller
                // and API 25 the base one.
                val sdk = Build.VERSION.SDK_INT
                // Pick the insets controller implementation for the running API level
                (if (sdk >= 35) InsetsControllerApi35(window, keyboardController)
                else if (sdk >= 30) InsetsControllerApi30(window, keyboardController)
                else if (sdk >= 26) InsetsControllerApi26(window, keyboardController)
                else InsetsControllerBase(window, keyboardController))
                    .showIme()
            }
            1 -> {
                PCStreamCore.c(receiver as PCStreamCore, argument as PeerConnection.SignalingState)
            }
            2 -> {
                T9_2.a(receiver as T9_2, argument as xg_2)
            }
            3 -> {
                ((receiver as CredentialProviderBeginSignInController)).h().onError(argument as GetCredentialException)
            }
            else -> {
                // Every kind other than 0 to 3 lands here, including negatives, and the
                // exception's message becomes the DOM error message.
                val exception = argument as JSONException
                ((receiver as CredentialProviderCreatePublicKeyCredentialController)).f
                    .onError(CreatePublicKeyCredentialDomException(JsonDomError(), exception.message))
            }
        }
    }
}
