/*
 * Dialog listing payment types. onCreate sends the caller's selection and flags to the view model.
 * onViewCreated binds a RecyclerView to the view model's state and sends row taps back as
 * SelectPaymentType. The dialog dismisses on the close event or on a tap of textView or imageView.
 */
package com.velrato.feature_payment.payment_methods.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_payment.databinding.DialogFragmentPaymentTypesBinding
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentTypesDialogFragment() : Hilt_PaymentTypesDialogFragment(2131624010) {

    /**
     * These are read only in onCreate, so the caller must assign forSubscription, selectedPaymentType
     * and isGooglePayAvailable before the fragment is created; later changes are not forwarded.
     */
    var forSubscription = false
    var selectedPaymentType = PaymentType.EcommPay
    var isGooglePayAvailable = false

    private val binding by FragmentViewBindingDelegate(DialogFragmentPaymentTypesBinding::class.java, this)

    private val viewModel by viewModels<PaymentTypesViewModel>()

    /**
     * The adapter's callback value is dispatched to the view model as SelectPaymentType rather
     * than handled here.
     */
    private val adapter by lazy {
        SelectedPaymentTypesAdapter(layoutInflater) {
            viewModel.dispatch(PaymentTypesViewModel.Action.SelectPaymentType(it))
        }
    }

    override fun onStart() {
        super.onStart()

        // Transparent background, bottom gravity and full width with wrapping height place the
        // dialog along the bottom edge.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
        }

        dialog?.window?.let {
            it.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Each new state replaces the whole adapter list with paymentsType.
        viewModel.state.observe(viewLifecycleOwner) {
            adapter.submitList(it.paymentTypes)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        binding.textView.setOnClickListener {
            dismiss()
        }

        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared manager is seeded first, then SetInitData and the list build run with the
        // same type.
        if (savedInstanceState == null) {
            viewModel.selectedPaymentTypeManager.setSelectedPaymentType(selectedPaymentType)
            viewModel.dispatch(
                PaymentTypesViewModel.Action.SetInitData(selectedPaymentType, forSubscription, isGooglePayAvailable)
            )
            viewModel.buildPaymentMethods(selectedPaymentType)
        }
    }

    companion object
}
