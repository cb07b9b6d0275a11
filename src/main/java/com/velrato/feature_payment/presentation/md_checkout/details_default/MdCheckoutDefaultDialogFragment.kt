/*
 * A bottom-anchored checkout dialog that reads its inputs from public fields the caller sets
 * before showing it. onCreate seeds the checkout view model and starts the backup payments client.
 * onViewCreated then wires the observers. Checkout state fills the payment method row, and a
 * payment type change dismisses the dialog. A payment type event starts a backup payment, and the
 * buy image is enabled only after backup state exists.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.DialogFragmentMdCheckoutDefaultBinding
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint
import utils.WindowUtils

@AndroidEntryPoint
class MdCheckoutDefaultDialogFragment : Hilt_MdCheckoutDefaultDialogFragment(0) {

    private val bindingDelegate = FragmentViewBindingDelegate<DialogFragmentMdCheckoutDefaultBinding>(DialogFragmentMdCheckoutDefaultBinding::class.java, this)
    private val binding by bindingDelegate

    private val checkoutViewModel : MdCheckoutDefaultViewModel by viewModels()
    private val paymentBackupViewModel : PaymentBackupViewModel by viewModels()

    var navigationListener: Any? = null

    /**
     * These fields are read in onCreate and onViewCreated, so they must be assigned before the
     * fragment is created, or the defaults apply.
     */
    var errorVisible : Boolean = false
    var messageText : String? = null
    var esimBundle: EsimBundle? = null
    var discount: Coupon.Discount? = null
    var subscription : Boolean = false

    /**
     * Runs on every start: it removes the dim and pins the window to the bottom at full width and
     * content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { WindowUtils.disableDim(0, it) }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        checkoutViewModel.state.observe(viewLifecycleOwner) { viewState ->
            binding.paymentMethodItemView.setPaymentMethod(viewState.paymentMethod)
        }

        checkoutViewModel.paymentTypeChangeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Each source replaces only its own half of the pair and keeps the other's latest value.
        // The first half stays null until checkout state has emitted.
        val paymentViewModels = MediatorLiveData<Pair<MdCheckoutDefaultViewModel.ViewState?, PaymentBackupViewModel.ViewState?>>().apply {
            addSource(checkoutViewModel.state) { value = it to value?.second }
            addSource(paymentBackupViewModel.state) { value = value?.first to it }
        }

        // Nothing happens until checkout state exists. After that, the buy image is enabled only
        // when backup payment state is non-null.
        paymentViewModels.observe(viewLifecycleOwner) { (state, paymentState) ->
            state ?: return@observe
            binding.imageView.isEnabled = paymentState != null
        }

        // Null events are ignored. Amount, currency and formatted price come from the event's
        // hopper data, and the bundle name uses enName.
        checkoutViewModel.paymentTypeEvent.observe(viewLifecycleOwner) { pr ->
            pr ?: return@observe
            paymentBackupViewModel.createBackupPayment(
                priceValue = pr.paymentMethodHopperData.commonAmount.get(),
                currencyCode = pr.paymentMethodHopperData.currencyCode,
                bundleName = pr.esimBundle.enName,
                bundlePrice = pr.paymentMethodHopperData.formattedCommonPrice.get(),
                currencySymbol = pr.currencySymbol,
                isSubscription = pr.isSubscription
            )
        }

        binding.textView.setOnClickListener { checkoutViewModel.dispatch(MdCheckoutDefaultViewModel.Action.CloseClicked) }
        binding.paymentMethodItemView.setOnChangeClicked { checkoutViewModel.dispatch(MdCheckoutDefaultViewModel.Action.ChangePaymentMethodClicked) }
        binding.imageView.setOnClickListener { paymentBackupViewModel.onBuyClicked(requireActivity()) }
        // The info dialog is attached only for subscriptions. It is a plain title and message with
        // no buttons.
        if (subscription) binding.mdPaymentItemView.setSubscriptionInfo {
            AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.subscription_info_title))
                .setMessage(requireContext().getString(R.string.subscription_info_text))
                .show()
        }
        // The summary is bound only when a bundle was supplied, and the collapse callback does
        // nothing.
        esimBundle?.let {
            binding.mdPaymentItemView.bind(
                esimBundle = it,
                discount = discount,
                onCollapseClick = {}
            )
        }

        binding.errorContainer.visibility = if (errorVisible) View.VISIBLE else View.GONE
        // Without a caller message, the default chooser string is shown.
        binding.secondTextView.text = messageText ?: getString(R.string.payment_methods_chooser_google)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All checkout initialisation depends on esimBundle. When errorVisible is true, the
        // current payment method is not re-selected, but SetInitData is still dispatched after the
        // optional selection.
        esimBundle?.let {
            checkoutViewModel.analytics.logEvent("payment_method_popup_show")
            if (!errorVisible) {
                checkoutViewModel.selectPaymentMethod(checkoutViewModel.currentState.paymentMethod, subscription)
            }
            checkoutViewModel.dispatch(MdCheckoutDefaultViewModel.Action.SetInitData(it, discount, subscription))
        }
        // Runs even without a bundle, passing true and the subscription flag.
        paymentBackupViewModel.initPaymentsClient(requireActivity(), true, subscription)
    }

    companion object
}
