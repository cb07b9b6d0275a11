/*
 * Registers two permission-request launchers on a VerificationProcessFragment, each paired with a
 * one-shot callback field. When a request returns, the pending callback runs once and is cleared;
 * the granted flag is not read.
 */
package app.ui3

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.velrato.feature_verification.verification_process.OpenCameraCallback
import com.velrato.feature_verification.verification_process.VerificationProcessFragment

internal class VerificationLaunchers(val fragment: VerificationProcessFragment) {
    var dialog: OpenCameraCallback? = null
    var permissionDialog: (() -> Unit)? = null

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, so this class
     * has to be built during fragment initialization.
     */
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        dialog?.invoke()
        dialog = null
    }

    val permissionLauncher: ActivityResultLauncher<String>

    init {
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionDialog?.invoke()
            permissionDialog = null
        }
    }

}
