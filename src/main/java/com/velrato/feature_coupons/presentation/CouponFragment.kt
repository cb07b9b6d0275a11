/*
 * Shows the coupon entry screen from settings. It forwards typed text and apply actions (the
 * button or the keyboard search key) to CouponViewModel, and renders the view model's field,
 * error, loading and navigation LiveData. Going back goes through the host activity only when it
 * implements CouponNavigator; otherwise close and Back events do nothing.
 */
package com.velrato.feature_coupons.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.velrato.feature_coupons.R
import com.velrato.feature_coupons.databinding.FragmentCouponBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.rep_coupons.domain.Coupon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponFragment: Hilt_CouponFragment(R.layout.fragment_coupon) {
    private val binding by FragmentViewBindingDelegate(FragmentCouponBinding::class.java, this)

    private val viewModel by viewModels<CouponViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so it runs once per fragment instance rather than again each time
        // the view is recreated.
        viewModel.start(couponSource = Coupon.CouponSource.Settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentView.layoutParams.height = getStatusBarHeight()
        binding.contentView.requestLayout()

        viewModel.fieldState.observe(viewLifecycleOwner) {
            binding.closeImage.setImageResource(it.fieldStateIconRes())
            // Moves the cursor to the end of the text on every field-state change.
            binding.couponInput.setSelection(binding.couponInput.length())
            // Apply is enabled only in the Initial state; None, Error and any other state disable
            // it.
            binding.applyButton.isEnabled = it == CouponViewModel.FieldState.Initial
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // Only an incorrect-coupon error changes the label; other error types are ignored by
            // this screen.
            if (it is CouponViewModel.Error.IncorrectCoupon) {
                binding.inputLabel.text = getString(R.string.coupons_incorrect)
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            when (it) {
                CouponViewModel.Navigation.Back -> (activity as? CouponNavigator)?.navigateBack()
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The input is locked while a request is loading, so the code cannot change
            // mid-request.
            binding.couponInput.isEnabled = !it
        }

        binding.couponInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported as an empty code.
                    viewModel.onCodeChanged(s?.toString() ?: "")
                }
            }
        )

        binding.couponInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.onApplyClick()
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return@setOnEditorActionListener false
        }

        binding.closeImage.setOnClickListener { (activity as? CouponNavigator)?.navigateBack() }
        binding.applyButton.setOnClickListener { viewModel.onApplyClick() }

        // Makes the window resize when the soft keyboard opens.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().hideKeyboard()
    }
}
