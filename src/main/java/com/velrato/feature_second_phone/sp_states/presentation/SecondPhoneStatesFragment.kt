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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneStateAdapter
import com.velrato.feature_second_phone.databinding.FragmentSpStatesBinding
import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity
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
        PhoneStateAdapter(layoutInflater) {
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

        binding.emptySearchState.textView.setOnClickListener {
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

    /**
     * The tapped state becomes the stored state filter (its name and area code), and the screen
     * closes; the numbers screen reads the filter when it resumes.
     */
    private fun handleCountry(state: SingleCodeStateUIEntity) {
        viewModel.setStateFilterUseCase(state.stateName, state.phoneCode.toString())
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        viewModel.navigator.goBack()
    }

    private fun submitAdapterState(state: SecondPhoneStatesViewModel.ViewState) {
        binding.loaderView.isVisible = state.isLoading
        // The empty-search view shows only for a search that matched nothing.
        binding.emptySearchState.root.isVisible =
            !state.isLoading && state.states.isEmpty() && state.searchText.isNotEmpty()
        adapter.submitList(state.states)
    }

    /**
     * The header's search text filters the list; filterStates reads the text from the view state,
     * so it is dispatched first.
     */
    private fun handleHeaderState(state: HeaderSearchViewModel.ViewState) {
        viewModel.dispatch(SecondPhoneStatesViewModel.Action.ChangeSearchText(state.searchText))
        viewModel.filterStates()
    }

    override fun onDetach() {
        super.onDetach()
        // Hides any open soft keyboard when the fragment leaves its activity.
        requireActivity().hideKeyboard()
    }
}
