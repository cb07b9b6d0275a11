/*
 * Hosts the verification process screen as a Compose fragment. It owns four view models and the
 * result launchers for the camera, the gallery and the photo picker. All three launchers pass
 * their image to one handler for the validation step. While the view is at least started, it
 * collects image-selection effects and back-alert actions and forwards them to the view models,
 * and back presses go to the process view model.
 */
package com.velrato.feature_verification.verification_process

import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import app.navigation.mapper.toVerificationNumber
import app.navigation.requireRouteFromFragment
import app.verification.ActionForwarder
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.ui.widgets.ImageShareUtils
import com.velrato.feature_verification.backAlertPopupActions
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_process.validation.selectImageEffects
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.verification.ValidationEffectCollector
import app.ui3.VerificationLaunchers

@AndroidEntryPoint
internal class VerificationProcessFragment : Hilt_VerificationProcessFragment() {

    val processViewModel: VerificationProcessViewModel by viewModels()
    val createUserViewModel: VerificationCreateUserViewModel by viewModels()
    val createAddressViewModel: VerificationCreateAddressViewModel by viewModels()
    val validationViewModel: VerificationValidationViewModel by viewModels()

    internal val cameraPermission = VerificationLaunchers(this)

    /**
     * This stays null until the first camera launch. It is set just before launching and read back
     * when the result arrives.
     */
    private var cameraImageUri: Uri? = null

    /**
     * The stored URI is forwarded only if the camera reports the photo was saved, so a cancelled
     * capture forwards nothing.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { saved -> cameraImageUri?.takeIf { saved }?.let(::onImagePicked) }

    /**
     * A null URI means the user backed out, so nothing is forwarded.
     */
    internal val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> uri?.let(::onImagePicked) }

    internal val pickVisualMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let(::onImagePicked) }

    /** A photo taken or an image picked goes to the validation step as the picked document. */
    private fun onImagePicked(uri: Uri) {
        validationViewModel.onAction(VerificationAction.OnDocumentPicked(uri))
    }

    /**
     * The URI is recorded before the launch so the result callback reads this capture's file and
     * not an older one.
     */
    internal suspend fun openCameraUri() {
        val context = requireContext()
        val imageUri = ImageShareUtils.createTempImageUri(context)
        cameraImageUri = imageUri
        takePictureLauncher.launch(imageUri)
    }

    /**
     * Enabled from creation, so every back press while it is registered goes to the process view
     * model.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            processViewModel.handleAction(VerificationProcessAction.OnBackClick)
        }
    }

    override fun onStart() {
        super.onStart()
        // Resize mode lets the window shrink for the keyboard while this screen is shown.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View) {
        backPressedCallback.isEnabled = true // Ensure the callback is enabled
        // Because it is bound to viewLifecycleOwner, the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are not handled in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                validationViewModel.navigator.selectImageEffects()
                    .collect(ValidationEffectCollector(validationViewModel))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                processViewModel.navigator.backAlertPopupActions()
                    .collect(ActionForwarder(processViewModel))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // remember reads and converts the route's number once, not on every recomposition.
        val number = remember {
            val rawNumber = requireRouteFromFragment<VerificationRoute.VerificationProcess>().number
            rawNumber.toVerificationNumber()
        }
        ThemeHost.ThemedContent(true) {
            // Builds the screen content from this fragment and the route's number, and renders it
            // in the current composition.
            VerificationProcessComposeContent(this, number).invoke(currentComposer, 0)
        }
    }
}
