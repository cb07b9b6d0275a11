/*
 * A bottom-anchored checkout dialog that reads its inputs from public fields the caller sets
 * before showing it. onCreate seeds the checkout view model and starts the backup payments client.
 * onViewCreated then wires the observers. Checkout state fills the payment method row, whose change
 * link opens the payment type list. The buy image sends the selected type as a payment type event,
 * which is paid by Google Pay here or by the caller's listener.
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
import com.velrato.core_resources.applyDiscount
import com.velrato.feature_payment.databinding.DialogFragmentMdCheckoutDefaultBinding
import com.velrato.feature_payment.domain.PaymentDialogsClickListener
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.payWith
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesDialogFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint
import utils.WindowUtils
import java.util.Locale

@AndroidEntryPoint
class MdCheckoutDefaultDialogFragment : Hilt_MdCheckoutDefaultDialogFragment(2131624008) {

    private val bindingDelegate = FragmentViewBindingDelegate<DialogFragmentMdCheckoutDefaultBinding>(DialogFragmentMdCheckoutDefaultBinding::class.java, this)
    private val binding by bindingDelegate

    private val checkoutViewModel : MdCheckoutDefaultViewModel by viewModels()
    private val paymentBackupViewModel : PaymentBackupViewModel by viewModels()

    var navigationListener: PaymentDialogsClickListener? = null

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
            binding.paymentMethodItemView.setPaymentMethod(viewState.paymentType)
        }

        checkoutViewModel.paymentTypeChangedEvent.observe(viewLifecycleOwner) {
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

        // Null events are ignored. The bought type is paid by Google Pay here (the bundle's price,
        // less the coupon's percent) or by the caller's listener; then the dialog closes.
        checkoutViewModel.paymentTypeEvent.observe(viewLifecycleOwner) { pr ->
            pr ?: return@observe
            val (paymentType, isSubscription) = pr
            if (paymentType == PaymentType.GooglePay) {
                esimBundle?.let { bundle ->
                    val price = discount?.let { applyDiscount(bundle.price, it.percent) } ?: bundle.price
                    paymentBackupViewModel.pay(requireActivity(), String.format(Locale.US, "%.2f", price), bundle.currency)
                }
            } else {
                navigationListener?.payWith(paymentType, isSubscription)
            }
            dismiss()
        }

        binding.textView.setOnClickListener { dismiss() }
        // The method list sets the shared selected type, which the row follows.
        binding.paymentMethodItemView.setOnChangeClicked {
            PaymentTypesDialogFragment().apply {
                selectedPaymentType = checkoutViewModel.viewState.paymentType
                forSubscription = checkoutViewModel.viewState.isSubscriptionSelected
                isGooglePayAvailable = checkoutViewModel.viewState.isGooglePayAvailable
            }.show(parentFragmentManager, "PaymentTypesDialogFragment")
        }
        binding.imageView.setOnClickListener { checkoutViewModel.onBuyClicked() }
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
            binding.mdPaymentItemView.bindBundle(it, discount) {}
        }

        binding.linearLayout.visibility = if (errorVisible) View.VISIBLE else View.GONE
        // Without a caller message, the default chooser string is shown.
        binding.secondTextView.text = messageText ?: getString(R.string.payment_methods_chooser_google)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All checkout initialisation depends on esimBundle. When errorVisible is true, the
        // current payment method is not re-selected, but SetInitData is still dispatched after the
        // optional selection.
        esimBundle?.let {
            checkoutViewModel.analyticsManager.logEventWithoutParams("payment_method_popup_show")
            if (!errorVisible) {
                checkoutViewModel.selectPaymentMethod(checkoutViewModel.viewState.paymentType, subscription)
            }
            checkoutViewModel.dispatch(MdCheckoutDefaultViewModel.Action.SetInitData(it, discount, subscription))
        }
        // Runs even without a bundle, passing true and the subscription flag.
        paymentBackupViewModel.initPaymentsClient(requireActivity(), true, subscription)
    }

    companion object
}
