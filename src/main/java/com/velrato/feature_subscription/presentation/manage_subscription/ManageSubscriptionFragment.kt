/*
 * Shows the user's subscriptions; a tap on an active one opens its details sheet, where it can be
 * cancelled. It renders the list state from the view model and closes itself half a second after a
 * success event. The close icon closes it at once.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.databinding.FragmentManageSubscriptionBinding
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailDialogFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageSubscriptionFragment: Hilt_ManageSubscriptionFragment(R.layout.fragment_manage_subscription) {

    private val binding by FragmentViewBindingDelegate(FragmentManageSubscriptionBinding::class.java, this)
    private val viewModel by viewModels<ManageSubscriptionViewModel>()
    /**
     * Lazy, so the adapter is built once, on first use in onViewCreated. A tap on an active row
     * opens that subscription's details sheet.
     */
    private val adapter by lazy {
        SubscriptionAdapter(layoutInflater) { profile ->
            SubscriptionDetailDialogFragment().apply { this.profile = profile }.show(childFragmentManager, "SubscriptionDetailDialogFragment")
        }
    }

    /** The screen is a page of the host (its Hilt base is a BaseFragment): closing goes back. */
    private fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the divider height to the status bar height. requestLayout makes the changed params
        // take effect.
        binding.divider.layoutParams.height = getStatusBarHeight()
        binding.divider.requestLayout()

        binding.subscriptionList.layoutManager = LinearLayoutManager(requireContext())
        binding.subscriptionList.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.subscriptions)
        }

        viewModel.profileEvents.observe(viewLifecycleOwner) {
            // Closing is deferred by 500 ms; the posted callback is not tied to the view
            // lifecycle, so it checks that the fragment is still added.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) close()
            }, 500)
        }

        binding.iconImage.setOnClickListener { close() }
    }

}
