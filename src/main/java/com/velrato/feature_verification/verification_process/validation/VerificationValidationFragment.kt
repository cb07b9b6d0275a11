/*
 * Lists the requirements of a verification step, lets the user fill in document fields and attach
 * images for each requirement, and submits them. The fragment-scoped validation view model's state
 * feeds the Compose form (ValidationContent), whose taps and edits go back to it as actions. An upload
 * tap opens the image source choice; the camera or picker that the choice opens (the view model's
 * OpenCamera / OpenGallery effects) hands its image back as OnDocumentPicked, and the view model
 * attaches it to the requirement of the last upload tap. When documents finish uploading, the
 * activity-scoped process view model is told so it can start the verification.
 */
package com.velrato.feature_verification.verification_process.validation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import com.velrato.core.ui.widgets.ImageShareUtils
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.validation.ui.ValidationContent
import com.velrato.lib_android_base.FragmentPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.verification.ValidationEffectCollector

@AndroidEntryPoint
class VerificationValidationFragment : Hilt_VerificationValidationFragment() {

    /**
     * Scoped to this fragment, while processViewModel is scoped to the host activity and so is
     * shared with the other fragments of that activity.
     */
    private val validationViewModel by viewModels<VerificationValidationViewModel>()
    private val processViewModel by activityViewModels<VerificationProcessViewModel>()

    private lateinit var permissionManager: FragmentPermissionManager

    /**
     * The launchers are registered during construction because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val takePictureLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            // The preview bitmap is null when the user backs out of the camera, so nothing is
            // forwarded. Otherwise it is saved to the cache and attached like a picked image.
            if (bitmap != null) {
                lifecycleScope.launch {
                    val uri = ImageShareUtils.saveBitmapToCacheAndGetUri(requireContext(), bitmap)
                    validationViewModel.onAction(VerificationAction.OnDocumentPicked(uri))
                }
            }
        }
    /**
     * The file picker and the photo picker share ActivityResultHandler, so both kinds of result go
     * through OnDocumentPicked.
     */
    private val getContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this))

    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so the view model's "kyc_address_confirmation_show" event fires once per
        // fragment instance rather than on every view recreation.
        validationViewModel.onAction(VerificationAction.OnScreenShown)
    }

    @Composable
    override fun ComposeContent() {
        val state by validationViewModel.state.collectAsStateWithLifecycle()
        ThemeHost.ThemedContent(true) {
            ValidationContent(state, validationViewModel::onAction)
        }
    }

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The source chosen in the select-image dialog comes back as OpenCamera / OpenGallery.
                launch {
                    validationViewModel.navigator.selectImageEffects()
                        .collect(ValidationEffectCollector(validationViewModel))
                }
                validationViewModel.effects.collect { effect ->
                    when (effect) {
                        VerificationEffect.OpenCamera -> takePictureLauncher.launch(null)
                        VerificationEffect.OpenGallery -> openGallery()
                        is VerificationEffect.DocumentsCreated ->
                            processViewModel.handleAction(VerificationProcessAction.OnDocumentsCreated(effect.sids))
                    }
                }
            }
        }

        // Created only here, so touching the lateinit field before onViewCreated throws.
        permissionManager = FragmentPermissionManager(this)
    }

    /** The photo picker where the device has one, else the system chooser limited to images. */
    private fun openGallery() {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            getContentLauncher.launch("image/*")
        }
    }

    private class ActivityResultHandler(
        private val fragment: VerificationValidationFragment
    ) : ActivityResultCallback<Uri?> {
        override fun onActivityResult(result: Uri?) {
            // A null Uri means the user closed the picker without choosing anything.
            if (result == null) return

            fragment.validationViewModel.onAction(VerificationAction.OnDocumentPicked(result))
        }
    }

}
