/*
 * Full-screen top-up page that uses the same view-model class as the bottom sheet. Errors become
 * toasts, and the purchase button is enabled only while the item list is non-empty. Each item
 * event launches the billing flow for that item's ids, and every visible element, including the
 * button, is wired to onBackPressed.
 */
package com.velrato.feature_top_up_balance

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velrato.feature_top_up_balance.databinding.FragmentTopUpInappBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_billing.domain.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TopUpInAppFragment : Hilt_TopUpInAppFragment() {
    @Inject lateinit var billingManager: BillingManager

    private val binding by FragmentViewBindingDelegate(FragmentTopUpInappBinding::class.java, this)

    private val viewModel by viewModels<TopUpInAppViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.buttonLabel.isEnabled = state.inApps.isNotEmpty()
        }

        // Billing starts from the view-model event itself, not from a tap here, and it runs only
        // while the view lifecycle is active, so requireActivity finds the fragment attached.
        viewModel.inAppEvent.observe(viewLifecycleOwner) {
            billingManager.launchPurchaseFlow(requireActivity(), it.productDetails ?: return@observe)
        }

        binding.caption.setOnClickListener { onBackPressed() }
        binding.icon.setOnClickListener { onBackPressed() }
        binding.badge.setOnClickListener { onBackPressed() }
        binding.buttonHint.setOnClickListener { onBackPressed() }
        binding.priceValue.setOnClickListener { onBackPressed() }
        binding.buttonLabel.setOnClickListener { onBackPressed() }
    }

    private fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
