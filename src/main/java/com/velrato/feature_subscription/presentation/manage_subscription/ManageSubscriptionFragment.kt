/*
 * Shows a bottom sheet that lists subscription users, where each remove action asks the view model
 * to cancel that subscription. It renders the list state from the view model and closes itself
 * half a second after a success event. The close icon cancels it at once.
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
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageSubscriptionFragment: BottomSheetDialogFragment(R.layout.fragment_manage_subscription) {

    private val binding by FragmentViewBindingDelegate(FragmentManageSubscriptionBinding::class.java, this)
    private val viewModel by viewModels<ManageSubscriptionViewModel>()
    /**
     * Lazy, so the adapter is built once, on first use in onViewCreated. The callback's second
     * argument is ignored.
     */
    private val adapter by lazy {
        SubscriptionAdapter(
            onRemoveProfile = { user, _ ->
                viewModel.cancelSubscription(user)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the divider height to the status bar height. requestLayout makes the changed params
        // take effect.
        binding.divider.layoutParams.height = getStatusBarHeight()
        binding.divider.requestLayout()

        binding.subscriptionList.layoutManager = LinearLayoutManager(requireContext())
        binding.subscriptionList.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is ManageSubscriptionState.Data -> {
                    adapter.submitList(state.users)
                }
            }
        }

        viewModel.profileEvents.observe(viewLifecycleOwner) { event ->
            when(event) {
                is Event.Success -> {
                    // Closing is deferred by 500 ms. The posted callback is not tied to the view
                    // lifecycle, so dialog may be null by then, and the safe call covers that.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialog?.cancel()
                    }, 500)
                }
                else -> { }
            }
        }

        binding.iconImage.setOnClickListener { dialog?.cancel() }
    }

}
