/*
 * Shows a bottom-anchored dialog with up to seven payment options, and each row's tap calls the
 * caller's listener (the pay button alone starts a Google Pay request). The companion factory stores the listener and
 * display flags in fields before the fragment is attached. onCreate passes the two mobile-data
 * flags to the view model, which resolves the option list and creates the payments client.
 * onViewCreated then mirrors the view model's state into the rows, shows its messages as toasts
 * and wires the clicks. A Google Pay request needs that client, so it works only after onCreate
 * has run.
 */
package com.velrato.feature_payment.payment_dialog.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velrato.feature_payment.PaymentsUtil
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.DialogFragmentBackupPaymentBinding
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.toSettings
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.google.android.gms.wallet.AutoResolveHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentBackupDialogFragment : Hilt_PaymentBackupDialogFragment(R.layout.dialog_fragment_backup_payment) {

    private val viewModel: PaymentBackupViewModel by viewModels()

    private val binding: DialogFragmentBackupPaymentBinding by FragmentViewBindingDelegate(DialogFragmentBackupPaymentBinding::class.java, this)

    interface ClickListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onCancelAction()
        fun onLinkAction()
        fun onSkipAction()
        fun onInfoAction() {}
        fun onOptionalAction() {}
    }

    /**
     * Set only by newInstance; when null, every row tap just dismisses the dialog.
     */
    private var clickListener: ClickListener? = null
    private var showDescription = false
    private var showExtra = false
    private var mobileData = false
    private var mobileDataSubscription = false
    private var descriptionText: String? = null
    private var flag: Boolean = false

    /**
     * Runs on every start, so the window is docked to the bottom, spans the full width and wraps
     * its content height each time the dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This call assigns the lateinit paymentsClient, so it must run before any tap reaches
        // requestPayment; the flags read here are the ones newInstance set.
        viewModel.initPaymentsClient(requireActivity(), mobileData, mobileDataSubscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) {
            // This layout has no loading view (another version showed one once loading ended).

            // Rows three to seven are hidden on every emission and shown again only for indices
            // that exist, so a shorter list never leaves old rows visible; rows one and two are
            // never toggled here.
            binding.thirdVariantItem.isVisible = false
            binding.fourthVariantItem.isVisible = false
            binding.fifthVariantItem.isVisible = false
            binding.sixthVariantItem.isVisible = false
            binding.seventhVariantItem.isVisible = false


            // Rows are filled by position, and items past index 6 have no row and are dropped. For
            // a list of four types, rows one to four get text and icon and rows five to seven stay
            // hidden.
            it.availablePayments.forEachIndexed { index, paymentType ->
                // Text and icon of the type (no saved PayPal vault is known here).
                val settings = paymentType.toSettings(isPayPalVaultExist = false)
                when (index) {
                    0 -> {
                        binding.firstVariantItem.text = getString(settings.textRes)
                        binding.firstVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                    }
                    1 -> {
                        binding.secondVariantItem.text = getString(settings.textRes)
                        binding.secondVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                    }
                    2 -> {
                        binding.thirdVariantItem.text = getString(settings.textRes)
                        binding.thirdVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                        binding.thirdVariantItem.isVisible = true
                    }
                    3 -> {
                        binding.fourthVariantItem.text = getString(settings.textRes)
                        binding.fourthVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                        binding.fourthVariantItem.isVisible = true
                    }
                    4 -> {
                        binding.fifthVariantItem.text = getString(settings.textRes)
                        binding.fifthVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                        binding.fifthVariantItem.isVisible = true
                    }
                    5 -> {
                        binding.sixthVariantItem.text = getString(settings.textRes)
                        binding.sixthVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                        binding.sixthVariantItem.isVisible = true
                    }
                    6 -> {
                        binding.seventhVariantItem.text = getString(settings.textRes)
                        binding.seventhVariantItem.icon = requireContext().getDrawable(settings.iconRes)
                        binding.seventhVariantItem.isVisible = true
                    }
                }
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }


        // The pay button starts Google Pay; row n starts state.availablePayments[n], the type it
        // shows (see pay).
        with(binding) {
            payButton.setOnClickListener {
                requestPayment()
            }
            listOf(firstVariantItem, secondVariantItem, thirdVariantItem, fourthVariantItem, fifthVariantItem, sixthVariantItem, seventhVariantItem)
                .forEachIndexed { index, row -> row.setOnClickListener { pay(viewModel.state.value?.availablePayments?.getOrNull(index)) } }

            imageView.setOnClickListener {
                dismiss()
            }


            // When showDescription is false, the description and its divider are removed from
            // layout and the subtitle uses the other string.
            titleText.visibility = if (showDescription) View.VISIBLE else View.GONE
            titleText.text = descriptionText ?: requireContext().getString(R.string.text_glow_plus_description)
            separator.visibility = if (showDescription) View.VISIBLE else View.GONE
            subtitleText.setText(if (showDescription) R.string.text_accessible_in_app else R.string.text_something_new)
        }
    }

    /**
     * Each type calls the listener callback that pays with it (as the top-up screen, which answers
     * all of them, maps them; Google Pay is cancel, Google Pay through EcommPay), then the dialog
     * closes.
     */
    private fun pay(paymentType: PaymentType?) {
        when (paymentType) {
            PaymentType.GooglePay -> clickListener?.onCancelAction()
            PaymentType.Thedex -> clickListener?.onPrimaryAction()
            PaymentType.Webpay -> clickListener?.onSecondaryAction()
            PaymentType.Binance -> clickListener?.onInfoAction()
            PaymentType.EcommPay -> clickListener?.onSkipAction()
            PaymentType.PayPal -> clickListener?.onOptionalAction()
            PaymentType.GoogleStore -> clickListener?.onLinkAction()
            null -> return
        }
        dismiss()
    }

    /**
     * Builds a fixed 0.99 USD request, and does nothing if PaymentsUtil returns null.
     * AutoResolveHelper delivers the outcome to the hosting activity under
     * GOOGLE_PAYMENT_REQUEST_CODE, not to this fragment.
     */
    private fun requestPayment() {
        PaymentsUtil.getLoadPaymentDataRequest("0.99", "USD")?.let { request ->
            AutoResolveHelper.resolveTask(viewModel.paymentsClient.loadPaymentData(request), requireActivity(), PaymentsUtil.GOOGLE_PAYMENT_REQUEST_CODE)
        }
    }

    companion object {
        fun newInstance(
            listener: ClickListener,
            showDescription: Boolean,
            mobileData: Boolean = false,
            descriptionText: String? = null,
            showExtra: Boolean,
            mobileDataSubscription: Boolean = false,
        ) = PaymentBackupDialogFragment().apply {
            this.clickListener = listener
            this.showDescription = showDescription
            this.showExtra = showExtra
            this.mobileData = mobileData
            this.mobileDataSubscription = mobileDataSubscription

            // A null description leaves the field null, which onViewCreated replaces with the
            // default string resource.
            descriptionText?.let {
                this.descriptionText = it
            }
        }
    }
}
