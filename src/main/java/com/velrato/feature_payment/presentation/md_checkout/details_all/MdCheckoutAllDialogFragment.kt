/*
 * A bottom dialog that lists up to six payment variants and pays for the one the user picks. The
 * host sets the public fields before the fragment is created, because onCreate and onViewCreated
 * read them only once. Two view models drive it. MdCheckoutAllViewModel supplies the variants, the
 * selected price and the purchase state, and PaymentBackupViewModel handles variants whose
 * methodType is GOOGLE_PAY. Each state goes to its own render overload, which shows or hides the
 * loader or dismisses the dialog. Row clicks pass through onNewVariantSelected, which routes each
 * variant to one of the two view models.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velrato.feature_payment.R
import com.velrato.feature_payment.data.ShowCheckoutDetailsAllMethodsDialogFragment1
import com.velrato.feature_payment.databinding.DialogFragmentMdCheckoutAllBinding
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupContract
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.WindowUtils

@AndroidEntryPoint
class MdCheckoutAllDialogFragment : Hilt_MdCheckoutAllDialogFragment(0) {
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
    var navigationListener: ShowCheckoutDetailsAllMethodsDialogFragment1? = null
    var esimBundle: EsimBundle? = null
    var discount: Coupon.Discount? = null
    var hasSubscriptionInfo: Boolean = false

    override fun onStart() {
        super.onStart()
        // The style, bottom gravity and full-width, wrap-content size are applied in onStart, once
        // the dialog window exists.
        dialog?.window?.apply {
            WindowUtils.applyStyle(0, this)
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
            viewModel.analytics.logEvent("payment_method_popup_show")
            viewModel.sendAction(MdCheckoutAllViewModel.Action.SetInitData(esimBundle, discount, hasSubscriptionInfo))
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

            // Rows map to fixed PaymentVariant ids, not to their position in state.variants. Only
            // the WEB_PAY and COINS rows pass the subscription flag on.
            fifthVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.COINS_SOL.id)
            }
            fourthVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.WEB_PAY.id, isSubscription)
            }
            sixthVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.COINS_TON.id)
            }
            secondVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.GP.id)
            }
            thirdVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.GPAY.id)
            }
            firstVariantItem.setOnClickListener {
                onNewVariantSelected(PaymentVariant.COINS.id, isSubscription)
            }
            imageView.setOnClickListener {
                viewModel.back()
            }

            if (hasSubscriptionInfo) {
                // Both links close the dialog first and then hand navigation to the listener; if
                // no listener is set, the dialog only closes.
                mdPaymentItem.setSubscriptionInfo {
                    dismiss()
                    navigationListener?.openSubscriptionInfo()
                }
            }

            esimBundle?.also {
                mdPaymentItem.setBundle(it, discount) {
                    dismiss()
                    navigationListener?.showInputEmailDialog()
                }
            }

            errorContainer.visibility = if (showError) View.VISIBLE else View.GONE
            // The qualified this picks the fragment's titleText field rather than the binding's
            // titleText view. If no title was set, the no-payment-method string is shown.
            val title = this@MdCheckoutAllDialogFragment.titleText
                ?: requireContext().getString(R.string.no_payment_method_is_found)

            titleText.text = title
        }
    }

    /**
     * The variant is found by id in the current state, and a missing state or unknown id is
     * ignored. Example: tapping thirdVariantItem passes GPAY.id. If that variant's methodType
     * equals GOOGLE_PAY, pay() runs on the backup view model after 400 ms; otherwise the main view
     * model records the selection.
     */
    private fun onNewVariantSelected(variantId: String, isSubscription: Boolean = false) {
        val variantState = viewModel.state.value
        val variant = variantState?.variants?.find { it.id == variantId }
        variant?.let { variantDto ->
            if (variantDto.methodType == MdCheckoutAllViewModel.GOOGLE_PAY) {
                lifecycleScope.launch {
                    delay(400)
                    paymentBackupViewModel.pay()
                }
            } else {
                viewModel.onNewVariantSelected(variantId, isSubscription)
            }
        }
    }

    /**
     * isLoading is checked before the terminal flags, so a state that is loading and also marked
     * successPurchase shows the loader instead of dismissing.
     */
    private fun render(state: PaymentBackupContract.StateDto) {
        with(state) {
            when {
                isLoading -> {
                    showLoader()
                }

                successPurchase || paymentFailure || paymentCancelled -> {
                    dismiss()
                }

                else -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * The loader or dismiss decision comes first, and prices and rows are refreshed afterwards
     * whichever branch ran.
     */
    private fun render(state: MdCheckoutAllViewModel.ViewState) {
        with(state) {
            when {
                isLoading -> {
                    showLoader()
                }

                successPurchase || paymentFailure || paymentCancelled -> {
                    dismiss()
                }

                else -> {
                    hideLoader()
                }
            }

            // isDailyPrices from the same state is passed along with the selected price.
            binding.mdPaymentItem.binding.layoutPrices.setSelectedPrice(state.selectedPrice, isDailyPrices)

            // Row n shows variants[n] and is hidden when the list is shorter. Example: with three
            // variants, the fourth through sixth rows become GONE.
            variants.getOrNull(0).let { variantEntity ->
                if (variantEntity == null) {
                    binding.firstVariantItem.visibility = View.GONE
                } else {
                    binding.firstVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.firstVariantItem.setVariantDto(it) }
                }
            }

            variants.getOrNull(1).let { variantEntity ->
                if (variantEntity == null) {
                    binding.secondVariantItem.visibility = View.GONE
                } else {
                    binding.secondVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.secondVariantItem.setVariantDto(it) }
                }
            }

            variants.getOrNull(2).let { variantEntity ->
                if (variantEntity == null) {
                    binding.thirdVariantItem.visibility = View.GONE
                } else {
                    binding.thirdVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.thirdVariantItem.setVariantDto(it) }
                }
            }

            variants.getOrNull(3).let { variantEntity ->
                if (variantEntity == null) {
                    binding.fourthVariantItem.visibility = View.GONE
                } else {
                    binding.fourthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.fourthVariantItem.setVariantDto(it) }
                }
            }

            variants.getOrNull(4).let { variantEntity ->
                if (variantEntity == null) {
                    binding.fifthVariantItem.visibility = View.GONE
                } else {
                    binding.fifthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.fifthVariantItem.setVariantDto(it) }
                }
            }

            variants.getOrNull(5).let { variantEntity ->
                if (variantEntity == null) {
                    binding.sixthVariantItem.visibility = View.GONE
                } else {
                    binding.sixthVariantItem.visibility = View.VISIBLE
                    variantEntity.let { binding.sixthVariantItem.setVariantDto(it) }
                }
            }
        }
    }

    /**
     * Both render overloads call these methods, so the loader reflects whichever of the two states
     * was emitted last.
     */
    private fun showLoader() {
        with(binding) {
            loadingView.animateShow()
            payButton.setThinkingText()
        }
    }

    private fun hideLoader() {
        with(binding) {
            loadingView.animateHide()
            payButton.clearThinking()
        }
    }

    companion object
}
