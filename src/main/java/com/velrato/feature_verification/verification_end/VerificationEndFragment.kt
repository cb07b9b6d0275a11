package com.velrato.feature_verification.verification_end

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velrato.feature_verification.R
import com.velrato.feature_verification.databinding.FragmentVerificationEndBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

/**
 * The last verification screen, the fragment_verification_end layout of its Hilt base: its button
 * leads home through the view model's navigator.
 */
@AndroidEntryPoint
class VerificationEndFragment : Hilt_VerificationEndFragment(R.layout.fragment_verification_end) {
    private val binding by FragmentViewBindingDelegate(FragmentVerificationEndBinding::class.java, this)

    /**
     * The viewModels delegate scopes this to the fragment and keeps it across configuration
     * changes.
     */
    private val viewModel: VerificationEndViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textView.setOnClickListener { viewModel.navigator.navigateToHome() }
    }
}
