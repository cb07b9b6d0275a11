package com.velrato.feature_second_phone_unavailable_phone.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velrato.feature_second_phone_unavailable_phone.R
import com.velrato.feature_second_phone_unavailable_phone.databinding.FragmentSpUnavailableBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets Hilt supply the view model obtained through viewModels(). The screen is the
 * fragment_sp_unavailable layout of its Hilt base; its two texts lead back.
 */
@AndroidEntryPoint
class SpUnavailableFragment : Hilt_SpUnavailableFragment(R.layout.fragment_sp_unavailable) {
    private val binding by FragmentViewBindingDelegate(FragmentSpUnavailableBinding::class.java, this)

    /**
     * Scoped to this fragment and kept across configuration changes.
     */
    private val viewModel: SpUnavailableViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener { viewModel.navigateBack() }
        binding.secondText.setOnClickListener { viewModel.navigateBack() }
    }
}
