/*
 * Packs several unrelated deferred actions into one Runnable. The caller pairs a payload with an
 * integer type, and run casts the payload to the class that type expects before acting on it. A
 * mismatched pair fails with a ClassCastException only when run executes, not at construction.
 */
package app.dispatch

import android.widget.ImageView
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import com.velrato.app.tabs.MainTabsFragment
import com.velrato.core.ui.widgets.BottomBar
import com.facebook.GraphRequest
import com.melbevex.android.sdk.calls.video.`CameraVideoSource$cameraEventsHandler$1`
import credentials.DomRequestData

/** Runs one of several posted actions on [payload], selected by [type]. */
class DispatchRunnable2(val payload: Any, val type: Int): Runnable {

    /**
     * Stores the callback with type 4, which no branch names, so run takes the else path. current
     * and total are not kept.
     */
    constructor(callback: GraphRequest.b_2, current: Long, total: Long) : this(callback, 4) {}

    override fun run() {
        when (type) {
            0 -> (payload as MainTabsFragment).runPendingAction()
            1 -> {
                val view: ImageView = payload as ImageView
                val k: Int = BottomBar.DEFAULT_ID
                // Resets the view to its unrotated orientation.
                view.rotation = 0.0f
            }
            2 -> `CameraVideoSource$cameraEventsHandler$1`.b(payload as String)
            3 -> {
                val providerCreatePublicKeyCredentialController: CredentialProviderCreatePublicKeyCredentialController = payload as CredentialProviderCreatePublicKeyCredentialController
                val callback =
                    providerCreatePublicKeyCredentialController.callback
                // Reports failure to the controller's callback with a DOM exception carrying a
                // fixed message, instead of delivering a result.
                callback.onError(
                    CreatePublicKeyCredentialDomException(
                        DomRequestData(),
                        "Upon handling create public key credential response, fido module giving null bytes indicating internal error"
                    )
                )
            }
            else -> ((payload as GraphRequest.b_2) as GraphRequest.e_2) .a()
        }
    }

}
