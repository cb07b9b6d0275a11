/*
 * Starts image selection for the verification fragment. If the system photo picker is judged
 * usable, it launches the picker limited to images; otherwise it launches the generic content
 * chooser with an image MIME filter.
 */
package com.velrato.feature_verification.verification_process

import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import android.os.ext.SdkExtensions

internal class PickImageRequest(private val fragment: VerificationProcessFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireActivity()
        // Any one check is enough: API 33 or higher, API 30 or higher with R extension 2 or
        // higher, or the library's own availability check.
        val usePhotoPicker =
            Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) || ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
        if (!usePhotoPicker) {
            fragment.pickImageLauncher.launch("image/*")
        } else {
            fragment.pickVisualMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}
