/*
 * Shows a bottom-anchored dialog that offers two ways to pay for an eSIM bundle: the first item
 * opens a payment screen, and the second pays for the plan directly. The host sets plan, discount
 * and autoSelectPlan before the fragment is created. onCreate passes them to PaymentPlanViewModel,
 * and onViewCreated mirrors its selection and dismisses the dialog on payment or close events.
 */
package com.velrato.feature_payment.payment_plan.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.DialogFragmentPaymentPlanBinding
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel.Action
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.EsimBundleType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentPlanDialogFragment : Hilt_PaymentPlanDialogFragment(2131624009) {
    interface ClickListener {

    }

    companion object {

    }

    /**
     * These are plain fields and are not saved, so a system-recreated instance has plan null and
     * skips initialisation and the description.
     */
    var navigationHelper: ClickListener? = null
    var plan: EsimBundle? = null
    var discount: Coupon.Discount? = null
    var autoSelectPlan: Boolean = false

    private val binding by FragmentViewBindingDelegate(DialogFragmentPaymentPlanBinding::class.java, this)
    private val viewModel by viewModels<PaymentPlanViewModel>()

    override fun onStart() {
        super.onStart()

        // The window exists by onStart; this makes it transparent, full-width, content-high and
        // pinned to the bottom.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectedPlan.observe(viewLifecycleOwner) { selectedPlan ->
            binding.firstPlanItemView.isSelected = selectedPlan == PaymentPlanViewModel.PaymentPlan.Subscription
            // Any selection other than Subscription highlights the second item.
            binding.secondPlanItemView.isSelected = selectedPlan != PaymentPlanViewModel.PaymentPlan.Subscription
        }
        // dismissAllowingStateLoss avoids an exception if the event arrives after state was saved.
        viewModel.paymentEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.closeEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }

        // Both close targets only send an action; the fragment dismisses itself only through the
        // observed events.
        binding.linearLayout.setOnClickListener {
            viewModel.handleAction(Action.ClosePaymentType)
        }
        binding.imageView.setOnClickListener {
            viewModel.handleAction(Action.ClosePaymentType)
        }

        with(binding.secondPlanItemView) {
            setOnItemClicked {
                viewModel.handleAction(Action.ProcessPlanPayment)
            }
        }


        with(binding.firstPlanItemView) {
            setOnItemClicked {
                viewModel.handleAction(Action.NavigatePaymentScreen)
            }
        }

        plan?.let { plan ->
            val listPrice = plan.price
            // Non-local bundles are always described as 30 days.
            val days = if (plan.bundleType == EsimBundleType.Local) plan.duration else 30
            // Without a discount the list price is shown unchanged.
            val price = discount?.let { applyDiscount(listPrice, it.percent) } ?: listPrice
            val priceString = formatCurrency(price, plan.currency, 2)

            // For example, 14 or 15 days reads as two weeks, 30 as one month, and 10 uses the day
            // plural with 10.
            val duration = when (days) {
                7 -> requireActivity().resources.getQuantityString(R.plurals.duration_week, 1, 1)
                14, 15 -> requireActivity().resources.getQuantityString(R.plurals.duration_week, 2, 2)
                30 -> requireActivity().resources.getQuantityString(R.plurals.duration_month, 1, 1)
                else -> requireActivity().resources.getQuantityString(R.plurals.duration_day, days, days)
            }
            val desc = getString(R.string.popup_payment_method_month_plan, priceString, duration)

            binding.secondPlanItemView.setDescription(desc)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popup-shown event is logged only when a plan was supplied.
        plan?.let {
            viewModel.analyticsManager.logEventWithoutParams("payment_type_popup_show")
            viewModel.handleAction(PaymentPlanViewModel.Action.InitStartParams(it, discount, autoSelectPlan))
        }
    }
}
