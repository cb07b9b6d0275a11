/*
 * Shows a list of states to pick from and sends taps on the title, the empty-search action button
 * and the footer to one back-navigation handler. The list contents come from this fragment's own
 * view model and go to the adapter. Header search state comes from a view model scoped to the
 * activity. Both observers are tied to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package com.velrato.feature_second_phone.sp_states.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneStateAdapter
import com.velrato.feature_second_phone.databinding.FragmentSpStatesBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SecondPhoneStatesFragment : Hilt_SecondPhoneStatesFragment(R.layout.fragment_sp_states) {
    val binding: FragmentSpStatesBinding by FragmentViewBindingDelegate(FragmentSpStatesBinding::class.java, this)

    private val viewModel by viewModels<SecondPhoneStatesViewModel>()
    /**
     * Scoped to the activity, so other fragments in the same activity receive this same instance.
     */
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()

    /**
     * Created lazily on first access in onViewCreated and kept for the fragment's lifetime; each
     * tapped item is passed to handleCountry.
     */
    private val adapter by lazy {
        PhoneStateAdapter {
            handleCountry(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SecondPhoneStatesFragment.adapter
        }

        binding.titleText.setOnClickListener {
            handleBackNavigation()
        }

        binding.emptySearchState.actionButton.setOnClickListener {
            handleBackNavigation()
        }

        binding.footerText.setOnClickListener {
            handleBackNavigation()
        }

        viewModel.state.observe(viewLifecycleOwner) { submitAdapterState(it) }
        headerSearchViewModel.state.observe(viewLifecycleOwner) { handleHeaderState(it) }

        // The title is set after both observers are registered.
        headerSearchViewModel.setTitle(R.string.title_select_state, isSearchBtnVisible = false, isFilterBtnVisible = false)
    }

    override fun onDetach() {
        super.onDetach()
        // Hides any open soft keyboard when the fragment leaves its activity.
        requireActivity().hideKeyboard()
    }
}
