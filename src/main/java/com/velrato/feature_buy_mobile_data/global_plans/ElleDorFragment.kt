/*
 * Shows global plans in a vertical list and sends card taps and coverage taps to the view model
 * with the plan's bundle. A loading flag from the view model toggles the progress view. A failed
 * first load swaps the list for an error view with the load's message, whose retry asks the view
 * model to request bundles again; a failed bundle tap shows its message over the list.
 */
package com.velrato.feature_buy_mobile_data.global_plans

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentElleDorBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ElleDorFragment : Hilt_ElleDorFragment() {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentElleDorBinding::class.java, this)
    private val binding by bindingDelegate

    private val viewModel: ElleDorViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, when layoutInflater is
     * available.
     */
    private val adapter by lazy {
        ElleDorAdapter(layoutInflater, {
            viewModel.onBundleClick(it.bundle)
        }, {
            viewModel.onCoverageClicked(it.bundle)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.errorView.setOnRetryClickListener {
            binding.errorView.isVisible = false
            binding.recyclerView.isVisible = true
            viewModel.requestBundles()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
        })

        viewModel.state.observe(viewLifecycleOwner) {
            adapter.submitList(it.plans)
            binding.progressView.visibility = if (it.isLoading || it.isGlobalLoading) View.VISIBLE else View.GONE
            // A failed first load swaps the list for the error view, which shows the load's message
            // and whose retry loads it again.
            binding.errorView.isVisible = it.isGlobalError
            binding.errorView.setMessage(it.errorMessage)
            binding.recyclerView.isVisible = !it.isGlobalError
        }
        // A failed bundle tap shows its message in a long Snackbar and leaves the list on screen.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }
    }

}
