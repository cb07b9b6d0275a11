/*
 * A bottom dialog that lists up to six payment variants and pays for the one the user picks. The
 * host sets the public fields before the fragment is created, because onCreate and onViewCreated
 * read them only once. Two view models drive it. PaymentBackupViewModel resolves the payment types
 * offered for mobile data and starts Google Pay; MdCheckoutAllViewModel keeps them as the variants,
 * the selected one and the subscription choice. A Google Pay row pays at once; another row selects
 * its type, and the pay button hands the selection to the caller's listener.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.DialogFragmentMdCheckoutAllBinding
import com.velrato.feature_payment.domain.PaymentDialogsClickListener
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.payWith
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.core_resources.applyDiscount
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.WindowUtils
import java.util.Locale

@AndroidEntryPoint
class MdCheckoutAllDialogFragment : Hilt_MdCheckoutAllDialogFragment(R.layout.dialog_fragment_md_checkout_all) {
    private val binding by FragmentViewBindingDelegate(DialogFragmentMdCheckoutAllBinding::class.java, this)
    private val viewModel by viewModels<MdCheckoutAllViewModel>()
    private val paymentBackupViewModel by viewModels<PaymentBackupViewModel>()

    /**
     * These fields are set by the caller. esimBundle, discount and hasSubscriptionInfo are read in
     * onCreate and onViewCreated; showError, titleText and navigationListener are used only from
     * onViewCreated onward.
     */
    var showError: Boolean = false
    var titleText: String? = null
    var isTrialAvailable: Boolean = false
    var navigationListener: PaymentDialogsClickListener? = null
    var esimBundle: EsimBundle? = null
    var discount: Coupon.Discount? = null
    var hasSubscriptionInfo: Boolean = false

    override fun onStart() {
        super.onStart()
        // The style, bottom gravity and full-width, wrap-content size are applied in onStart, once
        // the dialog window exists.
        dialog?.window?.apply {
            WindowUtils.disableDim(0, this)
        }

        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popup-show event and SetInitData are sent only when a bundle was set; without one,
        // this fragment sends the main view model no initial data.
        esimBundle?.also { esimBundle ->
            viewModel.analyticsManager.logEventWithoutParams("payment_method_popup_show")
            viewModel.dispatch(MdCheckoutAllViewModel.Action.SetInitData(esimBundle, discount, hasSubscriptionInfo))
        }
        // The payments client is initialized on every creation and receives the subscription flag,
        // before any row click can reach pay().
        paymentBackupViewModel.initPaymentsClient(requireActivity(), true, hasSubscriptionInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to the view lifecycle, so rendering stops when the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            render(it)
        }

        paymentBackupViewModel.state.observe(viewLifecycleOwner) {
            render(it)
        }

        // The chosen type is bought by Google Pay here, or by the caller's listener; then the
        // dialog closes.
        viewModel.payEvent.observe(viewLifecycleOwner) { (paymentType, isSubscription) ->
            if (paymentType == PaymentType.GooglePay) {
                payWithGooglePay()
            } else {
                navigationListener?.payWith(paymentType, isSubscription)
            }
            dismiss()
        }

        // This value is sampled once when the view is created; the pay and row handlers below use
        // this snapshot, not later state.
        val isSubscription = viewModel.state.value?.isSubscriptionSelected ?: false

        with(binding) {
            payButton.setOnClickListener {
                if (isSubscription) {
                    viewModel.paySubscriptionSelectedVariant()
                } else {
                    viewModel.paySelectedVariant()
                }
            }

            // Row n picks state.variants[n], the type it shows. Only the fourth and first rows
            // pass the subscription flag on.
            fifthVariantItem.setOnClickListener {
                onNewVariantSelected(4)
            }
            fourthVariantItem.setOnClickListener {
                onNewVariantSelected(3, isSubscription)
            }
            sixthVariantItem.setOnClickListener {
                onNewVariantSelected(5)
            }
            secondVariantItem.setOnClickListener {
                onNewVariantSelected(1)
            }
            thirdVariantItem.setOnClickListener {
                onNewVariantSelected(2)
            }
            firstVariantItem.setOnClickListener {
                onNewVariantSelected(0, isSubscription)
            }
            imageView.setOnClickListener {
                dismiss()
            }

            if (hasSubscriptionInfo) {
                // The subscription info is a plain title and message, as in the default dialog.
                mdPaymentItem.setSubscriptionInfo {
                    AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.subscription_info_title))
                        .setMessage(requireContext().getString(R.string.subscription_info_text))
                        .show()
                }
            }

            // The coverage link closes the dialog and has the caller reopen the bundle info.
            esimBundle?.also {
                mdPaymentItem.bindBundle(it, discount) {
                    dismiss()
                    navigationListener?.onRetry()
                }
            }

            titleText.visibility = if (showError) View.VISIBLE else View.GONE
            // The qualified this picks the fragment's titleText field rather than the binding's
            // titleText view. If no title was set, the no-payment-method string is shown.
            val title = this@MdCheckoutAllDialogFragment.titleText
                ?: requireContext().getString(R.string.no_payment_method_is_found)

            titleText.text = title
        }
    }

    /**
     * The variant is found by its row index in the current state, and a missing state or index is
     * ignored. If it is Google Pay, Google Pay starts after 400 ms; otherwise the main view model
     * records the selection.
     */
    private fun onNewVariantSelected(index: Int, isSubscription: Boolean = false) {
        val variantState = viewModel.state.value
        val variant = variantState?.variants?.getOrNull(index)
        variant?.let { variantDto ->
            if (variantDto == PaymentType.GooglePay) {
                lifecycleScope.launch {
                    delay(400)
                    payWithGooglePay()
                }
            } else {
                viewModel.onNewVariantSelected(variantDto, isSubscription)
            }
        }
    }

    /** Google Pay for the bundle's price, less the coupon's percent when there is one. */
    private fun payWithGooglePay() {
        val bundle = esimBundle ?: return
        val price = discount?.let { applyDiscount(bundle.price, it.percent) } ?: bundle.price
        paymentBackupViewModel.pay(requireActivity(), String.format(Locale.US, "%.2f", price), bundle.currency)
    }

    /**
     * The backup view model resolves the types offered for mobile data; they become the rows.
     */
    private fun render(state: PaymentBackupViewModel.ViewState) {
        with(state) {
            when {
                isLoading -> {
                    showLoader()
                }

                else -> {
                    hideLoader()
                }
            }
            viewModel.dispatch(MdCheckoutAllViewModel.Action.SetVariants(availablePayments))
        }
    }

    /**
     * The loader decision comes first, and rows are refreshed afterwards whichever branch ran
     * (the price is the bundle row's, bound once in onViewCreated).
     */
    private fun render(state: MdCheckoutAllViewModel.ViewState) {
        with(state) {
            when {
                isLoading -> {
                    showLoader()
                }

                else -> {
                    hideLoader()
                }
            }

            // Row n shows variants[n] and is hidden when the list is shorter. Example: with three
            // variants, the fourth through sixth rows become GONE.
            variants.getOrNull(0).let { variantEntity ->
                if (variantEntity == null) {
                    binding.firstVariantItem.visibility = View.GONE
                } else {
                    binding.firstVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.firstVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }

            variants.getOrNull(1).let { variantEntity ->
                if (variantEntity == null) {
                    binding.secondVariantItem.visibility = View.GONE
                } else {
                    binding.secondVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.secondVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }

            variants.getOrNull(2).let { variantEntity ->
                if (variantEntity == null) {
                    binding.thirdVariantItem.visibility = View.GONE
                } else {
                    binding.thirdVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.thirdVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }

            variants.getOrNull(3).let { variantEntity ->
                if (variantEntity == null) {
                    binding.fourthVariantItem.visibility = View.GONE
                } else {
                    binding.fourthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.fourthVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }

            variants.getOrNull(4).let { variantEntity ->
                if (variantEntity == null) {
                    binding.fifthVariantItem.visibility = View.GONE
                } else {
                    binding.fifthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.fifthVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }

            variants.getOrNull(5).let { variantEntity ->
                if (variantEntity == null) {
                    binding.sixthVariantItem.visibility = View.GONE
                } else {
                    binding.sixthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.sixthVariantItem.setVariantDto(it, it == selectedVariant) }
                }
            }
        }
    }

    /**
     * Both render overloads call these methods, so the pay button reflects whichever of the two
     * states was emitted last (this layout has no loading view: the button is disabled while
     * loading).
     */
    private fun showLoader() {
        binding.payButton.isEnabled = false
    }

    private fun hideLoader() {
        binding.payButton.isEnabled = true
    }

    companion object
}
