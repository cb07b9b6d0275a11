/*
 * Lists the requirements of a verification step, lets the user fill in document fields and attach
 * images for each requirement, and submits them. The fragment-scoped validation view model's state
 * feeds the adapter. Field edits come back through FieldInputAdapterListener as a rebuilt
 * requirements list. Camera and picker results are routed to the requirement held in
 * pendingRequirementCode. When documents finish uploading, the activity-scoped process view model
 * is asked to re-check the verification status.
 */
package com.velrato.feature_verification.verification_process.validation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_verification.databinding.FragmentVerificationValidationBinding
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment
import com.velrato.feature_verification.verification_process.validation.adapters.FieldInputListener
import com.velrato.feature_verification.verification_process.validation.adapters.SupportingDocsAdapter
import com.velrato.lib_android_base.FragmentPermissionManager
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationValidationFragment : Hilt_VerificationValidationFragment() {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentVerificationValidationBinding::class.java, this)
    private val binding by bindingDelegate

    /**
     * Scoped to this fragment, while processViewModel is scoped to the host activity and so is
     * shared with the other fragments of that activity.
     */
    private val validationViewModel by viewModels<VerificationValidationViewModel>()
    private val processViewModel by activityViewModels<VerificationProcessViewModel>()

    private lateinit var permissionManager: FragmentPermissionManager

    /**
     * Names the requirement that the next camera or picker result belongs to; every result
     * callback drops its result while this is null.
     */
    private var pendingRequirementCode: String? = null

    /**
     * Lazy so that requireContext() runs only on first use, which is in onViewCreated, after the
     * fragment is attached.
     */
    private val adapter by lazy {
        SupportingDocsAdapter(
            requireContext(),
            FieldInputAdapterListener(this),
            SelectImageClickListener(this)
        )
    }

    /**
     * The launchers are registered during construction because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val takePictureLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            val requirementCode = pendingRequirementCode ?: return@registerForActivityResult
            // The preview bitmap is null when the user backs out of the camera, so nothing is
            // forwarded.
            if (bitmap != null) {
                validationViewModel.onPictureTaken(requirementCode, bitmap)
            }
        }
    /**
     * The file picker and the photo picker share ActivityResultHandler, so both kinds of result go
     * through onImagePicked.
     */
    private val getContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this))

    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance rather than on every view
        // recreation.
        validationViewModel.analyticsManager.trackEvent("kyc_address_confirmation_show")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every state emission hands the adapter the full requirements list.
        validationViewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.requirements)
        }

        validationViewModel.uploadedDocumentsEvent.observe(viewLifecycleOwner) {
            processViewModel.checkVerificationStatus()
        }

        validationViewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }

        validationViewModel.infoEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }

        // The early return leaves the banner as it is, so a false flag never hides it. The button
        // hides it only in the view, so a later emission with the flag still true shows it again.
        processViewModel.state.observe(viewLifecycleOwner) { state ->
            if (!state.showAddAddressDocumentInfo) {
                return@observe
            }

            binding.layoutNeedAddressDocument.visibility = View.VISIBLE
            binding.buttonNext.setOnClickListener {
                binding.layoutNeedAddressDocument.visibility = View.GONE
            }
        }

        binding.textView.setOnClickListener {
            validationViewModel.submitAllRequirements()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@VerificationValidationFragment.adapter
        }

        // Created only here, so touching the lateinit field before onViewCreated throws.
        permissionManager = FragmentPermissionManager(this)
    }

    private class FieldInputAdapterListener(
        private val fragment: VerificationValidationFragment
    ) : FieldInputListener {
        override fun onFieldInput(
            requirementCode: String,
            documentCode: String,
            fieldCode: String,
            input: String
        ) {
            // Reads the current snapshot from viewState, not from the observed state LiveData.
            val viewModel = fragment.validationViewModel
            // Replaces the user input of the matching field inside the matching document of the matching requirement
            val requirements = viewModel.viewState.requirements.toMutableList().map { requirement ->
                if (requirement.code == requirementCode) {
                    requirement.copy(documents = requirement.documents.map { document ->
                        val acceptedDocument = document.acceptedDocument
                        // Documents are matched on acceptedDocument.type. For example, with
                        // requirementCode "A", documentCode "passport" and fieldCode "number",
                        // only the "number" field in A's "passport" document gets the new input.
                        // Every other requirement, document and field is passed through unchanged.
                        if (acceptedDocument.type == documentCode) {
                            document.copy(
                                acceptedDocument = acceptedDocument.copy(
                                    detailedFields = acceptedDocument.detailedFields.map { field ->
                                        if (field.code == fieldCode) field.copy(userInput = input) else field
                                    }
                                )
                            )
                        } else {
                            document
                        }
                    })
                } else {
                    requirement
                }
            }
            // The whole rebuilt list is sent, not just the changed field.
            viewModel.sendAction(VerificationValidationViewModel.Action.UpdateRequirements(requirements))
        }
    }

    private class SelectImageClickListener(
        private val fragment: VerificationValidationFragment
    ) : SelectImageDialogFragment.ClickListener

    private class ActivityResultHandler(
        private val fragment: VerificationValidationFragment
    ) : ActivityResultCallback<Uri?> {
        override fun onActivityResult(result: Uri?) {
            // A null Uri means the user closed the picker without choosing anything.
            if (result == null) return

            val requirementCode = fragment.pendingRequirementCode ?: return

            fragment.validationViewModel.onImagePicked(requirementCode, result)
        }
    }

}
