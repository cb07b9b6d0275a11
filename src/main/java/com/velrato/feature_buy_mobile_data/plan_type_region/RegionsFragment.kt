/*
 * Hosts the regional plans screen. It attaches the region adapter to a vertical list, observes its
 * own view model and the activity-wide search state, and lets the title navigate back. Clicks,
 * state updates and search updates all go to RegionsListener instances built with this fragment
 * and the integers 2, 0 and 1.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_buy_mobile_data.databinding.FragmentLocalRegionalPlansBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegionsFragment: Hilt_RegionsFragment() {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentLocalRegionalPlansBinding::class.java, this)
    private val binding by bindingDelegate
    internal val viewModel by viewModels<RegionsViewModel>()
    /**
     * Scoped to the activity, so the search header state is shared with other screens of that
     * activity.
     */
    private val searchViewModel by activityViewModels<HeaderSearchViewModel>()

    /**
     * Created on first use, which happens in onViewCreated.
     */
    internal val adapter by lazy {
        RegionBundlesAdapter(layoutInflater, listener = RegionsListener(this, 2))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
        })

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, RegionsListener(this, 0))

        searchViewModel.state.observe(viewLifecycleOwner, RegionsListener(this, 1))

        binding.title.setOnClickListener { findNavController().navigateUp() }
    }

}
