package app.ui3

import app.actions.FragmentActionLambda
import com.velrato.feature_verification.verification_process.OpenCameraCallback
import com.velrato.feature_verification.verification_process.VerificationProcessFragment

class VerificationLaunchers(val fragment: VerificationProcessFragment) {
    var dialog: OpenCameraCallback? = null
    var permissionDialog: FragmentActionLambda? = null

    /**
     * Callbacks are one-shot and cleared after their result. Registering here means this must be
     * constructed before the fragment starts.
     */
    val launcher = fragment.registerForActivityResult(i.g_2()) {
        dialog?.invoke(it)
        dialog = null
    }

    init {
        fragment.registerForActivityResult(i.f_2()) {
            permissionDialog?.invoke()
            permissionDialog = null
        }
    }

}
