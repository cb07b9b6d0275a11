/*
 * Shows a bottom-anchored dialog that lists number types the user can toggle on or off. onCreate
 * seeds a view model that has no list yet with the types from the navigation arguments and asks it
 * to build the list; a retained one (after rotation) keeps the user's toggles.
 * onViewCreated then renders each state's list through the adapter and dismisses the dialog when
 * the view model signals finish. Row taps go straight to the view model, which owns the selection.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.DialogFragmentSpFilterTypesBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpFilterTypesDialogFragment : Hilt_SpFilterTypesDialogFragment(R.layout.dialog_fragment_sp_filter_types) {

    private val binding by FragmentViewBindingDelegate(DialogFragmentSpFilterTypesBinding::class.java, this)
    private val viewModel by viewModels<SpFilterTypesViewModel>()
    private val navArgs by navArgs<SpFilterTypesDialogFragmentArgs>()
    /**
     * Built lazily, once per fragment instance; each row click toggles that type in the view
     * model.
     */
    private val typeAdapter by lazy {
        SpTypeAdapter(layoutInflater) { type -> viewModel.toggleType(type) }
    }

    /**
     * Styles the window each time the dialog starts: transparent background, pinned to the bottom,
     * full width, and height sized to its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            typeAdapter.submitList(state.types)
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        // The sheet's button hands the chosen type on; the view model's finish then closes it.
        binding.imageView.setOnClickListener { viewModel.onDoneBtnClicked() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = typeAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seed the view model with the types passed in the navigation arguments, unless a
        // retained view model already holds the user's selection (its list is built; the state's
        // LiveData is never null, and a view model new after process death has an empty list)
        if (viewModel.viewState.types.isEmpty()) {
            val selectedTypes = navArgs.selectedPhoneTypes.selectedTypes
            // Clearing first keeps the list free of duplicates and sets the selection to the
            // argument values.
            viewModel.selectedTypes.clear()
            viewModel.selectedTypes.addAll(selectedTypes)
            viewModel.buildTypeList(selectedTypes)
        }
    }
}
